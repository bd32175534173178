package com.galdador.ehealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.app.AppContext;
import com.galdador.model.TUserInfo;
import com.galdador.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the stub server on the port of http_url, idling the main looper until a
 * network answer lands, typing, clicking, and logging in through the app's own loginNew.
 */
public abstract class TestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // The port must match the port in http_url. One server is shared by all tests of a class.
        server = StubServer.start(8089);
    }

    /** Each test starts from the seed, with an empty key store. */
    @Before
    public void resetServer() {
        // JUnit runs superclass @Before methods before subclass ones, so this reset comes before
        // PHTestSupport logs in.
        server.reset();
        AndroidKeyStoreStandIn.install();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (network calls answer on Schedulers.io()). */
    protected static void idleUntil(BooleanSupplier condition) {
        // Waits up to 10 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before checking, so callbacks already posted run before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until the latest toast says the expected text (a network answer may come first). */
    protected static void assertToast(String expected) {
        try {
            idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Rethrown with the actual latest toast, which reads null if no toast was shown.
            throw new AssertionError("expected toast <" + expected + "> but was <" + ShadowToast.getTextOfLatestToast() + ">");
        }
    }

    /** Idles until the activity starts another one, and returns that intent. */
    protected static Intent awaitStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Peek waits without consuming; get then removes the intent, so the next call sees the
        // start after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sets text directly, without focus changes or key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs main-looper work that is due now. Network answers arriving later need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup drives the activity through create, start, resume and visible.
        return controller.setup().get();
    }

    /** Logs in through AppApi.loginNew as the app does, so the token and user are kept in AppContext. */
    protected static TUserInfo login(String userID, String password) {
        // Atomic holders because the callbacks may run on another thread.
        AtomicReference<TUserInfo> user = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        AppApi.getInstance().loginNew(new rx.Subscriber<TUserInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onNext(TUserInfo u) {
                user.set(u);
            }
        }, userID, com.galdador.utils.MD5Utils.md5Encode(password));
        // Waits for onNext or onError. A call that completes with no item ends in the 10 s
        // timeout.
        idleUntil(() -> user.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return user.get();
    }

    protected static AppContext app() {
        return AppContext.getInstance();
    }
}
