/*
 * Collects a user ID, the password twice and a check code for a TUserInfo passed in by the
 * previous screen. Outside company ID C000006_SH it forwards the record to ThirdActivity; for
 * C000006_SH it registers directly through AppApi. onCreate binds the views, draws the first check
 * code and reads the extra, and next() then fills that extra. A RESULT_OK, whether from its own
 * registration or from ThirdActivity, is passed back to the caller and closes this screen.
 */
package com.galdador.ehealth.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.Code;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

public class SecondActivity extends BaseActivity {
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.txtUID)
    EditTextWithDelete txtUID;
    @BindView(R.id.txtPwd)
    EditTextWithDelete txtPwd;
    @BindView(R.id.btnDispPwd1)
    ImageButton btnDispPwd1;
    @BindView(R.id.txtPwd2)
    EditTextWithDelete txtPwd2;
    @BindView(R.id.btnDispPwd2)
    ImageButton btnDispPwd2;
    @BindView(R.id.txtChk)
    EditTextWithDelete txtChk;
    @BindView(R.id.imgChk)
    ImageView imgChk;
    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.tvPrompt)
    TextView tvPrompt;

    /**
     * Stays null without a TUserInfo extra; next() writes the ID and the hashed password into it.
     */
    private TUserInfo user;

    /**
     * False means txtPwd is masked; each click on btnDispPwd1 flips it.
     */
    private boolean isDispPwd1 = false;

    private boolean isDispPwd2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class sets up.
        requireLogin = false;
        super.onCreate(savedInstanceState);

        setContent(R.layout.activity_register2, "注册");
        // Binding has to come before changeCheckCode, which writes to imgChk.
        ButterKnife.bind(this);
        // The handler ignores its View argument, so null is enough to draw the first image.
        changeCheckCode(null);

        if (getIntent().hasExtra("TUserInfo"))
            user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");

        // Rows are hidden by position (children 3 and 4 of the first group, child 2 of the
        // second), so reordering activity_register2 changes what disappears.
        if (appContext.getCompID().equals("C000006_SH")) {
            // 隐藏部分输入项
            LinearLayout lay1 = (LinearLayout) layTop.getChildAt(0);
            LinearLayout lay2 = (LinearLayout) layTop.getChildAt(1);
            lay1.getChildAt(3).setVisibility(View.GONE);
            lay1.getChildAt(4).setVisibility(View.GONE);
            lay2.getChildAt(2).setVisibility(View.GONE);
        }

        // 用户名固定为证件号
        if ("C000016_HKWS".equals(appContext.getCompID())) {
            txtUID.setText(user.getUSUS_CERT_NO());
            txtUID.setEnabled(false);
            tvPrompt.setText("密码必须为大于6位字母或数字组合,不能包含中文和特殊符号");
        }
    }

    /**
     * The password is hashed as typed, untrimmed, even though checkInput measures its trimmed
     * length. The request code 0 is not checked later.
     */
    @OnClick(R.id.btnNext)
    protected void next(View v) {
        if (checkInput()) {
            user.setUSUS_ID(txtUID.getText().toString());
            user.setUSUS_PWD(MD5Utils.md5Encode(txtPwd.getText().toString()));
            if (!appContext.getCompID().equals("C000006_SH")) {
                Intent intent = new Intent(this, ThirdActivity.class);
                intent.putExtra("TUserInfo", user);
                startActivityForResult(intent, 0);
            } else {
                // 不需要填写联系方式,直接注册
                AppApi.getInstance().register(new LoadingSubscriber<TUserInfo>(this) {
                    @Override
                    public void onNext(TUserInfo userInfo) {
                        SecondActivity.this.showLongToast("注册成功，请登录！");
                        SecondActivity.this.setResult(Activity.RESULT_OK);
                        SecondActivity.this.finish();
                    }
                }, user);
            }
        }
    }

    /**
     * The flag is read before it flips, so the first click shows plain text and the checked image,
     * and the next click masks it again.
     */
    @OnClick(R.id.btnDispPwd1)
    public void displayPassword1(View v) {
        ImageButton btn = (ImageButton) v;
        if (!isDispPwd1) {//明文显示
            txtPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_checked);
        } else {//密文显示
            txtPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_unchecked);
        }
        isDispPwd1 = !isDispPwd1;
        txtPwd.postInvalidate();
    }

    /**
     * Same toggle as displayPassword1, applied to txtPwd2 with its own flag.
     */
    @OnClick(R.id.btnDispPwd2)
    public void displayPassword2(View v) {
        ImageButton btn = (ImageButton) v;
        if (!isDispPwd2) {//明文显示
            txtPwd2.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_checked);
        } else {//密文显示
            txtPwd2.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_unchecked);
        }
        isDispPwd2 = !isDispPwd2;
        txtPwd2.postInvalidate();
    }

    /**
     * Checks run in order and only the first failure is toasted. Emptiness uses the raw text, but
     * the minimum of 6 uses trimmed text: "ab cd " is not empty, yet it trims to length 5 and
     * fails. The code check ignores case, so "a1b2" matches "A1B2".
     */
    protected boolean checkInput() {
        boolean result = false;
        if (StringUtils.isEmpty(txtUID.getText().toString())) {
            showToast("请输入用户名！");
        } else if (StringUtils.isEmpty(txtPwd.getText().toString())) {
            showToast("请输入密码！");
        } else if (StringUtils.isEmpty(txtPwd2.getText().toString())) {
            showToast("请再次输入密码！");
        } else if (!txtPwd.getText().toString()
                .equals(txtPwd2.getText().toString())) {
            showToast("两次输入密码不一致，请重试！");
        } else if (StringUtils.isEmpty(txtChk.getText().toString())) {
            showToast("请输入验证码！");
        } else if (!txtChk.getText().toString().toUpperCase()
                .equals(Code.getInstance().getCode().toUpperCase())) {
            showToast("验证码错误！");
        } else if (txtUID.getText().toString().trim().length() < 6) {
            showToast("用户名至少为6位字母数字组合！");
        } else if (txtPwd.getText().toString().trim().length() < 6) {
            showToast("密码至少为6位字母数字组合！");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * checkInput compares the typed code with this same Code singleton's getCode(); nothing is
     * stored here.
     */
    @OnClick(R.id.imgChk)
    protected void changeCheckCode(View v) {
        imgChk.setImageBitmap(Code.getInstance().getBitmap());
        Log.e("CHK", Code.getInstance().getCode());
    }

    /**
     * Any RESULT_OK is forwarded and this screen closes. Other result codes leave it open for
     * another try.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
