/*
 * Binds claim records to ListView rows, choosing the row layout and some labels from the company
 * ID held by the application's AppContext. Rows are inflated once and their views cached in a
 * ViewHolder tag. Each bind fills the claim number, report type and ID, dates and amounts, plus a
 * queue status whose color comes first from the status text and then from the queue code. For
 * company C000026 a different layout adds ship, cash and deduction amounts with a deduction
 * reason.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.model.TClaimInfo;

import java.util.List;

public class ClaimAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TClaimInfo> mData;

    private Context mContext;
    /**
     * Keeps the context to read the application's company ID and color resources during binding.
     */
    public ClaimAdapter(Context context, List<TClaimInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TClaimInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is picked only when a row is first inflated; C000026 rows get the four
            // extra amount views, which stay null in the other layout.
            if(((AppContext) mContext
                    .getApplicationContext()).getCompID().equals("C000026")){
                convertView = mInflater.inflate(
                        R.layout.list_claim_tpy_sz_item, parent, false);
                holder.txtCASH_AMT = (TextView) convertView
                        .findViewById(R.id.txtCASH_AMT);
                holder.txtDEDUCT_AMT = (TextView) convertView
                        .findViewById(R.id.txtDEDUCT_AMT);
                holder.txtSHIP_AMT = (TextView) convertView
                        .findViewById(R.id.txtSHIP_AMT);
                holder.txtDEDUCT_DESC = (TextView) convertView
                        .findViewById(R.id.txtDEDUCT_DESC);
            }else {
                convertView = mInflater.inflate(R.layout.list_claim_item, parent,
                        false);
            }
            // These views are looked up in whichever layout was inflated, so both layouts must
            // define these IDs.
            holder.tvTotalAmount = (TextView) convertView.findViewById(R.id.tvTotalAmount);
            holder.CliamCreateType = (TextView) convertView
                    .findViewById(R.id.txtREPT_TYPE);
            holder.CliamNo = (TextView) convertView.findViewById(R.id.txtCLIM_ID);

            holder.txtCLBP_APPL_AMT = (TextView) convertView
                    .findViewById(R.id.txtCLBP_APPL_AMT);
            holder.CliamRealPay = (TextView) convertView
                    .findViewById(R.id.txtREALPAY_AMT);
            holder.ApplDt = (TextView) convertView.findViewById(R.id.txtAPPL_DT);
            holder.CliamApplAmt = (TextView) convertView
                    .findViewById(R.id.txtAPPL_AMT);
            holder.CliamQueue = (TextView) convertView.findViewById(R.id.txtSTATE);
            holder.regNo = (TextView) convertView.findViewById(R.id.txtREPT_ID);
            holder.climType = (TextView) convertView.findViewById(R.id.txtCLIM_TYPE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only C000018_BD relabels the total amount; other companies keep the layout's own text.
        if ("C000018_BD".equals(((AppContext) mContext
                .getApplicationContext()).getCompID())){
            holder.tvTotalAmount.setText("个人实际花费金额");
        }
        holder.CliamNo.setText(mData.get(position).getCLIM_ID());

        holder.CliamCreateType.setText(mData.get(position).getREPORT_TYPE());

        holder.ApplDt.setText(mData.get(position).getCLBC_CREATE_DT());

        // Shows the apply amount with the 元 suffix, or a dash when it is empty, null or exactly
        // "0.0" or "0.00". For example "120.5" becomes "120.5元", while "0" is not matched and
        // shows "0元".
        holder.txtCLBP_APPL_AMT.setText((!TextUtils.isEmpty(mData.get(position).getCLBP_APPLY_AMT())
                && !"0.0".equals(mData.get(position).getCLBP_APPLY_AMT())
                && !"0.00".equals(mData.get(position).getCLBP_APPLY_AMT())
        )
                ? mData.get(position).getCLBP_APPLY_AMT() + "元" : "-");
        holder.CliamApplAmt.setText((
                !TextUtils.isEmpty(mData.get(position).getCLIM_APPLY_AMT())
                        && !"0.0".equals(mData.get(position).getCLIM_APPLY_AMT())
                        && !"0.00".equals(mData.get(position).getCLIM_APPLY_AMT())
        )
                ? mData.get(position).getCLIM_APPLY_AMT() + "元" : "-");
        // The real pay amount is always written here; the T3011 branch below may overwrite it with
        // a dash.
        holder.CliamRealPay.setText(mData.get(position).getCLIM_REALPAY_AMT()
                + "元");

        holder.CliamQueue.setText(mData.get(position).getSYSV_QUEUE());

        // Status text 处理中 is orange and any other text black; the queue code checks below run
        // after this and can override the color.
        if ("处理中".equals(mData.get(position).getSYSV_QUEUE())) {
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(
                    android.R.color.holo_orange_dark));
        } else {
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(
                    android.R.color.black));
        }
        // Q3011 forces black text; T3011 grays the status and replaces the payout with a dash.
        // getSYSV_QUEUE_CODE must not be null, or equals throws.
        if (mData.get(position).getSYSV_QUEUE_CODE().equals("Q3011")) {
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(
                    android.R.color.black));
        } else if (mData.get(position).getSYSV_QUEUE_CODE().equals("T3011")) {
            holder.CliamRealPay.setText("-");
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(
                    android.R.color.darker_gray));
        }
        holder.regNo.setText(mData.get(position).getREPORT_ID());
        holder.climType.setText(mData.get(position).getCLIM_TYPE_DESC());

        // The C000026 holder fields are set only for rows inflated under that company, so this
        // relies on the company ID being the same as when the row was inflated.
        if(((AppContext) mContext.getApplicationContext()).getCompID().equals("C000026")){
            holder.txtSHIP_AMT.setText(mData.get(position).getCLIV_SHIP_AMT());
            holder.txtCASH_AMT.setText(mData.get(position).getCLIV_CASH_AMT());
            holder.txtDEDUCT_AMT.setText(mData.get(position).getCLDD_DEDUCT_AMT());
            holder.txtDEDUCT_DESC.setText(mData.get(position).getREFUSE_CAUSE_DESC());
        }
        return convertView;
    }

    /**
     * Per-row view cache stored as the row tag; which fields are filled depends on the layout
     * chosen at inflation.
     */
    public final class ViewHolder {
        TextView CliamNo;
        TextView CliamCreateType;
        TextView CliamRealPay;
        TextView ApplDt;
        TextView CliamApplAmt;
        TextView txtCLBP_APPL_AMT;
        TextView CliamQueue;
        TextView regNo;
        // only used by the C000026 layout
        TextView txtSHIP_AMT;
        TextView txtCASH_AMT;
        TextView txtDEDUCT_AMT;
        TextView txtDEDUCT_DESC;
        TextView tvTotalAmount;
        TextView climType;
    }
}
