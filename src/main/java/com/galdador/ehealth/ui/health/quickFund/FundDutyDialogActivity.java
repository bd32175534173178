/*
 * Shows the list of duty entries passed in the "DutyBaseList" extra in a dialog-styled screen, and
 * its OK button simply closes it. The list is handed to DutyInfoAdapter. When the extra is missing
 * or empty, an error toast appears instead, and the list stays empty.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;

import java.util.List;

public class FundDutyDialogActivity extends AppCompatActivity {
    @BindView(R.id.lstDutyInfos)
    ListView lstDutyInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_duty_dialog);
        ButterKnife.bind(this);
        // Sets a 1-pixel gray line between rows.
        lstDutyInfos.setDivider(new ColorDrawable(Color.GRAY));
        lstDutyInfos.setDividerHeight(1);
        // The cast is unchecked: the extra is assumed to hold a list of DutyBaseList entries.
        List<DutyBaseList> lstInfo = (List<DutyBaseList>) getIntent().getSerializableExtra("DutyBaseList");
        if (lstInfo != null && lstInfo.size() > 0) {
            DutyInfoAdapter adapter = new DutyInfoAdapter(this, lstInfo);
            lstDutyInfos.setAdapter(adapter);
        } else {
            Toast.makeText(this, "责任信息获取异常", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.btnOK)
    public void turnOffDuty(View v) {
        finish();
    }
}
