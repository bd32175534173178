/*
 * Tests for the account flows, each starting from its first screen. Registration runs across
 * RegisterActivity, SecondActivity and ThirdActivity, with each step's validation messages
 * checked. Password recovery works from name and ID number. A flagged user is sent to
 * LoginCheckActivity at login and must verify their identity and choose a new id and password. The
 * helpers loginReachesMain, secondStep and fillSecond share the repeated steps. Every successful
 * flow ends with a login using the new credentials that must reach MainActivity.
 */
package com.galdador.ehealth.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.utils.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register, find password, verify the user and reset id/password, each from its real start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

    private static void loginReachesMain(String id, String pwd) {
        // Starts a fresh login screen and ticks the policy checkbox before pressing login;
        // awaitStarted waits for the screen that login starts.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.txtUID, id);
        type(login, R.id.txtPwd, pwd);
        ((CheckBox) login.findViewById(R.id.cbPolicy)).setChecked(true);
        click(login, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    private static SecondActivity secondStep() {
        // Registers with a name and ID number not yet used. The next step starts after the check,
        // so awaitStarted waits for it.
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.txtName, "王五");
        type(register, R.id.txtVIPID, "110101199203035678");
        click(register, R.id.btnNext);
        Intent second = awaitStarted(register);
        assertEquals(SecondActivity.class.getName(), second.getComponent().getClassName());
        return start(SecondActivity.class, second);
    }

    /**
     * The last field takes the verification code that the Code singleton currently holds.
     */
    private static void fillSecond(Activity a, String id, String pwd, String pwd2, String code) {
        type(a, R.id.txtUID, id);
        type(a, R.id.txtPwd, pwd);
        type(a, R.id.txtPwd2, pwd2);
        type(a, R.id.txtChk, code);
    }

    @Test
    public void registeredUserCanLogIn() {
        SecondActivity second = secondStep();
        // The code is lowercased here, so the check accepts the code in either case.
        fillSecond(second, "wangwu01", "Wangwu123", "Wangwu123", Code.getInstance().getCode().toLowerCase());
        click(second, R.id.btnNext);
        Intent third = shadowOf(second).getNextStartedActivity();
        assertEquals(ThirdActivity.class.getName(), third.getComponent().getClassName());

        ThirdActivity thirdActivity = start(ThirdActivity.class, third);
        type(thirdActivity, R.id.txtPhone, "13800138000");
        type(thirdActivity, R.id.txtEMail, "wangwu@example.com");
        // The address contains double quotes and must be stored unchanged in USUS_ADDR.
        type(thirdActivity, R.id.txtAddr, "北京市东城区\"幸福里\"1号");
        type(thirdActivity, R.id.txtZip, "100010");
        click(thirdActivity, R.id.btnConfirm);
        assertToast("注册成功，请登录!");
        assertEquals("北京市东城区\"幸福里\"1号", server.store().userById("wangwu01").getString("USUS_ADDR"));
        assertEquals(Activity.RESULT_OK, shadowOf(thirdActivity).getResultCode());

        loginReachesMain("wangwu01", "Wangwu123");
    }

    @Test
    public void registrationFormRules() {
        RegisterActivity register = start(RegisterActivity.class, null);
        // The first press is missing the ID number. The second uses zhangsan's ID number and is
        // refused as already registered.
        type(register, R.id.txtName, "张三");
        click(register, R.id.btnNext);
        assertToast("请输入证件号！");
        type(register, R.id.txtVIPID, "110101199001011234");
        click(register, R.id.btnNext);
        assertToast("该用户已注册");

        SecondActivity second = secondStep();
        // The code as held is the valid one; code + "X" is the wrong one used below.
        String code = Code.getInstance().getCode();
        fillSecond(second, "", "Wangwu123", "Wangwu123", code);
        click(second, R.id.btnNext);
        assertToast("请输入用户名！");
        fillSecond(second, "wangwu01", "Wangwu123", "Wangwu124", code);
        click(second, R.id.btnNext);
        assertToast("两次输入密码不一致，请重试！");
        fillSecond(second, "wangwu01", "Wangwu123", "Wangwu123", code + "X");
        click(second, R.id.btnNext);
        assertToast("验证码错误！");
        // "wang" has 4 characters, under the minimum of 6.
        fillSecond(second, "wang", "Wangwu123", "Wangwu123", code);
        click(second, R.id.btnNext);
        assertToast("用户名至少为6位字母数字组合！");
        // None of the refused attempts started the third step.
        assertNull(shadowOf(second).getNextStartedActivity());

        fillSecond(second, "wangwu01", "Wangwu123", "Wangwu123", code);
        click(second, R.id.btnNext);
        ThirdActivity third = start(ThirdActivity.class, shadowOf(second).getNextStartedActivity());
        // A five-digit phone number is refused, and the third step stays open.
        type(third, R.id.txtPhone, "12345");
        type(third, R.id.txtEMail, "wangwu@example.com");
        type(third, R.id.txtAddr, "北京市东城区");
        type(third, R.id.txtZip, "100010");
        click(third, R.id.btnConfirm);
        assertToast("手机号格式错误!");
        assertTrue(!third.isFinishing());
    }

    @Test
    public void foundPasswordIsSetAndUsable() {
        FindPasswordActivity find = start(FindPasswordActivity.class, null);
        type(find, R.id.txtName, "张三");
        type(find, R.id.txtVIPID, "110101199001011234");
        click(find, R.id.btnNext);
        Intent next = awaitStarted(find);
        assertEquals(FindPwdSecondActivity.class.getName(), next.getComponent().getClassName());

        FindPwdSecondActivity second = start(FindPwdSecondActivity.class, next);
        // The recovery step shows the id "zhangsan", found from the name and ID number typed
        // before.
        assertEquals("zhangsan", ((android.widget.TextView) second.findViewById(R.id.txtUserID)).getText().toString());
        type(second, R.id.txtPwd, "Newpass123");
        type(second, R.id.txtPwd2, "Newpass12");
        click(second, R.id.btnNext);
        assertToast("两次输入密码不一致！");
        type(second, R.id.txtPwd2, "Newpass123");
        click(second, R.id.btnNext);
        assertToast("修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        loginReachesMain("zhangsan", "Newpass123");
    }

    @Test
    public void flaggedUserVerifiesAndResetsIdAndPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        // lisi01 is flagged: login goes to LoginCheckActivity and stores no user info.
        type(login, R.id.txtUID, "lisi01");
        type(login, R.id.txtPwd, "Lisi1234");
        ((CheckBox) login.findViewById(R.id.cbPolicy)).setChecked(true);
        click(login, R.id.btnLogin);
        Intent check = awaitStarted(login);
        assertEquals(LoginCheckActivity.class.getName(), check.getComponent().getClassName());
        assertNull(app().getUserInfo());

        LoginCheckActivity checkActivity = start(LoginCheckActivity.class, check);
        type(checkActivity, R.id.txtName, "李四");
        type(checkActivity, R.id.txtVIPID, "110101198502024321");
        click(checkActivity, R.id.btnNext);
        UpdateUserInfoActivity update = start(UpdateUserInfoActivity.class, awaitStarted(checkActivity));
        type(update, R.id.txtUserID, "lisi2024");
        // "lisi1234" has no uppercase letter, so it fails the strength rule; "Lisi54321" has 9
        // characters with uppercase, lowercase and digits.
        type(update, R.id.txtPwd, "lisi1234");
        type(update, R.id.txtPwd2, "lisi1234");
        click(update, R.id.btnNext);
        assertToast("密码必须包含大写字母、小写字母和数字，长度在8-16之间！");
        type(update, R.id.txtPwd, "Lisi54321");
        type(update, R.id.txtPwd2, "Lisi54321");
        click(update, R.id.btnNext);
        assertToast("修改成功");

        // the new id reaches the login screen below, and logging in with it opens the main screen
        assertEquals("lisi2024", ((android.widget.TextView) login.findViewById(R.id.txtUID)).getText().toString());
        // The new id typed on the update screen also appears in the login screen that is still
        // open below.
        loginReachesMain("lisi2024", "Lisi54321");
    }
}
