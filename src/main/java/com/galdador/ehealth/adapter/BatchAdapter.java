/*
 * Binds a list of claim batch records to ListView rows, one inflated row per record, with view
 * lookups cached in a ViewHolder stored as the row's tag. Each row shows the batch's IDs, counts,
 * creation date and upload type, plus a colored status label derived from its queue code. A
 * per-row confirm button calls AppApi.confirmBatch with the batch key. On a zero result code the
 * record's queue is moved to Q1021 in the shared list and the adapter redraws. The list passed to
 * the constructor is kept by reference, so changes to it show after notifyDataSetChanged.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.model.TBatchInfo;
import com.galdador.utils.DateUtil;

import java.util.List;

public class BatchAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Backing list held by reference; getCount, getItem and getView all index into it, so
     * positions must stay within its size.
     */
    private List<TBatchInfo> mData;
    private Context mContext;

    public BatchAdapter(Context context, List<TBatchInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TBatchInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final because the click listener and its network callback below capture it to
     * find the record to confirm and update.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views looked up only when no recycled view is offered. A
        // recycled row reuses the holder saved in its tag, so every field must be reset below for
        // the new record.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_batch_item, parent,
                    false);
            holder.txtBatchId = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_id);
            holder.txtGroupName = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_group_name);
            holder.txtPolicy = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_policy);
            holder.txtClaimCount = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_claim_count);
            holder.txtFileCount = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_file_count);
            holder.txtSeqCount = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_seq_count);
            holder.txtCreateDate = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_create_date);
            holder.txtStatus = (TextView) convertView
                    .findViewById(R.id.txt_batch_item_status);
            holder.tvUploadType = (TextView) convertView
                    .findViewById(R.id.tvUploadType);
            holder.btnConfirmBatch = (Button) convertView
                    .findViewById(R.id.btnConfirmBatch);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtBatchId.setText(mData.get(position).getCLBC_BATCH_ID());
        holder.txtGroupName.setText(mData.get(position).getGPGP_NAME());
        holder.txtPolicy.setText(mData.get(position).getPLPL_ID());
        holder.txtClaimCount.setText(mData.get(position)
                .getCLBC_ORI_CLAIM_CNT());

        holder.txtFileCount.setText(mData.get(position).getCLBC_ORI_PAPER_CNT());
        holder.txtSeqCount.setText(mData.get(position).getCLBC_SEQ_CNT());
        // The stored create date string is passed through DateUtil with the year-month-day style
        // before display.
        holder.txtCreateDate.setText(DateUtil.StringToString(mData.get(position).getCREATE_DT(), DateUtil.DateStyle.YYYY_MM_DD));

        holder.tvUploadType.setText(mData.get(position).getCREATE_COMMENT());

        // The confirm button is made invisible for every row on each bind, whatever the status.
        holder.btnConfirmBatch.setVisibility(View.INVISIBLE);

        // Switch on a String throws NullPointerException if the queue is null; a code not listed
        // shows no status.
        switch (mData.get(position).getSYSV_QUEUE()) {
            case "Q1001":
                holder.txtStatus.setText("未完成");
                holder.txtStatus
                        .setTextColor(mContext.getResources().getColor(
                                android.R.color.holo_red_dark));
                break;
            case "Q1021":
                holder.txtStatus.setText("待处理");
                holder.txtStatus
                        .setTextColor(mContext.getResources().getColor(
                                android.R.color.holo_orange_dark));
                break;
            case "Q1031":
                holder.txtStatus.setText("待自动理算");
                holder.txtStatus
                        .setTextColor(mContext.getResources().getColor(
                                android.R.color.holo_orange_dark));
                break;
            case "Q2001":
                holder.txtStatus
                        .setTextColor(mContext.getResources().getColor(
                                android.R.color.holo_blue_dark));
                holder.txtStatus.setText("已完成");
                break;
            default:
                holder.txtStatus.setText("");
                break;
        }
        // A new listener replaces the one left by the row's previous record, so a click targets
        // the position bound in this call.
        holder.btnConfirmBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApi.getInstance().confirmBatch(new LoadingSubscriber<HttpResult>(mContext) {

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // A result code of 0 counts as success; any other code shows the server's
                        // description text as a toast.
                        if (httpResult.getResultCode() == 0) {
                            // The record is updated in the local list instead of reloading, so the
                            // redraw shows the pending label 待处理 in orange, as the Q1021 case
                            // above maps it.
                            mData.get(position).setSYSV_QUEUE("Q1021");
                            notifyDataSetChanged();
                            Toast.makeText(mContext,"批次确认成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, httpResult.getResultDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, mData.get(position).getCLBC_KY());
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views so recycled rows skip findViewById; created once per inflated row and
     * stored with setTag.
     */
    public final class ViewHolder {
        TextView txtBatchId;
        TextView txtGroupName;
        TextView txtPolicy;
        TextView txtClaimCount;
        TextView txtFileCount;
        TextView txtSeqCount;
        TextView txtCreateDate;
        TextView txtStatus;
        TextView tvUploadType;

        Button btnConfirmBatch;
    }
}
