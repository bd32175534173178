/*
 * Binds claim duty records to ListView rows, showing total, deduction, payout, out-of-duty and
 * other deduction amounts with a 元 suffix, plus the pay percentage and two text fields. The
 * company ID passed in chooses the row layout when a row is inflated and toggles optional parts on
 * each bind. C000040 and the C000016 variants get a c7 field. The C000016 variants have the
 * layout_disappearC16 group hidden, and C000023 has the llClick area shown.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.model.TDutybaseInfo;

import java.util.List;

public class DutyAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TDutybaseInfo> mData;
    private String CompID;

    public DutyAdapter(Context context, List<TDutybaseInfo> data, String CompID) {
        this.mInflater = LayoutInflater.from(context);

        this.mData = data;
        this.CompID = CompID;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * getItem returns null and getItemId 0 for every position; rows are read only through the list
     * passed to the constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The three listed IDs inflate the c40 layout, which adds c7 and layout_disappearC16;
            // with the default layout those holder fields stay null. Inflating with a null parent
            // means the root's XML layout params are not applied.
            if ("C000040".equals(CompID) || "C000016".equals(CompID)
                    || "C000016_HKWS".equals(CompID)) {
                convertView = mInflater.inflate(R.layout.list_duty_item_c40, null);
                holder.c7 = (TextView) convertView.findViewById(R.id.c7);
                holder.layout_disappearC16 = (LinearLayout)convertView.findViewById(R.id.layout_disappearC16);
            } else {
                convertView = mInflater.inflate(R.layout.list_duty_item, null);
            }
            holder.c1 = (TextView) convertView.findViewById(R.id.c1);
            holder.c2 = (TextView) convertView.findViewById(R.id.c2);
            holder.c3 = (TextView) convertView.findViewById(R.id.c3);
            holder.c4 = (TextView) convertView.findViewById(R.id.c4);
            holder.c5 = (TextView) convertView.findViewById(R.id.c5);
            holder.c6 = (TextView) convertView.findViewById(R.id.c6);
            holder.txtOutAmt = (TextView) convertView.findViewById(R.id.txt_out_amt);
            holder.txtOthPay = (TextView) convertView.findViewById(R.id.txt_oth_pay);
            holder.llClick = (LinearLayout) convertView.findViewById(R.id.llClick);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Amount getters are appended with 元; the pay percentage in c3 and the texts in c5 and c6
        // are shown as returned.
        holder.c1.setText(mData.get(position).getCLIMDT_TOTAL_AMT() + "元");
        holder.c2.setText(mData.get(position).getCLIMDT_DEDUCT_AMT() + "元");
        holder.c3.setText(mData.get(position).getCLIMDT_PAYPERCENT());
        holder.c4.setText(mData.get(position).getCLIMDT_REALPAY_AMT() + "元");
        holder.txtOutAmt.setText(mData.get(position).getCLIMDT_OUTOFDUTY_AMT() + "元");
        holder.txtOthPay.setText(mData.get(position).getCLIMDT_OTHDEDUCT_AMT() + "元");
        holder.c5.setText(mData.get(position).getDEDUCT_DESC());
        holder.c6.setText(mData.get(position).getCLIM_COMMENT());
        // c7 is null for rows built from the default layout, so this check keeps those rows from
        // throwing.
        if (holder.c7 != null) {
            holder.c7.setText(mData.get(position).getCLIMDT_SHIP_AMT());
        }
        // Both IDs are in the c40 branch above, so layout_disappearC16 is non-null here.
        if ("C000016".equals(CompID) || "C000016_HKWS".equals(CompID)){
            holder.layout_disappearC16.setVisibility(View.GONE);
        }
        // A zero width with weight 1 makes c6 share the remaining width of its row once llClick is
        // visible.
        if ("C000023".equals(CompID)){
            holder.llClick.setVisibility(View.VISIBLE);//显示
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            holder.c6.setLayoutParams(param);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView c1, c2, c3, c4, c5, c6, c7, txtOutAmt, txtOthPay;
        public LinearLayout layout_disappearC16,llClick;
    }
}
