/*
 * Shows the content of a scanned QR code, passed in the "QRCode" extra as JSON text. Text
 * containing REPT_ID is shown with the report case layout and its six fields, any other JSON
 * object with the batch layout and its five fields. A single button closes the screen.
 */
package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class DisplayInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "QRCode" extra or text that is not a JSON object is not shown: the screen
        // says so and closes.
        String result = getIntent().getStringExtra("QRCode");
        JSONObject map = null;
        try {
            // A parse failure is caught and only logged, leaving map null so that the check below
            // handles it.
            map = JSON.parseObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (map == null) {
            showToast("未识别出信息");
            finish();
            // finish does not end onCreate, so returning here keeps the code below from running on
            // text that could not be parsed.
            return;
        }
        // The choice is a plain substring test on the raw text, so REPT_ID appearing anywhere in
        // it, as a key or inside a value, selects the report layout.
        if (result.contains("REPT_ID")) {
            setContent(R.layout.activity_report_display, "案件信息");
            TextView tvCLBC_ID = (TextView) findViewById(R.id.tvCLBC_ID);
            TextView tvREPT_ID = (TextView) findViewById(R.id.tvREPT_ID);
            TextView tvMEME_NAME = (TextView) findViewById(R.id.tvMEME_NAME);
            TextView tvMEME_CERT_NO = (TextView) findViewById(R.id.tvMEME_CERT_NO);
            TextView tvREPT_DATE = (TextView) findViewById(R.id.tvREPT_DATE);
            TextView tvAPPL_AMT = (TextView) findViewById(R.id.tvAPPL_AMT);

            // A missing key or a null value leaves its field empty.
            tvCLBC_ID.setText(map.getString("CLBC_ID"));
            tvREPT_ID.setText(map.getString("REPT_ID"));
            tvMEME_NAME.setText(map.getString("MEME_NAME"));
            tvMEME_CERT_NO.setText(map.getString("MEME_CERT_NO"));
            tvREPT_DATE.setText(map.getString("REPT_DATE"));
            tvAPPL_AMT.setText(map.getString("APPL_AMT"));
        } else {
            // Batch codes are expected to carry CLBC_ID, GPGP_NAME, PLPL_ID, CLAIM_CNT and
            // CREATE_DT; getString turns a number value such as a claim count of 12 into "12".
            setContent(R.layout.activity_batch_display, "批次信息");
            TextView tvCLBC_ID = (TextView) findViewById(R.id.tvCLBC_ID);
            TextView tvGPGP_NAME = (TextView) findViewById(R.id.tvGPGP_NAME);
            TextView tvPLPL_ID = (TextView) findViewById(R.id.tvPLPL_ID);
            TextView tvCLAIM_CNT = (TextView) findViewById(R.id.tvCLAIM_CNT);
            TextView tvCREATE_DT = (TextView) findViewById(R.id.tvCREATE_DT);

            tvCLBC_ID.setText(map.getString("CLBC_ID"));
            tvGPGP_NAME.setText(map.getString("GPGP_NAME"));
            tvPLPL_ID.setText(map.getString("PLPL_ID"));
            tvCLAIM_CNT.setText(map.getString("CLAIM_CNT"));
            tvCREATE_DT.setText(map.getString("CREATE_DT"));
        }
        // The button is looked up after either layout is set, so both layouts must contain
        // btnNext.
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
