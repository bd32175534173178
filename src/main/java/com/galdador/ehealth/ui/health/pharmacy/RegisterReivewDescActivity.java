/*
 * Shows the activation result text passed in the comment extra, with a confirm button that simply
 * closes the screen.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 直付激活结果：显示服务端的说明（extra comment）
 */
public class RegisterReivewDescActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register_review_desc, "激活结果");
        ((TextView) findViewById(R.id.txtComment)).setText(getIntent().getStringExtra("comment"));
        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only closes this screen; nothing is sent or saved.
                finish();
            }
        });
    }
}
