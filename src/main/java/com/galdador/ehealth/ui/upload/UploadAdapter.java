/*
 * Renders the activity's flat UploadSection list as two kinds of row. Category headers get an add
 * button; images get a thumbnail, a name, state text and a delete button. The list is held by
 * reference: the owner changes it and calls notifyDataSetChanged, and button taps go to the two
 * listener interfaces.
 */
package com.galdador.ehealth.ui.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.ui.upload.model.UploadSection;
import com.galdador.utils.ImageLoadUtils;

import java.util.List;

/**
 * 影像上传列表：类别标题行（可添加）与影像行（缩略图、上传状态、可删除）；type 为 "read" 时只看不改
 */
public class UploadAdapter extends BaseAdapter {

    /**
     * Receives the header row whose add button was tapped.
     */
    public interface OnAddListener {
        void onAdd(UploadSection header);
    }

    /**
     * Receives the image row whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(UploadSection section);
    }

    private final int layoutResId;
    private final int sectionHeadResId;
    /**
     * Only the value "read" hides the buttons; null or any other value allows editing.
     */
    private final String type;
    private final List<UploadSection> data;
    private final OnAddListener onAddListener;
    private final OnDeleteListener onDeleteListener;

    public UploadAdapter(int layoutResId, int sectionHeadResId, String type, List<UploadSection> data,
                         OnAddListener onAddListener, OnDeleteListener onDeleteListener) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.type = type;
        this.data = data;
        this.onAddListener = onAddListener;
        this.onDeleteListener = onDeleteListener;
    }

    public List<UploadSection> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UploadSection getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay stable when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, the ListView only hands getView a recycled view of the same kind,
        // so a header layout is never reused for an image row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UploadSection section = data.get(position);
        boolean read = "read".equals(type);
        if (section.isHeader()) {
            // Inflation happens only when no recycled view is given; a recycled one is refilled
            // below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(sectionHeadResId, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvSectionTitle)).setText(section.getTitle());
            View add = convertView.findViewById(R.id.btnAddImage);
            add.setVisibility(read ? View.GONE : View.VISIBLE);
            // Listeners are set on every call, because a recycled view still holds the listener of
            // the row it showed before.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddListener.onAdd(section);
                }
            });
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.imgUpload);
        if (section.getImagePath().isEmpty()) {
            ImageLoadUtils.load(parent.getContext(), AppContext.getInstance().getHttpUrl() + section.getImgUrl(), image);
        } else {
            ImageLoadUtils.load(parent.getContext(), "file://" + section.getImagePath(), image);
        }
        ((TextView) convertView.findViewById(R.id.tvImageName)).setText(section.getImageName());
        ((TextView) convertView.findViewById(R.id.tvUploadState)).setText(stateText(section));
        View delete = convertView.findViewById(R.id.btnDeleteImage);
        // 上传中的不能删
        delete.setVisibility(read || section.getState() == 2 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteListener.onDelete(section);
            }
        });
        return convertView;
    }

    private static String stateText(UploadSection section) {
        // State 2 with progress 40 gives 上传中 40%; state 4, like any value outside 1 to 3, gives
        // 已上传.
        switch (section.getState()) {
            case 1:
                return "等待上传";
            case 2:
                return "上传中 " + section.getProgress() + "%";
            case 3:
                return "上传失败";
            default:
                return "已上传";
        }
    }
}
