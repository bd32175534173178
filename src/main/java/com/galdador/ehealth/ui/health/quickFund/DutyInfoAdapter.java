/*
 * Shows each DutyBaseList in a list row with the duty name, the claimed and paid amounts labelled
 * and suffixed with the currency unit, and the comment. Rows are inflated only when no view is
 * offered for reuse, and every field is set again on each call, so a recycled row never keeps old
 * text.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.ehealth.R;

import java.util.List;

/**
 * 责任赔付明细行：责任名称、申请金额、赔付金额、说明
 */
public class DutyInfoAdapter extends BaseAdapter {
    private final List<DutyBaseList> mData;
    private final LayoutInflater mInflater;

    public DutyInfoAdapter(Context context, List<DutyBaseList> data) {
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null; there is no empty fallback.
        return mData.size();
    }

    @Override
    public DutyBaseList getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, since the items carry no ID of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row is handed back for reuse; recycled rows are filled in again
        // below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_fund_duty_item, parent, false);
        }
        // Amounts are wrapped in a label and unit; for example a claimed amount of 100.00 shows as
        // 申请金额：100.00元.
        DutyBaseList duty = mData.get(position);
        ((TextView) convertView.findViewById(R.id.txtDEDE_NAME)).setText(duty.getDEDE_NAME());
        ((TextView) convertView.findViewById(R.id.txtCLIMDT_TOTAL_AMT)).setText("申请金额：" + duty.getCLIMDT_TOTAL_AMT() + "元");
        ((TextView) convertView.findViewById(R.id.txtCLIMDT_REALPAY_AMT)).setText("赔付金额：" + duty.getCLIMDT_REALPAY_AMT() + "元");
        ((TextView) convertView.findViewById(R.id.txtCLIM_COMMENT)).setText(duty.getCLIM_COMMENT());
        return convertView;
    }
}
