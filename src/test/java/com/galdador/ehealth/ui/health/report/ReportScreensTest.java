/*
 * Tests for the claim notice, the report guide, a report's progress, and direct AppApi calls the
 * server refuses by queue code. The static helpers are shared with other tests. pick and
 * confirmDialog act on the latest AlertDialog. sign draws a stroke on SignatureActivity and
 * returns its result intent. call turns a subscriber-based AppApi method into a value the test can
 * assert on. The notice test uploads first without a session and then with one. Every test logs in
 * first through logIn.
 */
package com.galdador.ehealth.ui.health.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.api.ApiException;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.autherization.view.NotificationActivity;
import com.galdador.ehealth.autherization.view.SignatureActivity;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.model.TReportCaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import rx.Subscriber;

/** The claim notice, the guide, a report's progress, and the server's rules on queue codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportScreensTest extends TestSupport {

    /**
     * signedNoticeIsRenderedAndUploaded drops this session with server.reset() and logs in again
     * partway through.
     */
    @Before
    public void logIn() {
        login("zhangsan", "Abc12345");
    }

    /** Picks item i of the select dialog the last click opened. */
    static void pick(int i) {
        // Needs a dialog to have been shown; otherwise the latest dialog is null and this throws.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    static void confirmDialog() {
        // Package-visible and static so ReportListTest can confirm its delete dialogs with it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Draws a stroke on the signature pad and saves it; returns the screen's result. */
    static Intent sign(Intent signIntent) {
        SignatureActivity pad = start(SignatureActivity.class, signIntent);
        View view = pad.findViewById(R.id.signView);
        // All three events share downTime t and move forward in eventTime: down at (10,10), move
        // to (80,40), up at (120,30), giving a two-segment stroke on the pad before saving.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 30, 0));
        click(pad, R.id.btnSave);
        // Saving ends the pad with result code 999; the notice test passes the same code back
        // through receiveResult.
        assertEquals(999, shadowOf(pad).getResultCode());
        return shadowOf(pad).getResultIntent();
    }

    /** Runs an AppApi call and returns what it hands its subscriber, or the error. */
    static <T> Object call(Consumer<Subscriber<T>> api) {
        // The anonymous subscriber may run on another thread; the AtomicReference carries its
        // value back to the test thread.
        AtomicReference<Object> result = new AtomicReference<>();
        // onNext and onError both fill the same slot, so the result is either the value or the
        // Throwable. onCompleted does nothing, so a call that completes without emitting leaves
        // the slot null and the wait below never succeeds.
        api.accept(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        // The caller casts the result to the expected type: ResultResponse for the delete calls,
        // ApiException for refused save and submit.
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void signedNoticeIsRenderedAndUploaded() {
        NotificationActivity notice = start(NotificationActivity.class, null);
        // Confirming before signing only shows the request to sign; nothing is uploaded.
        click(notice, R.id.btn_auCheck);
        assertToast("申请人请签名。");
        click(notice, R.id.btn_signature);
        Intent signIntent = shadowOf(notice).getNextStartedActivity();
        // The signature intent and its result go back to the notice with code 999. After that the
        // confirm button shows the submit label.
        shadowOf(notice).receiveResult(signIntent, 999, sign(signIntent));
        assertEquals("确认提交", ((Button) notice.findViewById(R.id.btn_auCheck)).getText().toString());
        // with the session gone the upload fails: no success is shown and the notice can be sent again
        server.reset();
        click(notice, R.id.btn_auCheck);
        // (an upload screen of an earlier test, still on the event bus, may toast after it)
        idleUntil(() -> ShadowToast.showedToast("告知书上传失败：请先登录"));
        // After the failed upload the progress label stays hidden and the notice layout stays
        // visible, so the same button can be pressed again.
        assertEquals(View.GONE, notice.findViewById(R.id.percent_sign).getVisibility());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.linearLayout).getVisibility());
        login("zhangsan", "Abc12345");
        click(notice, R.id.btn_auCheck);
        // The label is read as a CharSequence and compared with contentEquals, so a styled or
        // non-String text still matches.
        idleUntil(() -> "已上传".contentEquals(((android.widget.TextView) notice.findViewById(R.id.percent_sign)).getText()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("告知书上传成功，点击关闭", shadowOf(done).getMessage().toString());
        // Pressing the success dialog's positive button finishes the notice screen.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(notice::isFinishing);
        // The stored image is of type SIGN, belongs to user U0001 and has no report key; the
        // user's NOTICE_SIGN_FLAG becomes "Y".
        JSONObject image = server.store().find("reportImages", "USUS_KY", "U0001");
        assertEquals("SIGN", image.getString("IMG_TYPE"));
        assertNull(image.getString("REPT_KY"));
        assertEquals("Y", server.store().userByKey("U0001").getString("NOTICE_SIGN_FLAG"));
    }

    @Test
    public void guideAndProgressScreens() {
        // The same intent is reused and only ReportType changes: "Report" gives 10 guide pages and
        // "FundReport" gives 9.
        Intent guide = new Intent().putExtra("COMPID", "C000001").putExtra("ReportType", "Report");
        ReportGuardActivity guard = start(ReportGuardActivity.class, guide);
        assertEquals(10, ((ViewPager) guard.findViewById(R.id.vPager)).getAdapter().getCount());
        guide.putExtra("ReportType", "FundReport");
        assertEquals(9, ((ViewPager) start(ReportGuardActivity.class, guide).findViewById(R.id.vPager)).getAdapter().getCount());

        // The failed report R000003 has three progress steps, and the last one carries the failed
        // first-review text.
        ReportProgressActivity progress = start(ReportProgressActivity.class, new Intent().putExtra("REPT_KY", "R000003"));
        ListView steps = (ListView) progress.findViewById(R.id.lstProgress);
        idleUntil(() -> steps.getAdapter() != null);
        assertEquals(3, steps.getCount());
        assertTrue(steps.getItemAtPosition(2).toString().contains("初审未通过"));
    }

    @Test
    public void serverRulesOnQueueCodes() {
        AppApi api = AppApi.getInstance();
        // a reported case (Q1011) outside a batch, and a draft as a failed one, are not deleted
        assertEquals(3, ((ResultResponse) ReportScreensTest.<ResultResponse>call(s -> api.deleteReport(s, "R000002"))).getResult().getResultCode());
        assertEquals(3, ((ResultResponse) ReportScreensTest.<ResultResponse>call(s -> api.deleteFailedReport(s, "R000001"))).getResult().getResultCode());
        // deleteFailedReport removes the failed R000003 but refuses the draft R000001 just above.
        assertEquals(0, ((ResultResponse) ReportScreensTest.<ResultResponse>call(s -> api.deleteFailedReport(s, "R000003"))).getResult().getResultCode());
        assertNull(server.store().find("reports", "REPT_KY", "R000003"));
        // a submitted case is not changed; a draft without images is not submitted
        TReportCaseInfo reported = new TReportCaseInfo();
        reported.setREPT_KY("R000002");
        reported.setAPPL_AMT("1");
        // Refused saves and submits reach onError as an ApiException carrying the server's message
        // text.
        assertEquals("该报案已提交，不能修改", ((ApiException) ReportScreensTest.<TReportCaseInfo>call(s -> api.saveReport(s, reported))).getMessage());
        assertEquals("请上传影像资料", ((ApiException) ReportScreensTest.<TReportCaseInfo>call(s -> api.submitReport(s, "R000001"))).getMessage());
        // The refused submit leaves the draft's queue code at Q1001.
        assertEquals("Q1001", server.store().find("reports", "REPT_KY", "R000001").getString("QUEUE_CODE"));
    }
}
