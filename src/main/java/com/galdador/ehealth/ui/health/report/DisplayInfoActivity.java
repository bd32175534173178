package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.util.Map;

/**
 * Shows the content of a scanned QR code. Text containing "REPT_ID" is read as a single case,
 * using the keys written by the print-tag action; any other text is read as a batch.
 */
public class DisplayInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "QRCode" extra or text that is not a JSON object makes this screen fail,
        // because result and map are used without a check.
        String result = getIntent().getStringExtra("QRCode");
        Map map = JSON.parseObject(result);
        // This checks the raw text rather than the map keys, so "REPT_ID" appearing anywhere, even
        // inside a value, selects the case layout.
        if (result.contains("REPT_ID")) {
            setContent(R.layout.activity_report_display, "案件信息");
            TextView tvCLBC_ID = (TextView) findViewById(R.id.tvCLBC_ID);
            TextView tvREPT_ID = (TextView) findViewById(R.id.tvREPT_ID);
            TextView tvMEME_NAME = (TextView) findViewById(R.id.tvMEME_NAME);
            TextView tvMEME_CERT_NO = (TextView) findViewById(R.id.tvMEME_CERT_NO);
            TextView tvREPT_DATE = (TextView) findViewById(R.id.tvREPT_DATE);
            TextView tvAPPL_AMT = (TextView) findViewById(R.id.tvAPPL_AMT);

            // Each field is required: a missing key or a null value throws NullPointerException at
            // toString.
            tvCLBC_ID.setText(map.get("CLBC_ID").toString());
            tvREPT_ID.setText(map.get("REPT_ID").toString());
            tvMEME_NAME.setText(map.get("MEME_NAME").toString());
            tvMEME_CERT_NO.setText(map.get("MEME_CERT_NO").toString());
            tvREPT_DATE.setText(map.get("REPT_DATE").toString());
            tvAPPL_AMT.setText(map.get("APPL_AMT").toString());
        } else {
            setContent(R.layout.activity_batch_display, "批次信息");
            TextView tvCLBC_ID = (TextView) findViewById(R.id.tvCLBC_ID);
            TextView tvGPGP_NAME = (TextView) findViewById(R.id.tvGPGP_NAME);
            TextView tvPLPL_ID = (TextView) findViewById(R.id.tvPLPL_ID);
            TextView tvCLAIM_CNT = (TextView) findViewById(R.id.tvCLAIM_CNT);
            TextView tvCREATE_DT = (TextView) findViewById(R.id.tvCREATE_DT);

            tvCLBC_ID.setText(map.get("CLBC_ID").toString());
            tvGPGP_NAME.setText(map.get("GPGP_NAME").toString());
            tvPLPL_ID.setText(map.get("PLPL_ID").toString());
            tvCLAIM_CNT.setText(map.get("CLAIM_CNT").toString());
            tvCREATE_DT.setText(map.get("CREATE_DT").toString());
        }
        // btnNext must exist in both layouts, because it is looked up after either branch.
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
