/*
 * Policy lookup screen: the user picks an insured member, then one of that member's policies, and
 * goNext opens DutyDescActivity with the policy ID and plan code. onCreate shows the signed-in
 * user and loads their policies. initUser lets any member from appContext be chosen, which clears
 * the current choice and reloads policies for that member. initPolicy installs the policy-row
 * dialog once a list arrives, and its choice sets both planCode and policyId. goNext checks the
 * shown policy text first and then both fields.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PolicyAdapter;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.StringUtils;

import java.util.List;

/**
 * 保单信息查询
 */
public class PolicyInfoActivity extends BaseActivity {
    @BindView(R.id.layName)
    LinearLayout layName;
    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.layPolicy)
    LinearLayout layPolicy;
    @BindView(R.id.txtPolicy)
    TextView txtPolicy;

    /**
     * Both stay null until a policy is chosen and go back to null when another member is picked.
     */
    private String policyId = null;
    private String planCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_policyinfo, "保单查询");
        ButterKnife.bind(this);
        // For these two company IDs only the button label changes; goNext still opens the same
        // screen.
        if (appContext.getCompID().equals("C000012_ZH") ||
            appContext.getCompID().equals("C000012_FH")) {//查询->理赔范围
            btnNext.setText("理赔范围");
        }
        // Without user info no name is shown and neither row gets a click handler, so no member or
        // policy can be chosen.
        if (appContext.getUserInfo() != null) {
            txtName.setText(appContext.getUserInfo().getUSUS_NAME());
            initUser();
            initPolicy(appContext.getUserInfo().getMEME_KY());
        }
    }

    private void initUser() {
        layName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter adapter = new UserAdapter(PolicyInfoActivity.this, appContext.getMemebers());
                DialogUtil.showSelectDialog(PolicyInfoActivity.this, "请选择被保人", adapter,
                    new DialogUtil.SelectDialogListener<TMemberInfo>() {
                        @Override
                        public void OnSelect(TMemberInfo item) {
                            txtName.setText(item.getMEME_NAME());
                            // Choosing another insured person clears the picked policy and
                            // reloads that person's policies.
                            txtPolicy.setText("");
                            policyId = null;
                            planCode = null;
                            // Until the new reply arrives, the policy row keeps its earlier
                            // handler over the previous member's list.
                            initPolicy(item.getMEME_KY());
                        }
                    });
            }
        });
    }

    private void initPolicy(String memeKy) {
        AppApi.getInstance().getPolicyInfo(new LoadingSubscriber<List<TPolicyInfo>>(this) {
            @Override
            public void onNext(final List<TPolicyInfo> tPolicyInfos) {
                layPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PolicyAdapter adapter = new PolicyAdapter(PolicyInfoActivity.this, tPolicyInfos);
                        DialogUtil.showSelectDialog(PolicyInfoActivity.this, "请选择保单", adapter,
                            new DialogUtil.SelectDialogListener<TPolicyInfo>() {
                                @Override
                                public void OnSelect(TPolicyInfo item) {
                                    txtPolicy.setText(item.getPSPS_START_DT() + "到"
                                        + item.getPSPS_END_DT());
                                    txtPolicy.setFocusable(true);
                                    // Both values come from the same chosen item, so they always
                                    // refer to one policy.
                                    planCode = item.getSYSV_PSPS_PLAN_CODE();
                                    policyId = item.getPLPL_ID();
                                }
                            });
                    }
                });
            }
        }, memeKy);
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // The shown text is checked first; the next branch covers a case where text is shown but a
        // chosen item gave a null ID or plan code, which marks the text view with an error instead
        // of opening the next screen.
        if (StringUtils.isEmpty(txtPolicy.getText().toString())) {
            Toast.makeText(this, "请选择保单", Toast.LENGTH_SHORT).show();
        } else if (policyId != null && planCode != null) {
            // The receiving activity reads these extras by name, so the keys "policyId" and
            // "planCode" must stay as they are.
            Intent target = new Intent(this, DutyDescActivity.class);
            target.putExtra("policyId", policyId);
            target.putExtra("planCode", planCode);
            startActivity(target);
        } else {
            txtPolicy.setError("请选择保单!");
        }
    }
}
