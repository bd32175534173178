/*
 * Common base for screens. onCreate registers the activity with AppManager. When requireLogin is
 * true and no user is stored, onCreate also opens LoginActivity and finishes. Subclasses call
 * setContent to wrap their own layout in the shared title bar, whose back button calls the
 * overridable goBack. A single ProgressDialog is created lazily and shared by showLoadingDialog
 * and hideLoadingDialog. onDestroy dismisses that dialog and unregisters the activity.
 */
package com.galdador.ehealth.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 界面基类：标题栏与返回、登录检查、提示与加载框
 */
public class BaseActivity extends AppCompatActivity {
    protected AppContext appContext;
    // 为 true 时未登录的用户被带到登录界面；子类在 super.onCreate 之前设置
    protected boolean requireLogin = true;
    // 标题栏是否显示返回按钮；子类在 setContent 之前设置
    protected boolean showBack = true;
    protected RxPermissions rxPermissions;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppContext.getInstance();
        rxPermissions = new RxPermissions(this);
        AppManager.getAppManager().addActivity(this);
        // finish only schedules the close. The subclass onCreate keeps running after this returns,
        // so any subclass that reads the user must still null-check getUserInfo.
        if (requireLogin && appContext.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * 设置带标题栏的内容布局
     */
    protected void setContent(int layoutResID, String title) {
        // The base layout goes in first so the title, back button and layContent exist before the
        // subclass layout is attached.
        setContentView(R.layout.activity_base);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        View back = findViewById(R.id.btnBack);
        // INVISIBLE, unlike GONE, keeps the button's space in the bar, so the title does not
        // shift.
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // attachToRoot is true, so the subclass views join the hierarchy at once; ButterKnife.bind
        // must run after setContent to find them.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.layContent), true);
    }

    protected void goBack() {
        finish();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showLoadingDialog() {
        // The dialog is built once per activity and reused. Because it is not cancelable, the back
        // key cannot close it, so each show needs a matching hideLoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        // Showing is skipped while the activity is finishing, because its window may already be
        // going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if no dialog was ever created or if it is already hidden, so repeated calls
        // are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a still-visible dialog before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        hideLoadingDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
