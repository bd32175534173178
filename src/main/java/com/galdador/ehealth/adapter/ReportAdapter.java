/*
 * Binds a list of report cases to list rows. getView inflates a row or reuses a recycled one, and
 * caches the row's child views in a ViewHolder. It fills the text fields from the case at that
 * position, then sets colors and visibility from the case's queue code and company fields. Row
 * buttons either open ReportProgressActivity with the case key or, for two queue codes, confirm
 * and call an AppApi delete endpoint. A successful delete removes the case from the list and
 * refreshes the rows. The list given to the constructor is held by reference, so removals here
 * also change the caller's list.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.health.report.ReportProgressActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.util.List;

public class ReportAdapter extends BaseAdapter {

    /**
     * Backing list for every row; getCount, getItem, binding and the delete callbacks all read or
     * change this same list, so row positions index straight into it.
     */
    private List<TReportCaseInfo> mData;

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Label text shown before the member name in each row; getView appends a full-width colon to
     * it.
     */
    private String meme;


    /**
     * The context is kept for inflating rows and also for dialogs, loading subscribers, color
     * lookups and starting activities.
     */
    public ReportAdapter(Context context, List<TReportCaseInfo> data, String meme_str) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        meme = meme_str;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TReportCaseInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever an entry before it is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // children are looked up once; later calls reuse them through the view's tag.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.list_item_report, parent, false);
            // The member-name label is set only when a row is inflated, because its text is the
            // same for every row and recycled rows already carry it.
            TextView txtmeme = (TextView) convertView.findViewById(R.id.MEME_NAME);
            txtmeme.setText(meme + "：");
            holder.txtId = (TextView) convertView.findViewById(R.id.txtREPT_ID);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txtREPT_CREATE_DT);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtMEME_NAME);
            holder.txtAmt = (TextView) convertView.findViewById(R.id.txtAPPL_AMT);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txtQUEUE_DESC);
            holder.btnDelete = (ImageButton) convertView.findViewById(R.id.btnDelete);
            holder.btnProgress = (ImageButton) convertView.findViewById(R.id.btnProgress);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tvDelete);
            holder.tvProgress = (TextView) convertView.findViewById(R.id.tvProgress);
            holder.tvCheck = (TextView) convertView.findViewById(R.id.tvCheck);
            holder.txtZDLS = (TextView) convertView.findViewById(R.id.txtZDLS);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Everything from here runs for both new and recycled rows, so each field a previous case
        // may have changed is overwritten.
        holder.txtId.setText(mData.get(position).getREPT_ID());
        holder.txtDate.setText(mData.get(position).getREPT_CREATE_DT());
        holder.txtName.setText(mData.get(position).getMEME_NAME());
        holder.txtAmt.setText("¥" + mData.get(position).getAPPL_AMT());
        holder.txtStatus.setText(mData.get(position).getQUEUE_DESC());
        // Delete controls start hidden and the delete label is reset to its default text in black.
        // A recycled row may still show the visible state or the spot-check label set for an
        // earlier case further down.
        holder.btnDelete.setVisibility(View.GONE);

        holder.tvDelete.setVisibility(View.GONE);
        holder.tvDelete.setText("删除");
        holder.tvDelete.setTextColor(Color.BLACK);

        // One listener serves both the icon and the text, so either starts the same delete flow.
        // The endpoint depends on the queue code: Q1001 calls deleteReport, Q1031 calls
        // deleteFailedReport, and any other code does nothing. For example, a Q1031 case shows a
        // confirmation dialog, then sends its REPT_KY to deleteFailedReport.
        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mData.get(position).getQUEUE_CODE().equals("Q1001")) {

                    DialogUtil.showAlertDialog(mContext, "提示", "确认删除该条未完成报案", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {

                            AppApi.getInstance().deleteReport(new LoadingSubscriber<ResultResponse>(mContext) {
                                @Override
                                public void onNext(ResultResponse response) {
                                    // A result code of 0 removes the case from the backing list;
                                    // the list is refreshed either way so the rows rebind.
                                    if (response.getResult().getResultCode() == 0) {
                                        mData.remove(position);
                                    }
                                    notifyDataSetChanged();
                                }
                            }, mData.get(position).getREPT_KY());

                        }

                        // Cancelling the dialog leaves the list unchanged.
                        @Override
                        public void OnNegativeClick() {

                        }
                    });
                } else if ("Q1031".equals(mData.get(position).getQUEUE_CODE())) {
                    DialogUtil.showAlertDialog(mContext, "提示", "确认删除该条初审未通过报案？", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {

                            AppApi.getInstance().deleteFailedReport(new LoadingSubscriber<ResultResponse>(mContext) {
                                @Override
                                public void onNext(ResultResponse response) {
                                    // Same outcome handling as the Q1001 branch: remove only on
                                    // code 0, refresh regardless.
                                    if (response.getResult().getResultCode() == 0) {
                                        mData.remove(position);
                                    }
                                    notifyDataSetChanged();
                                }
                            }, mData.get(position).getREPT_KY());


                        }

                        @Override
                        public void OnNegativeClick() {

                        }
                    });
                }
            }
        };

        holder.btnDelete.setOnClickListener(deleteListener);
        holder.tvDelete.setOnClickListener(deleteListener);

        // The progress screen opens for any queue code and receives the case key under the extra
        // name REPT_KY.
        View.OnClickListener progressListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ReportProgressActivity.class);
                intent.putExtra("REPT_KY", mData.get(position).getREPT_KY());
                mContext.startActivity(intent);

            }
        };
        holder.btnProgress.setOnClickListener(progressListener);
        holder.tvProgress.setOnClickListener(progressListener);

        // The status text color is chosen by queue code. Only Q1001 and Q1031 also reveal the
        // delete controls, which matches the only codes the delete listener acts on. Q1011, Q1021
        // and Q2001 share the same green, and any code not listed falls back to the app's own
        // green resource.
        if (mData.get(position).getQUEUE_CODE().equals("Q1001")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_dark));
            holder.btnDelete.setVisibility(View.VISIBLE);  // 删除
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getQUEUE_CODE().equals("Q1031")) {
            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_dark));
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getQUEUE_CODE().equals("Q1011")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else if (mData.get(position).getQUEUE_CODE().equals("Q1021")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else if (mData.get(position).getQUEUE_CODE().equals("Q2001")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else if (mData.get(position).getQUEUE_CODE().equals("Q3001")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
        } else if (mData.get(position).getQUEUE_CODE().equals("T3011")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        } else if (mData.get(position).getQUEUE_CODE().equals("Q3011")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.black));
        } else if (mData.get(position).getQUEUE_CODE().equals("Q3021")) {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_purple));
        } else {

            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // This runs after the status block. For this company with review flag Y, the delete label
        // is given new text and color and made visible, overriding the hidden state set above. The
        // delete listener stays attached and still acts only for Q1001 or Q1031.
        if ("C000015".equals(mData.get(position).getCOMP_ID()) && "Y".equals(mData.get(position).getREVIEW_CHECK_FLAG())) {
            holder.tvDelete.setText("抽检案件");
            holder.tvDelete.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_dark));
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        // The check label needs all three conditions: company C000010_JH, review flag Y, and an
        // invoice-submit flag other than Y (null counts as not Y). Otherwise it is hidden
        // explicitly so recycled rows do not keep it.
        if ("C000010_JH".equals(mData.get(position).getCOMP_ID()) && "Y".equals(mData.get(position).getREVIEW_CHECK_FLAG()) && !"Y".equals(mData.get(position).getINVOICE_SUBMIT_FLAG())) {
            holder.tvCheck.setVisibility(View.VISIBLE);
        }else{
            holder.tvCheck.setVisibility(View.GONE);
        }
        // Shown only when both the company and the ZDLS_KP_TYPE value match; otherwise it is
        // hidden for the same recycling reason.
        if ("C000016_HKWS".equals(mData.get(position).getCOMP_ID()) && "ZDLS".equals(mData.get(position).getZDLS_KP_TYPE())) {
            holder.txtZDLS.setVisibility(View.VISIBLE);
        } else {
            holder.txtZDLS.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds a row's child views on the row's tag so recycled rows skip findViewById; one instance
     * is created per inflated row.
     */
    public final class ViewHolder {

        public TextView title;
        public TextView txtId;
        public TextView txtDate;
        public TextView txtName;
        public TextView txtAmt;
        public TextView txtStatus;

        public ImageButton btnDelete;
        public ImageButton btnProgress;

        public TextView tvDelete;
        public TextView tvProgress;
        public TextView tvCheck;

        public TextView txtZDLS;
    }
}
