/*
 * Shows a claim's images in a grid. onCreate reads the climId extra and requests the image path
 * list, using getImgInfoNew for company IDs C000012_ZH and C000012_FH and getImgInfo for any
 * other. The list feeds ImageAdapter, which prefixes each path with appContext.getHttpUrl and
 * loads it into square cells a quarter of the screen wide.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.ImageLoadUtils;

import java.util.List;

/**
 * 理赔的影像
 */
public class ClaimImageActivity extends BaseActivity {
    @BindView(R.id.gvImage)
    GridView gvImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_claim_image, "影像资料");
        ButterKnife.bind(this);
        String climId = getIntent().getStringExtra("climId");

        LoadingSubscriber<List<String>> images = new LoadingSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> list) {
                gvImage.setAdapter(new ImageAdapter(list));
            }
        };
        // getCompID is dereferenced directly, so a company ID must be present by the time this
        // screen opens.
        if (appContext.getCompID().equals("C000012_ZH") ||
            appContext.getCompID().equals("C000012_FH")) {
            AppApi.getInstance().getImgInfoNew(images, climId);
        } else {
            AppApi.getInstance().getImgInfo(images, climId);
        }
    }

    /**
     * 影像地址相对于 http_url
     */
    private class ImageAdapter extends BaseAdapter {
        private final List<String> mData;

        ImageAdapter(List<String> data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            // An empty list yields an empty grid. A null list would fail here, because size is
            // called unconditionally.
            return mData.size();
        }

        @Override
        public String getItem(int position) {
            // The full address is the base URL followed by the stored path, joined with no
            // separator added, so any slash must come from one of the two parts.
            return appContext.getHttpUrl() + mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell already has its size, so only a newly created ImageView needs layout
            // parameters.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(ClaimImageActivity.this);
                // Integer division: a 1080-pixel-wide screen gives 270-pixel square cells.
                int size = getResources().getDisplayMetrics().widthPixels / 4;
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            ImageLoadUtils.load(ClaimImageActivity.this, getItem(position), image);
            return image;
        }
    }
}
