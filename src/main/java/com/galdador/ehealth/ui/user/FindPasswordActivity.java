/*
 * Collects a name and an ID number and asks the server to check them through AppApi.findPwdCheck.
 * On success it passes the returned TUserInfo to FindPwdSecondActivity under the extra key
 * "TUserInfo" for the next password-recovery step. When that screen reports RESULT_OK, this one
 * passes RESULT_OK back to its own caller and closes, so the whole flow unwinds together.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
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

/**
 * 找回密码第一步
 */
public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.txtName)
    EditTextWithDelete txtName;
    @BindView(R.id.txtVIPID)
    EditTextWithDelete txtVIPID;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the value is already in place when the base class's
        // creation step runs.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_findpassword, "找回密码");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnNext)
    public void next(View v) {
        // The ID number is checked before the name, so with both empty only the ID prompt appears.
        // The checks read the raw text, while the request below sends trimmed values.
        if (StringUtils.isEmpty(txtVIPID.getText().toString())) {
            showToast("请输入证件号!");
        } else if (StringUtils.isEmpty(txtName.getText().toString())) {
            showToast("请输入姓名!");
        } else {
            AppApi.getInstance()
                    .findPwdCheck(new LoadingSubscriber<TUserInfo>(FindPasswordActivity.this) {
                        @Override
                        public void onNext(TUserInfo userInfo) {
                            Intent intent = new Intent(FindPasswordActivity.this, FindPwdSecondActivity.class);
                            intent.putExtra("TUserInfo", userInfo);
                            // Request code 0 is the only one used; onActivityResult ignores it and
                            // reacts only to the result code.
                            startActivityForResult(intent, 0);
                        }
                    }, txtName.getText().toString().trim(), txtVIPID.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves this screen open so the user can try
        // again.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
