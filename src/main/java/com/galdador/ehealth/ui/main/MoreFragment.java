/*
 * Builds the "More" settings screen: it inflates one layout, shows or hides its rows by the
 * current company ID, the health modules and the stored preferences, and opens the matching screen
 * for each tapped row. The inflated view is cached in contentView and reused across view
 * recreations, so onCreateView and onDestroyView must keep it detachable and rebound. Most row
 * taps reach this class through the generated MoreFragment_ViewBinding; the privacy and logout
 * rows get listeners here in initView. Logout either goes straight to login or first calls the
 * server, and the fingerprint row toggles fingerprint login stored in appContext.getReference().
 */
package com.galdador.ehealth.ui.main;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.UpdateManager;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.base.BaseFragment;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.more.AboutActivity;
import com.galdador.ehealth.ui.more.HelpActivity;
import com.galdador.ehealth.ui.more.RelationUsActivity;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.ChangePasswordActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.LogoutActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.DialogUtil;

public class MoreFragment extends BaseFragment {
    /**
     * Inflated once and kept for the fragment's lifetime, so later onCreateView calls return the
     * same view and its visibility settings instead of rebuilding them.
     */
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first creation inflates and runs initView; the row visibility and listeners set
        // there stay on the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_more, container,
                    false);
            ButterKnife.bind(this, contentView);
            initView(contentView);
        } else {
            // The cached view is bound again so the @OnClick handlers are attached to it for this
            // view lifecycle.
            ButterKnife.bind(this, contentView);
        }

        return contentView;
    }

    /**
     * Detaches the cached view from its old parent; a View can only have one parent, so without
     * this, returning it into a new container in onCreateView would throw IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) contentView.getParent()).removeView(contentView);
        super.onDestroyView();
    }

    /**
     * Runs once per cached view and decides row visibility from the company ID; later checks
     * override earlier ones, so the order of the blocks below matters.
     */
    private void initView(final View v) {
        RelativeLayout contactUs = (RelativeLayout) v.findViewById(R.id.reUs);
        RelativeLayout changePWD = (RelativeLayout) v.findViewById(R.id.reChangePwd);
        RelativeLayout reReportAccount = (RelativeLayout) v.findViewById(R.id.reReportAccount);
        RelativeLayout reChat = (RelativeLayout) v.findViewById(R.id.reChat);
        RelativeLayout reLogout = (RelativeLayout) v.findViewById(R.id.reLogout);

        // Stays empty for IDs not listed, which leaves the privacy row in its layout state with no
        // listener; for example "C000012_ZH" and "C000012_FH" both map to the same page under the
        // C000050 folder.
        String urlSuffix = "";
        switch (appContext.getCompID()) {
            case "C000015":
                urlSuffix = "Files/confer/C000015/C000015V2.html";
                break;
            case "C000041":
                urlSuffix = "Files/confer/C000041/C000041V1.html";
                break;
            case "C000012":
                urlSuffix = "Files/confer/C000012/C000012V1.html";
                break;
            case "C000012_ZH":
            case "C000012_FH":
                urlSuffix = "Files/confer/C000050/TPYYSV1.html";
                break;
            case "C000013":
                urlSuffix = "Files/confer/C000013/C000013V1.html";
                break;
            case "C000016":
                urlSuffix = "Files/confer/C000016/C000016V1.html";
                break;
            case "C000016_HKWS":
                urlSuffix = "Files/confer/C000016_HKWS/C000016_HKWSV1.html";
                break;
            case "C000010_JH":
                urlSuffix = "Files/confer/C000010_JH/C000010_JHV1.html";
                break;
            case "C000023":
                urlSuffix = "Files/confer/C000023/C000023V1.html";
                break;
        }
        if (!TextUtils.isEmpty(urlSuffix)) {
            RelativeLayout rePrivacy = (RelativeLayout) v.findViewById(R.id.rePrivacy);
            rePrivacy.setVisibility(View.VISIBLE);
            // Copied into a final local so the anonymous click listener can capture it.
            final String finalUrlSuffix = urlSuffix;
            rePrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The full address is built at click time from the current base URL plus the
                    // suffix, so a base URL changed later is still picked up.
                    String url = appContext.getHttpUrl() + finalUrlSuffix;
                    intent.putExtra("URL", url);
                    intent.putExtra("Title", "隐私政策");
                    startActivity(intent);
                }
            });
        }

        // Change password is hidden for "C000021" and "PH".
        if (appContext.getCompID().equals("C000021") || appContext.getCompID().equals("PH")) {
            changePWD.setVisibility(View.GONE);
        }
        // Chat is hidden for each of the eight IDs listed here.
        if (appContext.getCompID().equals("PH") || appContext.getCompID().equals("C000002")
                || appContext.getCompID().equals("C000006_SH") || appContext.getCompID().equals("C000010_JH")
                || appContext.getCompID().equals("C000041") || appContext.getCompID().equals("C000016")
                || appContext.getCompID().equals("C000016_HKWS") || appContext.getCompID().equals("C000018_BD")) {
            reChat.setVisibility(View.GONE);
        }
        // The report-account row is shown only if some health module points at ReportListActivity;
        // the loop stops at the first match.
        for (TFunctionInfo item : appContext.getHealthModules()) {
            if (item.getANDROID_CLASS().equals(
                    "com.galdador.ehealth.ui.health.report.ReportListActivity")) {
                reReportAccount.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Runs after the module loop, so for "C000006_SH" the report row is hidden even when that
        // module exists, and the contact-us row is shown only for this ID.
        if(appContext.getCompID().equals("C000006_SH")){
            reReportAccount.setVisibility(View.GONE);
            contactUs.setVisibility(View.VISIBLE);
        }else {
            contactUs.setVisibility(View.GONE);
        }
        // For "C000040" the report row is hidden when the stored ACCT_STS flag is false,
        // overriding the loop above.
        if("C000040".equals(appContext.getCompID()) && !appContext.getReference().getACCT_STS()){
            reReportAccount.setVisibility(View.GONE);
        }
        if("C000059".equals(appContext.getCompID())){
            reReportAccount.setVisibility(View.GONE);
        }

        // Request code 9 is matched in onActivityResult to detect a completed logout.
        reLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LogoutActivity.class);
                startActivityForResult(intent, 9);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity is closed only when both request and result code are 9; any other
        // result leaves it open.
        if (requestCode == 9 && resultCode == 9) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.reChangePwd)
    protected void changePwd(View v) {
        // Opens password change with requiredLogin "Y" and checkFunction "N" as string extras read
        // by ChangePasswordActivity.
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        intent.putExtra("requiredLogin", "Y");
        intent.putExtra("checkFunction", "N");
        startActivity(intent);
    }

    @OnClick(R.id.btnLogout)
    protected void logout(View v) {
        // With no log record there is no session key to send, so the app goes straight to login
        // and clears the app config without a server call.
        if (appContext.getLog() == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
            appContext.setAppConfig(null);
        } else {
            // The logout call is sent with the SYSV_KY from the current log record, and
            // LoadingSubscriber is given the activity.
            AppApi.getInstance().logout(
                    new LoadingSubscriber<CommonResponse<TUserInfo>>(getActivity()) {

                        @Override
                        public void onNext(CommonResponse<TUserInfo> response) {
                            // Only result code 0 leads to the login screen and clears the config;
                            // any other code shows the server's description as a toast and keeps
                            // the user here.
                            if (response.getResult().getResultCode() == 0) {
                                Intent intent = new Intent(getActivity(),
                                        LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                                appContext.setAppConfig(null);
                            } else {
                                ((BaseActivity) getActivity()).showToast(response
                                        .getResult().getResultDesc());
                            }
                        }

                    }, appContext.getLog().getSYSV_KY());
        }
    }

    @OnClick(R.id.reAbout)
    public void showAbout(View v) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reUs)
    public void showRelationWays(View v) {
        Intent intent = new Intent(getActivity(), RelationUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reChat)
    public void showChat(View v) {
        Intent intent = new Intent(getActivity(), ChatListActivity.class);
        // The "ALL" type extra is passed to ChatListActivity.
        intent.putExtra("type", "ALL");
        startActivity(intent);
    }

    @OnClick(R.id.reHelp)
    public void showHelp(View v) {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reReportAccount)
    public void showReportAccount(View v) {
        Intent intent = new Intent(getActivity(), ReportAccountListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fingerPrint)
    public void fingerPrint(View v) {
        // Nothing happens past a failed support check, whose toast already told the user why.
        if (supportFingerprint()) {
            //当前登录账号已登录过
            if (appContext.getUserInfo().getUSUS_ID().equals(appContext.getReference().getFigurePrintUserID())) {
                // The stored fingerprint user equals the current user, so the stored flag decides
                // whether the dialog offers to turn fingerprint login off or on.
                if (appContext.getReference().getLoginByFigurePrint()) {
                    DialogUtil.showAlertDialog(getActivity(), "提示", "指纹登录已开启，确定关闭 ？", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // Turning it off only clears the flag; the stored user ID and password
                            // are kept.
                            appContext.getReference().setLoginByFigurePrint(false);
                            Toast.makeText(getActivity(), "指纹登录已关闭", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void OnNegativeClick() {

                        }
                    });
                } else {
                    String message = "使用指纹登录账户：" + appContext.getUserInfo().getUSUS_ID() + " ?";
                    DialogUtil.showAlertDialog(getActivity(), "提示", message, new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // Enabling saves the current user ID and password as the fingerprint
                            // credentials, replacing any earlier ones.
                            appContext.getReference().setLoginByFigurePrint(true);
                            Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                            appContext.getReference().setFigurePrintUserID(appContext.getUserInfo().getUSUS_ID());
                            appContext.getReference().setFigurePrintUserPWD(appContext.getUserInfo().getUSUS_PWD());
                        }

                        @Override
                        public void OnNegativeClick() {
                        }
                    });
                }
            } else {
                // A different or no stored fingerprint user: confirming replaces the stored
                // credentials with the current user's and enables fingerprint login.
                String message = "使用指纹登录账户：" + appContext.getUserInfo().getUSUS_ID() + " ?";
                DialogUtil.showAlertDialog(getActivity(), "提示", message, new DialogUtil.AlertDialogListener() {
                    @Override
                    public void OnPositiveClick() {
                        appContext.getReference().setLoginByFigurePrint(true);
                        Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                        appContext.getReference().setFigurePrintUserID(appContext.getUserInfo().getUSUS_ID());
                        appContext.getReference().setFigurePrintUserPWD(appContext.getUserInfo().getUSUS_PWD());
                    }

                    @Override
                    public void OnNegativeClick() {
                    }
                });
            }
        }
    }

    private boolean supportFingerprint() {
        // FingerprintManager and getSystemService(Class) need API level 23 (M), so older systems
        // are rejected first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(getActivity(), "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            KeyguardManager keyguardManager = getActivity().getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
            // Either service can be null on devices without it, which is checked before any method
            // is called on them.
            if (fingerprintManager == null || keyguardManager == null) {
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return false;
            }

            // The checks run in a fixed order (hardware, secure lock screen, enrolled
            // fingerprint), and only the first failure is reported as a toast.
            if (!fingerprintManager.isHardwareDetected()) {
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(getActivity(), "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(getActivity(), "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    //Update Version;
    @OnClick(R.id.reUpdate)
    public void update(View v){
        // Starts an update check, passing true to checkUpdate.
        new UpdateManager(getActivity()).checkUpdate(true);
    }
}
