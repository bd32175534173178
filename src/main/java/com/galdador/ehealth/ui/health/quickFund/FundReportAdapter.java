/*
 * Shows report cases as list rows with report number, person, report date, claimed amount and
 * progress text. getView inflates a row once, caches its five text views in a ViewHolder tag, and
 * on every call refills them from the case at that position. The progress text is coloured from
 * the queue code, so it must be set on each bind or a recycled row would keep the old colour.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.model.TReportCaseInfo;

import java.util.List;

/**
 * 闪赔（及批次）案件列表：报案号、出险人、日期、金额与进度；未完成的进度标红
 */
public class FundReportAdapter extends BaseAdapter {
    private final List<TReportCaseInfo> mData;
    private final LayoutInflater mInflater;
    /**
     * Needed only to resolve the progress text colours.
     */
    private final Context mContext;

    public FundReportAdapter(Context context, List<TReportCaseInfo> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter can be created before data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public TReportCaseInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is inflated; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_fund_report_item, parent, false);
            holder = new ViewHolder();
            holder.txtId = (TextView) convertView.findViewById(R.id.txtREPT_ID);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtMEME_NAME);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txtREPT_CREATE_DT);
            holder.txtAmt = (TextView) convertView.findViewById(R.id.txtAPPL_AMT);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txtQUEUE_DESC);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TReportCaseInfo info = mData.get(position);
        holder.txtId.setText("报案号：" + info.getREPT_ID());
        holder.txtName.setText("出险人：" + info.getMEME_NAME());
        holder.txtDate.setText("报案日期：" + info.getREPT_CREATE_DT());
        // A missing amount shows as 0.00, so the row reads 申请金额：¥0.00 instead of printing null.
        holder.txtAmt.setText("申请金额：¥" + (info.getAPPL_AMT() == null ? "0.00" : info.getAPPL_AMT()));
        holder.txtStatus.setText(info.getQUEUE_DESC());
        // Only queue code Q1001 shows red; any other code, including null, shows green. Comparing
        // from the literal avoids a null pointer on the case.
        holder.txtStatus.setTextColor(mContext.getResources().getColor("Q1001".equals(info.getQUEUE_CODE())
                ? android.R.color.holo_red_dark : R.color.green));
        return convertView;
    }

    /**
     * Caches a row's five text views so rebinding skips the findViewById lookups.
     */
    static final class ViewHolder {
        TextView txtId;
        TextView txtName;
        TextView txtDate;
        TextView txtAmt;
        TextView txtStatus;
    }
}
