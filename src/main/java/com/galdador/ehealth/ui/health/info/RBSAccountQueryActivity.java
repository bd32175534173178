/*
 * Balance query: the signed-in user is the default member, and another member can be picked from
 * appContext. goNext sends the certificate number, member key and group key to getRBSAccount, and
 * on a non-null reply opens RBSAccountActivity with the three amounts as string extras. Without
 * user info, certNum and memeKy stay null, so goNext only shows the error toast.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.RBSAmount;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.utils.DialogUtil;

/**
 * 余额查询
 */
public class RBSAccountQueryActivity extends BaseActivity {
    @BindView(R.id.layName)
    LinearLayout layName;
    @BindView(R.id.txtName)
    TextView txtName;

    private String certNum = null;
    private String memeKy = null;
    /**
     * Starts as "0" and is overwritten only from the signed-in user; picking another member leaves
     * it as it is, so that user's group key is sent for any member.
     */
    private String gpgpKy = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_query_account, "余额查询");
        ButterKnife.bind(this);

        if (appContext.getUserInfo() != null) {
            txtName.setText(appContext.getUserInfo().getUSUS_NAME());
            // The signed-in user's certificate number comes from USUS_CERT_NO, while a picked
            // member's comes from MEME_CERT_ID_NUM.
            certNum = appContext.getUserInfo().getUSUS_CERT_NO();
            memeKy = appContext.getUserInfo().getMEME_KY();
            gpgpKy = appContext.getUserInfo().getGPGP_KY();
            initUser();
        }
    }

    private void initUser() {
        layName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter adapter = new UserAdapter(RBSAccountQueryActivity.this, appContext.getMemebers());
                DialogUtil.showSelectDialog(RBSAccountQueryActivity.this, "请选择被保人", adapter,
                    new DialogUtil.SelectDialogListener<TMemberInfo>() {
                        @Override
                        public void OnSelect(TMemberInfo item) {
                            txtName.setText(item.getMEME_NAME());
                            certNum = item.getMEME_CERT_ID_NUM();
                            memeKy = item.getMEME_KY();
                        }
                    });
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // Only certNum and memeKy are checked; a picked member whose certificate number or key is
        // null also leads to the error toast.
        if (certNum != null && memeKy != null) {

            AppApi.getInstance().getRBSAccount(new LoadingSubscriber<RBSAmount>(this) {
                @Override
                public void onNext(RBSAmount amount) {
                    // A null reply shows the not-found toast; a non-null one is passed on as is,
                    // and RBSAccountActivity deals with any amount that is empty.
                    if (amount != null) {
                        Intent target = new Intent(RBSAccountQueryActivity.this, RBSAccountActivity.class);
                        target.putExtra("SpareAmt", amount.getSpareAmt());
                        target.putExtra("TotalAmt", amount.getTotalAmt());
                        target.putExtra("FundNoCaseAmt", amount.getFundNoCaseAmt());
                        startActivity(target);
                    } else {
                        showToast("未查询到信息，请联系管理员。");
                    }
                }
            }, certNum, memeKy, gpgpKy);
        } else {
            showToast("用户信息异常，请联系管理员!");
        }
    }
}
