/*
 * Shows three balance amounts that arrive as string extras from RBSAccountQueryActivity, and warns
 * with a toast when none of them arrived.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class RBSAccountActivity extends BaseActivity {
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtSpareAmount)
    TextView txtSpareAmount;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_account_rbs, "余额查询");
        ButterKnife.bind(this);

        // The extra keys must match the ones RBSAccountQueryActivity puts; note that FundNoCaseAmt
        // is shown in txtAmount.
        String spareAmt = getIntent().getStringExtra("SpareAmt");
        String fundNoCaseAmt = getIntent().getStringExtra("FundNoCaseAmt");
        String totalAmt = getIntent().getStringExtra("TotalAmt");

        // An extra that is null or empty leaves that text view with its layout text.
        if (!TextUtils.isEmpty(spareAmt)) {
            txtSpareAmount.setText(spareAmt);
        }
        if (!TextUtils.isEmpty(fundNoCaseAmt)) {
            txtAmount.setText(fundNoCaseAmt);
        }
        if (!TextUtils.isEmpty(totalAmt)) {
            txtTotalAmount.setText(totalAmt);
        }

        // The toast appears only when all three are empty; any single amount suppresses it.
        if (TextUtils.isEmpty(spareAmt) && TextUtils.isEmpty(fundNoCaseAmt) && TextUtils.isEmpty(totalAmt)) {
            showToast("未查询到信息，请联系管理员。");
        }
    }
}
