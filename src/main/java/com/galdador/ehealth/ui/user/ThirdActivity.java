/*
 * Final registration step. It takes the TUserInfo from SecondActivity, validates phone, email,
 * address and zip code, writes them into that record, and submits it through AppApi.register. On
 * success it shows a toast and finishes with RESULT_OK, which SecondActivity forwards to its own
 * caller.
 */
package com.galdador.ehealth.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

public class ThirdActivity extends BaseActivity {
    @BindView(R.id.txtPhone)
    EditTextWithDelete txtPhone;
    @BindView(R.id.txtEMail)
    EditTextWithDelete txtEMail;
    @BindView(R.id.txtAddr)
    EditTextWithDelete txtAddr;
    @BindView(R.id.txtZip)
    EditTextWithDelete txtZip;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private TUserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requireLogin = false;
        super.onCreate(savedInstanceState);

        setContent(R.layout.activity_register3, "注册");
        ButterKnife.bind(this);

        // Read without a check, so this screen must be started with a TUserInfo extra, as
        // SecondActivity does.
        user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");
    }

    /**
     * The first failing check wins, with one toast. Each format check runs only after the same
     * field passed its emptiness check. Fields are validated as typed but stored trimmed by
     * confirmReg.
     */
    protected boolean checkInput() {
        boolean result = false;
        if (StringUtils.isEmpty(txtPhone.getText().toString())) {
            showToast("请输入手机号!");
        } else if (!StringUtils.isMobile(txtPhone.getText().toString())) {
            showToast("手机号格式错误!");
        } else if (StringUtils.isEmpty(txtEMail.getText().toString())) {
            showToast("请输入电子邮箱!");
        } else if (!StringUtils.isEmail(txtEMail.getText().toString())) {
            showToast("邮箱格式错误");
        } else if (StringUtils.isEmpty(txtAddr.getText().toString())) {
            showToast("请输入地址!");
        } else if (StringUtils.isEmpty(txtZip.getText().toString())) {
            showToast("请输入邮编!");
        } else if (!StringUtils.isZipCode(txtZip.getText().toString())) {
            showToast("邮编格式错误!");
        } else {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.btnConfirm)
    protected void confirmReg(View v) {
        // checkInput has already toasted the reason, so this returns silently.
        if (!checkInput()) {
            return;
        }
        // Values are trimmed before they go into the shared record that register sends.
        user.setUSUS_MOBILE(txtPhone.getText().toString().trim());
        user.setUSUS_EMAIL(txtEMail.getText().toString().trim());
        user.setUSUS_ADDR(txtAddr.getText().toString().trim());
        user.setUSUS_ZIP(txtZip.getText().toString().trim());
        AppApi.getInstance().register(new LoadingSubscriber<TUserInfo>(this) {
            @Override
            public void onNext(TUserInfo userInfo) {
                ThirdActivity.this.showLongToast("注册成功，请登录!");
                ThirdActivity.this.setResult(Activity.RESULT_OK);
                ThirdActivity.this.finish();
            }
        }, user);
    }
}
