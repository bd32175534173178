/*
 * Shows the static help screen from the activity_help layout under the title 帮助 and does nothing
 * else.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 帮助：使用说明
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_help, "帮助");
    }
}
