/*
 * Changes the signed-in user's password. It checks the three inputs in order and sends MD5 hashes
 * of the old and new passwords to the server. On success it keeps the new hash in the in-memory
 * user info and closes.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

/**
 * 修改密码：extra requiredLogin 为 Y 时需登录；checkFunction 为 Y 时新密码须符合强密码规则
 */
public class ChangePasswordActivity extends BaseActivity {
    private EditTextWithDelete txtOldPwd;
    private EditTextWithDelete txtPwd;
    private EditTextWithDelete txtPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read from the intent before super.onCreate, so the value is already set when the base
        // class's onCreate runs.
        requireLogin = "Y".equals(getIntent().getStringExtra("requiredLogin"));
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_change_password, "修改密码");
        txtOldPwd = (EditTextWithDelete) findViewById(R.id.txtOldPwd);
        txtPwd = (EditTextWithDelete) findViewById(R.id.txtPwd);
        txtPwd2 = (EditTextWithDelete) findViewById(R.id.txtPwd2);
        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        // Inputs are trimmed, so leading or trailing spaces never become part of the password.
        String oldPwd = txtOldPwd.getText().toString().trim();
        String pwd = txtPwd.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd)) {
            showToast("请输入原密码！");
        } else if (StringUtils.isEmpty(pwd)) {
            showToast("请输入新密码！");
        } else if (!pwd.equals(txtPwd2.getText().toString().trim())) {
            showToast("两次输入密码不一致！");
        } else if ("Y".equals(getIntent().getStringExtra("checkFunction")) && !StringUtils.checkUserPassword(pwd)) {
            showToast("密码必须包含大写字母、小写字母和数字，长度在8-16之间！");
        } else if (pwd.length() < 6) {
            showToast("密码至少为6位字母数字组合！");
        } else {
            final String md5 = MD5Utils.md5Encode(pwd);
            AppApi.getInstance().changePassword(new LoadingSubscriber<ResultResponse>(this) {
                @Override
                public void onNext(ResultResponse response) {
                    // Keeps the local user info's password hash the same as the one just sent.
                    appContext.getUserInfo().setUSUS_PWD(md5);
                    showToast(response.getResult().getResultDesc());
                    finish();
                }
            }, appContext.getUserInfo().getUSUS_KY(), MD5Utils.md5Encode(oldPwd), md5);
        }
    }
}
