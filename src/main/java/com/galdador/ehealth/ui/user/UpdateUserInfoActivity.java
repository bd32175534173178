/*
 * Lets a user change their ID and password. The TUserInfo extra prefills the ID. next() validates
 * the new values and sends the user key, the trimmed ID and the MD5 hash of the trimmed password
 * to AppApi.changePasswordOrID. When a response arrives it toasts the server's result text and
 * finishes with RESULT_OK.
 */
package com.galdador.ehealth.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserInfoActivity extends BaseActivity {

    @BindView(R.id.txtUserID)
    EditTextWithDelete txtUserID;
    @BindView(R.id.txtPwd)
    EditTextWithDelete txtPwd;
    @BindView(R.id.txtPwd2)
    EditTextWithDelete txtPwd2;

    /**
     * Null without the TUserInfo extra; next() reads its key, so the extra is needed.
     */
    private TUserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_update_user_info, "用户信息设置");
        ButterKnife.bind(this);
        if (getIntent().hasExtra("TUserInfo")) {
            user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");
            txtUserID.setText(user.getUSUS_ID());
        }

    }

    /**
     * Checks stop at the first failure, with the strength rule last. The message asks for upper
     * and lower case letters plus digits and a length of 8 to 16; StringUtils.checkUserPassword
     * decides.
     */
    @OnClick(R.id.btnNext)
    public void next(View v) {
        if (StringUtils.isEmpty(txtPwd.getText().toString())) {
            showToast("请输入新密码！");
        } else if (txtUserID.getText().toString().trim().length() < 6) {
            showToast("用户名至少为6位字母数字组合！");
        } else if (StringUtils.isEmpty(txtPwd2.getText().toString())) {
            showToast("请再次输入新密码！");
        } else if (!txtPwd2.getText().toString().equals(txtPwd.getText().toString())) {
            showToast("两次输入密码不一致！");
        } else if (!StringUtils.checkUserPassword(txtPwd.getText().toString())) {
            showToast("密码必须包含大写字母、小写字母和数字，长度在8-16之间！");
        } else {
            // Sticky, so subscribers that register later still get the latest ID. It is posted
            // before the server answers.
            EventBus.getDefault().postSticky(txtUserID.getText().toString().trim());
            AppApi.getInstance().changePasswordOrID(new LoadingSubscriber<ResultResponse>(this) {
                        @Override
                        public void onNext(ResultResponse response) {
                            Toast.makeText(UpdateUserInfoActivity.this, response.getResult().getResultDesc(), Toast.LENGTH_SHORT).show();
                            UpdateUserInfoActivity.this.setResult(Activity.RESULT_OK);
                            UpdateUserInfoActivity.this.finish();
                        }
                    }, user.getUSUS_KY()
                    , txtUserID.getText().toString().trim()
                    , MD5Utils.md5Encode(txtPwd.getText().toString().trim()));
        }
    }
}
