package com.galdador.ehealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Tests of company PH's screens: the app as built for PH (comp_id "PH"), the PH clerk phadmin
 * logged in before each test (TestSupport reloads the seed). Requests run as they are made, so a
 * screen's answers land in order on the next idle.
 */
@Config(application = PHTestSupport.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PHTestSupport extends TestSupport {

    public static class App extends AppContext {
        @Override
        public String getCompID() {
            // Only the company id is overridden; everything else in AppContext runs unchanged.
            return "PH";
        }
    }

    @Before
    public void loginAsPHClerk() {
        // IO work runs inline on the calling thread, so requests finish in the order they are
        // made. It is set before login so the login request runs inline too.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        login("phadmin", "Ph123456");
    }

    @After
    public void resetSchedulers() {
        // Restores the default hooks so that later test classes get real schedulers back.
        RxJavaHooks.reset();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Row i of a list, drawn by its adapter. */
    protected static View row(ListView list, int i) {
        // Builds a fresh row each call (no convertView), so it shows the adapter's current data
        // rather than what is on screen.
        return list.getAdapter().getView(i, null, list);
    }

    /** Clicks the item of the latest select dialog that reads text. */
    protected static void pick(String text) {
        // Only the most recent dialog is searched.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Exact match on item text. If it is missing, the assert message is the text that was
        // looked for.
        int i = Arrays.asList(dialog.getItems()).indexOf(text);
        assertTrue(text, i >= 0);
        dialog.clickOnItem(i);
    }
}
