/*
 * Lists insured members for selection, one single-text row per member showing the member name.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.model.TMemberInfo;

import java.util.List;

/**
 * 被保人选择列表
 */
public class UserAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TMemberInfo> mData;

    public UserAdapter(Context context, List<TMemberInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TMemberInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row itself is the TextView, since simple_list_item_1 has a TextView root. getItem
        // returns the typed member, so callers need no cast.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mData.get(position).getMEME_NAME());
        return convertView;
    }
}
