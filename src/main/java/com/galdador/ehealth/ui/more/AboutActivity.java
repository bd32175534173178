/*
 * Shows the About screen and fills tvVersion with the app name, a space, the letter V and the
 * build's VERSION_NAME.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 关于：应用名称与版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_about, "关于");
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
    }
}
