/*
 * Shows the given bank records in a list, one row per record, each row the platform's single-line
 * text layout filled with the bank name. The list is kept by reference, so each row reads whatever
 * the list holds when that row is drawn.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.model.TBank;

import java.util.List;

/**
 * 银行列表的行：银行名称
 */
public class BankAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<TBank> data;

    public BankAdapter(Context context, List<TBank> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TBank getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has none to recycle. A recycled row just gets
        // the new name.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(data.get(position).getBANK_NAME());
        return convertView;
    }
}
