/*
 * Verifies a user by name and ID number through AppApi.loginCheck. On success it opens
 * UpdateUserInfoActivity with the returned TUserInfo under the extra key "TUserInfo" so the user's
 * details can be updated there. When that screen returns RESULT_OK, this activity sets RESULT_OK
 * for its own caller and closes as well.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

/**
 * 登录用户校验
 */
public class LoginCheckActivity extends BaseActivity {
    @BindView(R.id.txtName)
    EditTextWithDelete txtName;
    @BindView(R.id.txtVIPID)
    EditTextWithDelete txtVIPID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag is set when the base class's creation step
        // runs.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_check_login, "用户校验");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnNext)
    public void next(View v) {
        // The ID number is validated first, so with both fields empty only the ID prompt is shown.
        // The checks use the untrimmed text, while the request sends trimmed text.
        if (StringUtils.isEmpty(txtVIPID.getText().toString())) {
            showToast("请输入证件号!");
        } else if (StringUtils.isEmpty(txtName.getText().toString())) {
            showToast("请输入姓名!");
        } else {
            AppApi.getInstance()
                    .loginCheck(new LoadingSubscriber<TUserInfo>(LoginCheckActivity.this) {
                        @Override
                        public void onNext(TUserInfo userInfo) {
                            Intent intent = new Intent(LoginCheckActivity.this, UpdateUserInfoActivity.class);
                            intent.putExtra("TUserInfo", userInfo);
                            // Request code 0 is not checked on return; only the result code
                            // matters.
                            startActivityForResult(intent, 0);
                        }
                    }, txtName.getText().toString().trim(), txtVIPID.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave this screen open.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
