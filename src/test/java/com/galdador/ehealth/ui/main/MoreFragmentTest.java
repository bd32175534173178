/*
 * Tests for the More tab of MainActivity. Each test logs in as zhangsan and opens the tab through
 * more(). They check which rows are shown for the default company and for C000041, selected by an
 * AppContext subclass through @Config. They also cover the screen and extras each row starts, the
 * update offer, changing the password, logging out, cancelling the account, and switching
 * fingerprint login with Robolectric's fingerprint and keyguard shadows. Three tests end with a
 * fresh login whose outcome confirms what the server kept.
 */
package com.galdador.ehealth.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.more.AboutActivity;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.ChangePasswordActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.LogoutActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest extends TestSupport {

    /**
     * The login happens before MainActivity starts so the tab is built for a logged-in user; the
     * tab click then shows the More page.
     */
    private MainActivity more() {
        login("zhangsan", "Abc12345");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tabMore);
        return main;
    }

    /**
     * Takes the latest dialog of any kind and casts it, so the dialog on top must be an
     * AlertDialog.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void rowsOfTheCompanyOpenTheirScreens() {
        MainActivity main = more();
        // For the default company the report-account, chat and change-password rows are shown, and
        // the about-us and privacy rows are hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.reReportAccount).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.reChat).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.reChangePwd).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.reUs).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rePrivacy).getVisibility());

        click(main, R.id.reReportAccount);
        assertEquals(ReportAccountListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.reAbout);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.reChat);
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The chat row asks for all chats with type "ALL", and the chat list then loads two
        // entries.
        assertEquals("ALL", chat.getStringExtra("type"));
        ChatListActivity chats = start(ChatListActivity.class, chat);
        idleUntil(() -> ((ListView) chats.findViewById(R.id.lvChat)).getCount() == 2);

        click(main, R.id.reUpdate);
        // the loading dialog shows first, then the offer of the newer version
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("最新版本 V5.0.7"));
    }

    /** The app as built for C000041, whose privacy page is under http_url. */
    public static class C000041 extends AppContext {
        @Override
        public String getCompID() {
            // Only the company id differs from the real application, and it is enough to change
            // the rows and URLs the More tab uses.
            return "C000041";
        }
    }

    @Test
    @Config(application = C000041.class)
    public void anotherCompanySeesItsPrivacyPageAndNoChat() throws Exception {
        MainActivity main = more();
        // For C000041 the chat row is hidden, and the privacy row opens a WebViewActivity.
        assertEquals(View.GONE, main.findViewById(R.id.reChat).getVisibility());
        click(main, R.id.rePrivacy);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The URL contains the company id twice, in the folder and in the file name. The next line
        // opens a real HTTP connection, so the local server must serve that page.
        assertEquals("http://localhost:8089/Files/confer/C000041/C000041V1.html", privacy.getStringExtra("URL"));
        assertEquals(200, ((HttpURLConnection) new URL(privacy.getStringExtra("URL")).openConnection()).getResponseCode());
    }

    @Test
    public void changedPasswordIsNeededToLogIn() {
        MainActivity main = more();
        click(main, R.id.reChangePwd);
        ChangePasswordActivity change = start(ChangePasswordActivity.class, shadowOf(main).getNextStartedActivity());
        // A wrong old password is refused with a toast. After the right one is typed, the change
        // succeeds, the screen finishes, and the new password is used to log in.
        type(change, R.id.txtOldPwd, "Wrong1234");
        type(change, R.id.txtPwd, "Newpass123");
        type(change, R.id.txtPwd2, "Newpass123");
        click(change, R.id.btnConfirm);
        assertToast("原密码错误");
        type(change, R.id.txtOldPwd, "Abc12345");
        click(change, R.id.btnConfirm);
        assertToast("密码修改成功");
        assertTrue(change.isFinishing());
        login("zhangsan", "Newpass123");
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        MainActivity main = more();
        // The log entry of the current session is found by the session's SYSV_KY. With LOGOUT set
        // to "Y", logout fails with the "login info does not exist" toast and main stays open.
        // Once the mark is removed, logout clears the user info and returns to LoginActivity.
        JSONObject log = server.store().find("loginLogs", "SYSV_KY", app().getLog().getSYSV_KY());
        log.put("LOGOUT", "Y");
        click(main, R.id.btnLogout);
        assertToast("登录信息不存在");
        assertFalse(main.isFinishing());

        log.remove("LOGOUT");
        click(main, R.id.btnLogout);
        idleUntil(() -> app().getUserInfo() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelledAccountClosesMainAndCannotLogIn() throws Exception {
        MainActivity main = more();
        click(main, R.id.reLogout);
        // Main starts the cancel screen for a result, so the request is read from the for-result
        // queue and reused below to deliver the result.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        LogoutActivity logout = start(LogoutActivity.class, request);
        // The cancel button starts disabled and becomes enabled later without any input; the wait
        // covers that delay.
        assertFalse(logout.findViewById(R.id.btnLogout).isEnabled());
        idleUntil(() -> logout.findViewById(R.id.btnLogout).isEnabled());
        click(logout, R.id.btnLogout);
        assertToast("注销用户成功");
        // Idling the main looper for a second lets delayed work after the success toast run, and
        // that work sets result code 9.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(9, shadowOf(logout).getResultCode());

        // Result code 9 delivered to main makes it finish; afterwards the old credentials are
        // refused at login.
        shadowOf(main).receiveResult(request, 9, null);
        assertTrue(main.isFinishing());

        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.txtUID, "zhangsan");
        type(login, R.id.txtPwd, "Abc12345");
        ((CheckBox) login.findViewById(R.id.cbPolicy)).setChecked(true);
        click(login, R.id.btnLogin);
        assertToast("用户名或密码错误");
    }

    @Test
    public void fingerprintSwitchRulesAndLogin() {
        MainActivity main = more();
        // The service shadows let the test set hardware support, lock-screen security and the
        // number of enrolled fingerprints.
        ShadowFingerprintManager fingerprint = Shadow.extract(main.getSystemService(FingerprintManager.class));
        ShadowKeyguardManager keyguard = Shadow.extract(main.getSystemService(KeyguardManager.class));
        // Three preconditions are checked in order: no hardware, no secure lock screen, then zero
        // fingerprints. Each one only shows its toast.
        fingerprint.setIsHardwareDetected(false);
        click(main, R.id.fingerPrint);
        assertToast("您的手机暂不支持指纹识别");
        fingerprint.setIsHardwareDetected(true);
        keyguard.setIsKeyguardSecure(false);
        click(main, R.id.fingerPrint);
        assertToast("您还未设置锁屏，请先设置锁屏并添加一个指纹");
        keyguard.setIsKeyguardSecure(true);
        fingerprint.setDefaultFingerprints(0);
        click(main, R.id.fingerPrint);
        assertToast("您至少需要在系统设置中添加一个指纹");

        // With one enrolled fingerprint the switch shows a dialog, and confirming it turns
        // fingerprint login on.
        fingerprint.setDefaultFingerprints(1);
        click(main, R.id.fingerPrint);
        confirmDialog();
        assertToast("指纹登录已开启");
        assertTrue(app().getReference().getLoginByFigurePrint());
        // The value saved under FIGURE_PRINT_PWD in the "ehealth" preferences differs from the
        // user's USUS_PWD.
        assertTrue(!app().getSharedPreferences("ehealth", 0).getString("FIGURE_PRINT_PWD", "").equals(app().getUserInfo().getUSUS_PWD()));

        LoginActivity login = start(LoginActivity.class, null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.imgFigurePrint).getVisibility());
        login.findViewById(R.id.imgFigurePrint).performClick();
        // The fingerprint icon starts an authentication, and authenticationSucceeds completes it,
        // which logs in and starts MainActivity.
        fingerprint.authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());

        // Pressing the switch again and confirming turns fingerprint login off and clears the
        // stored flag.
        click(main, R.id.fingerPrint);
        confirmDialog();
        assertToast("指纹登录已关闭");
        assertFalse(app().getReference().getLoginByFigurePrint());
    }
}
