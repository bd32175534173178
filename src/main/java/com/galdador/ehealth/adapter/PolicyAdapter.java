/*
 * Lists policies for selection, each row showing the coverage start and end joined by the
 * character 到, in the platform's single-text row layout.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.model.TPolicyInfo;

import java.util.List;

/**
 * 保单选择列表：保险期间
 */
public class PolicyAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TPolicyInfo> mData;

    public PolicyAdapter(Context context, List<TPolicyInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TPolicyInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Casting the row itself to TextView works because simple_list_item_1 has a TextView as
        // its root. A null start or end shows up as the text null.
        TPolicyInfo policy = mData.get(position);
        ((TextView) convertView).setText(policy.getPSPS_START_DT() + "到" + policy.getPSPS_END_DT());
        return convertView;
    }
}
