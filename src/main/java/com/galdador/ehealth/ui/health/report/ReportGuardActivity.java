/*
 * Shows a swipeable guide made of asset images in a ViewPager. onCreate picks one of three image
 * sets from the ReportType and COMPID extras. For each image it inflates a page, loads the image
 * into the page's banner2 view and stores the asset path as the page's tag. The pages then go to
 * PageAdapter, which also serves as the page-change listener.
 */
package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PageAdapter;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportGuardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_viewpager, "报案向导");

        List<View> listViews = new ArrayList<View>();
        String COMPID=getIntent().getStringExtra("COMPID");
        String reportType=getIntent().getStringExtra("ReportType");
        // FundReport takes precedence: the company ID is checked only for other report types.
        if("FundReport".equals(reportType)){
            // The loop bound is exclusive, so this set shows guide_fund_1 through guide_fund_9,
            // nine pages; adding an image means raising the bound.
            for (int i = 1; i < 10; i++) {
                View container = this.getLayoutInflater().inflate(R.layout.lay_report_gurad, null);
                ImageView bn = (ImageView) container.findViewById(R.id.banner2);
                bn.setScaleType( ImageView.ScaleType.CENTER);
                ImageLoadUtils.load(this, "file:///android_asset/img/guide_fund_"+i+".jpg", bn);
                // The page keeps the same asset path that was loaded into it, so the view alone is
                // enough to tell which image it shows.
                container.setTag("file:///android_asset/img/guide_fund_"+i+".jpg");

                listViews.add(container);
            }
        }else {
            // These four company IDs get guide_signature_1.png to guide_signature_13.png; any
            // other ID, including a missing one, falls through to the ten gurad_ images below.
            if ("C000013".equals(COMPID) || "C000015".equals(COMPID) || "C000026".equals(COMPID) || "C000018".equals(COMPID)) {
                for (int i = 1; i < 14; i++) {
                    View container = this.getLayoutInflater().inflate(R.layout.lay_report_gurad, null);
                    ImageView bn = (ImageView) container.findViewById(R.id.banner2);
                    bn.setScaleType( ImageView.ScaleType.CENTER);
                    ImageLoadUtils.load(this, "file:///android_asset/img/guide_signature_" + i + ".png", bn);
                    container.setTag("file:///android_asset/img/guide_signature_" + i + ".png");

                    listViews.add(container);
                }
            } else {
                for (int i = 1; i < 11; i++) {
                    View container = this.getLayoutInflater().inflate(R.layout.lay_report_gurad, null);
                    ImageView bn = (ImageView) container.findViewById(R.id.banner2);
                    bn.setScaleType( ImageView.ScaleType.CENTER);
                    ImageLoadUtils.load(this, "file:///android_asset/img/gurad_" + i + ".jpg", bn);
                    container.setTag("file:///android_asset/img/gurad_" + i + ".jpg");

                    listViews.add(container);
                }
            }
        }
        ViewPager mPager = (ViewPager) this.findViewById(R.id.vPager);
        PageAdapter adapter = new PageAdapter(listViews, null);
        mPager.setAdapter(adapter);
        // The adapter that supplies the pages is also registered for their page-change events.
        mPager.setOnPageChangeListener(adapter);
        mPager.setCurrentItem(0);    // 默认从第一屏开始
    }
}
