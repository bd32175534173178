/*
 * Binds a list of TClivbaseInfo records to ListView rows, filling the numbered text views c1 to
 * c10 from the record's getters: ID, type description, from and to dates, the CLIV_HPHP_NAME
 * value, several amounts and a deduction description. A reject comment section is shown, and c11
 * filled with the reject comment, only for a fixed set of company IDs passed to the constructor.
 * Rows are inflated once and their views cached in a ViewHolder tag.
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
import com.galdador.model.TClivbaseInfo;

import java.util.List;

public class ClivAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TClivbaseInfo> mData;
    /**
     * Decides whether the reject comment section is shown and filled; it is compared with equals
     * on the literal, so null matches no ID.
     */
    private String CompID;

    public ClivAdapter(Context context, List<TClivbaseInfo> data, String CompId) {
        this.mInflater = LayoutInflater.from(context);

        this.mData = data;
        this.CompID = CompId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so callers must read rows
     * from the list they passed in rather than through the adapter.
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
            convertView = mInflater.inflate(R.layout.list_cliv_item, parent,
                    false);
            holder.c1 = (TextView) convertView.findViewById(R.id.c1);
            holder.c2 = (TextView) convertView.findViewById(R.id.c2);
            holder.c3 = (TextView) convertView.findViewById(R.id.c3);
            holder.c4 = (TextView) convertView.findViewById(R.id.c4);
            holder.c5 = (TextView) convertView.findViewById(R.id.c5);
            holder.c6 = (TextView) convertView.findViewById(R.id.c6);
            holder.c7 = (TextView) convertView.findViewById(R.id.c7);
            holder.c8 = (TextView) convertView.findViewById(R.id.c8);
            holder.c9 = (TextView) convertView.findViewById(R.id.c9);
            holder.c10 = (TextView) convertView.findViewById(R.id.c10);
            holder.c11 = (TextView) convertView.findViewById(R.id.c11);
            holder.layout_reject_comment = (LinearLayout) convertView.findViewById(R.id.llt_reject_comment);
            // Visibility is set only here, when a row is inflated; rows for other companies keep
            // the visibility the layout declares. This ID set must match the one used for c11
            // below.
            if("C000040".equals(CompID) || "C000012".equals(CompID)
                    || "C000013".equals(CompID)|| "C000026".equals(CompID)
                    ||"C000016".equals(CompID) ||"C000018".equals(CompID) ||"C000016_HKWS".equals(CompID)
                    || "C000012_FH".equals(CompID) || "C000012_ZH".equals(CompID) || "C000012_SG".equals(CompID)){
                holder.layout_reject_comment.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each of c1 to c10 is overwritten on every bind, so recycled rows never keep the previous
        // record's values.
        holder.c1.setText(mData.get(position).getCLIV_ID());

        holder.c2.setText(mData.get(position).getCLIV_TYPE_DESC());
        holder.c3.setText(mData.get(position).getCLIV_FRM_DT());
        holder.c4.setText(mData.get(position).getCLIV_TO_DT());
        holder.c5.setText(mData.get(position).getCLIV_HPHP_NAME());
        holder.c6.setText(mData.get(position).getIVDT_TOTAL_AMT());
        holder.c7.setText(mData.get(position).getCLIV_SHIP_AMT());
        holder.c8.setText(mData.get(position).getIVDT_DEDUCT_AMT());
        holder.c9.setText(mData.get(position).getIVDT_REALPAY_AMT());
        holder.c10.setText(mData.get(position).getIVDT_DEDUCT_DESC());
        // The same ten company IDs as the visibility check above, listed in another order; c11
        // stays unset for any other company.
        if("C000040".equals(CompID) || "C000012".equals(CompID)
                || "C000013".equals(CompID) ||"C000016".equals(CompID)||"C000018".equals(CompID)
                || "C000016_HKWS".equals(CompID) || "C000026".equals(CompID)
                || "C000012_FH".equals(CompID) || "C000012_ZH".equals(CompID) || "C000012_SG".equals(CompID)){
            holder.c11.setText(mData.get(position).getCLIV_REJECT_COMMENT());
        }
        return convertView;
    }

    /**
     * Caches one row's views so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public TextView c1;
        public TextView c2;
        public TextView c3;
        public TextView c4;
        public TextView c5;
        public TextView c6;
        public TextView c7;
        public TextView c8;
        public TextView c9;
        public TextView c10;
        public TextView c11;
        public LinearLayout layout_reject_comment;
    }
}
