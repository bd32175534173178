/*
 * Signs the user in with a user ID and password or, when enabled, with a fingerprint that reuses
 * saved credentials. Both paths end in doLogin. If the server flags the account, doLogin sends the
 * user to LoginCheckActivity; otherwise it opens MainActivity. The remember-me choice and saved
 * credentials live in appContext's reference. A sticky String event on EventBus brings a new user
 * ID back after the check.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.txtUID)
    EditTextWithDelete txtUID;
    @BindView(R.id.txtPwd)
    EditTextWithDelete txtPwd;
    @BindView(R.id.btnFindPass)
    TextView btnFindPass;
    @BindView(R.id.chkRemember)
    CheckBox chkRemember;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.imgFigurePrint)
    ImageView imgFigurePrint;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.llPolicy)
    LinearLayout llPolicy;
    @BindView(R.id.cbPolicy)
    CheckBox cbPolicy;
    @BindView(R.id.tvUserPolicy)
    TextView tvUserPolicy;

    /**
     * Whether the password field currently shows plain text; displayPassword flips it.
     */
    private boolean isDispPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class's onCreate already sees that this screen
        // needs no login.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registering also delivers the latest sticky String already posted, such as a user ID set
        // before this screen opened.
        EventBus.getDefault().register(this);

        tvVersion.setText("V" + BuildConfig.VERSION_NAME);
        // 记住的用户
        if (appContext.getReference().getREMEMBER_STS()) {
            chkRemember.setChecked(true);
            txtUID.setText(appContext.getReference().getUSUS_ID());
            txtPwd.setText(appContext.getReference().getUSUS_PWD());
        }
        // 指纹登录开启时显示
        imgFigurePrint.setVisibility(appContext.getReference().getLoginByFigurePrint() ? View.VISIBLE : View.GONE);
        imgFigurePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginByFingerprint();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0, which onActivityResult does not act on.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 用户校验后修改的用户名
     */
    @Subscribe(sticky = true)
    public void onUserIDChanged(String userID) {
        // Removing the sticky event stops it from being delivered again to a later registration.
        // The password is cleared because it belonged to the old ID.
        EventBus.getDefault().removeStickyEvent(userID);
        txtUID.setText(userID);
        txtPwd.setText("");
    }

    public void login(View v) {
        String userID = txtUID.getText().toString().trim();
        String password = txtPwd.getText().toString().trim();
        if (StringUtils.isEmpty(userID)) {
            showToast("请输入用户名！");
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入密码！");
        } else if (llPolicy.getVisibility() == View.VISIBLE && !cbPolicy.isChecked()) {
            showToast("请阅读并同意用户协议和隐私政策！");
        } else {
            // The remember state is saved before the request; when unchecked, the saved ID and
            // password are overwritten with empty strings.
            appContext.getReference().setREMEMBER_STS(chkRemember.isChecked());
            appContext.getReference().setUSUS_ID(chkRemember.isChecked() ? userID : "");
            appContext.getReference().setUSUS_PWD(chkRemember.isChecked() ? password : "");
            doLogin(userID, MD5Utils.md5Encode(password));
        }
    }

    private void doLogin(String userID, String md5Password) {
        AppApi.getInstance().loginNew(new LoadingSubscriber<TUserInfo>(this) {
            @Override
            public void onNext(TUserInfo user) {
                if ("Y".equals(user.getUSUS_CHECK_FLAG())) {
                    // 需先校验用户并重置用户名和密码
                    appContext.setAppConfig(null);
                    showLongToast("请校验用户信息并重新设置用户名和密码");
                    startActivityForResult(new Intent(LoginActivity.this, LoginCheckActivity.class), 1);
                } else {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing takes the login screen off the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                }
            }
        }, userID, md5Password);
    }

    /**
     * 指纹验证通过后使用保存的用户名和密码登录
     */
    private void loginByFingerprint() {
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        // getSystemService returns null when the service is unavailable, and a device with no
        // enrolled fingerprint gets the same message.
        if (fingerprintManager == null || !fingerprintManager.hasEnrolledFingerprints()) {
            showToast("您的手机暂不支持指纹识别");
            return;
        }
        showToast("请验证指纹");
        // Authenticates with no crypto object; the CancellationSignal is not kept, so this class
        // never cancels the scan.
        fingerprintManager.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The saved fingerprint ID and password go to doLogin as they are, without the
                // MD5Utils step that login applies.
                doLogin(appContext.getReference().getFigurePrintUserID(), appContext.getReference().getFigurePrintUserPWD());
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for a finger that does not match; the sensor keeps listening, so the user
                // can try again.
                showToast("指纹验证失败，请重试");
            }
        }, null);
    }

    public void findPassword(View v) {
        startActivityForResult(new Intent(this, FindPasswordActivity.class), 0);
    }

    public void displayPassword(View v) {
        if (!isDispPwd) {//明文显示
            txtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            v.setBackgroundResource(R.drawable.display_pwd_checked);
        } else {//密文显示
            txtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            v.setBackgroundResource(R.drawable.display_pwd_unchecked);
        }
        isDispPwd = !isDispPwd;
    }

    public void visitUserPolicy(View v) {
        openPage("Files/confer/UserPolicy.html", "用户协议");
    }

    public void visitPolicy(View v) {
        openPage("Files/confer/Policy.html", "隐私政策");
    }

    private void openPage(String urlSuffix, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page URL is the app's HTTP base plus a relative path, e.g. the base followed by
        // Files/confer/Policy.html for the privacy page.
        intent.putExtra("URL", appContext.getHttpUrl() + urlSuffix);
        intent.putExtra("Title", title);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the check screen, request 1, shows the hint to sign in
        // with the new credentials.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            showLongToast("请使用新的用户名和密码登录");
        }
    }
}
