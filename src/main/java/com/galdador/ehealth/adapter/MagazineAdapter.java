/*
 * Shows journal issues in a list, each row built from list_magazine_item with the issue title and
 * its date text. Rows are recycled through a holder stored in the view's tag, so the two text
 * views are looked up once per inflated row rather than on every bind.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.model.Magazine;

import java.util.List;

/**
 * 健康期刊列表：标题与日期
 */
public class MagazineAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Magazine> mData;

    public MagazineAdapter(Context context, List<Magazine> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when issues are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_magazine_item, parent, false);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            // The else branch reads this tag back and casts it, so every row this adapter hands
            // out must carry a ViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtTitle.setText(mData.get(position).getMAGA_TITLE());
        holder.txtDate.setText(mData.get(position).getMAGA_DATE());
        return convertView;
    }

    public final class ViewHolder {
        public TextView txtTitle, txtDate;
    }
}
