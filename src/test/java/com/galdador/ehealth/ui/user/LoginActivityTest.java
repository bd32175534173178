/*
 * Robolectric tests of the login screen, using the TestSupport helpers to start screens, type,
 * click and read toasts. A correct login opens MainActivity, stores the user in the application,
 * and leads to a module list. Each wrong or missing input is refused with its own toast, and no
 * user is stored. A remembered login fills both fields on the next start. MainActivity opened with
 * no login sends the user to LoginActivity and finishes.
 */
package com.galdador.ehealth.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    /**
     * Gives a valid-looking form with the policy box ticked, so each test only changes what it
     * wants refused.
     */
    private LoginActivity fill(String id, String pwd) {
        LoginActivity activity = start(LoginActivity.class, null);
        type(activity, R.id.txtUID, id);
        type(activity, R.id.txtPwd, pwd);
        ((android.widget.CheckBox) activity.findViewById(R.id.cbPolicy)).setChecked(true);
        return activity;
    }

    @Test
    public void loginReachesMainWithTheCompanysModules() {
        LoginActivity activity = fill("zhangsan", "Abc12345");
        click(activity, R.id.btnLogin);
        Intent next = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login stores the typed id as USUS_ID in the application's user info.
        assertEquals("zhangsan", app().getUserInfo().getUSUS_ID());

        // MainActivity is started with the very Intent the login produced.
        MainActivity main = start(MainActivity.class, next);
        ListView modules = (ListView) main.findViewById(R.id.lvModules);
        // The first row must equal the first entry of app().getHealthModules(), so the list
        // follows that order.
        assertTrue(modules.getCount() >= 10);
        assertEquals(app().getHealthModules().get(0).getFUNC_NAME(), modules.getItemAtPosition(0));
    }

    @Test
    public void wrongPasswordEmptyFieldsAndUntickedPolicyAreRefused() {
        LoginActivity activity = fill("zhangsan", "wrong-password");
        click(activity, R.id.btnLogin);
        assertToast("用户名或密码错误");
        // A refused login neither starts another screen nor stores a user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(app().getUserInfo());

        // The same activity is reused, so each step breaks one input while the others are valid
        // again. The order is empty id, then empty password, then unticked policy.
        type(activity, R.id.txtUID, "");
        click(activity, R.id.btnLogin);
        assertToast("请输入用户名！");

        type(activity, R.id.txtUID, "zhangsan");
        type(activity, R.id.txtPwd, "");
        click(activity, R.id.btnLogin);
        assertToast("请输入密码！");

        type(activity, R.id.txtPwd, "Abc12345");
        ((android.widget.CheckBox) activity.findViewById(R.id.cbPolicy)).setChecked(false);
        click(activity, R.id.btnLogin);
        assertToast("请阅读并同意用户协议和隐私政策！");
    }

    @Test
    public void rememberedUserIsFilledOnStart() {
        LoginActivity activity = fill("zhangsan", "Abc12345");
        ((android.widget.CheckBox) activity.findViewById(R.id.chkRemember)).setChecked(true);
        click(activity, R.id.btnLogin);
        awaitStarted(activity);

        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("zhangsan", ((android.widget.TextView) again.findViewById(R.id.txtUID)).getText().toString());
        assertEquals("Abc12345", ((android.widget.TextView) again.findViewById(R.id.txtPwd)).getText().toString());
        // the preferences file holds the password only encrypted
        assertTrue(!app().getSharedPreferences("ehealth", 0).getString("USUS_PWD", "").contains("Abc12345"));
        assertEquals("V5.0.6", ((android.widget.TextView) again.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // Robolectric gives each test a fresh application, so no user is logged in here.
        MainActivity main = start(MainActivity.class, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
