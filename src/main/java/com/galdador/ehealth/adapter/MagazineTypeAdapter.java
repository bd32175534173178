/*
 * Shows journal categories as a list, one row per category from list_magazine_type_item with the
 * category name in txtName.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.model.MagazineType;

import java.util.List;

/**
 * 健康期刊类别列表
 */
public class MagazineTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<MagazineType> mData;

    public MagazineTypeAdapter(Context context, List<MagazineType> data) {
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
        // The position serves as the id, so ids do not stay with a category if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. With no holder, txtName is looked up
        // again on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_magazine_type_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txtName)).setText(mData.get(position).getTYPE_NAME());
        return convertView;
    }
}
