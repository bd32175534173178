/*
 * Shows the direct-pay instructions as a static layout with a title; unlike the web-based
 * instructions screen, it loads no page and fetches no data.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 直付说明界面
 */
public class PharmacyImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_image_pharmacy, "直付说明");
    }
}
