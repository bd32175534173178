/*
 * Exercises a claim batch's case list and the case form reached from it, under Robolectric against
 * the server's store. Each test opens BatchReportListActivity with an intent built by batch. It
 * then waits through cases until the list holds the expected number of rows, and acts through
 * long-press menus, buttons and the filter radio buttons. Each following screen is started by hand
 * from the intent the previous one launched, and results go back through receiveResult. One test
 * edits stored reports before any list is started, so that the lists load the changed records.
 */
package com.galdador.ehealth.ui.health.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdador.ehealth.PHTestSupport;
import com.galdador.ehealth.R;
import com.galdador.ehealth.autherization.view.AutherizationActivity;
import com.galdador.ehealth.ui.health.batch.QRCodeActivity;
import com.galdador.ehealth.ui.health.quickFund.FundAccountActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.model.TReportCaseInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cases of a batch (filter, counter, QR, delete, confirm, read-only) and registering a case. */
@RunWith(RobolectricTestRunner.class)
public class BatchReportTest extends PHTestSupport {

    /**
     * CLBC_ID takes the seventh character of ky, so ky needs at least seven characters. For
     * example, "B000001" gives charAt(6) '1' and CLBC_ID "PC000001", the id the final screen
     * prints later.
     */
    private static Intent batch(String ky, String count, String type) {
        return new Intent().putExtra("CLBC_ID", "PC00000" + ky.charAt(6)).putExtra("CLBC_KY", ky)
                .putExtra("CLBC_ORI_CLAIM_CNT", count).putExtra("CREATE_COMMENT", type);
    }

    /**
     * Blocks until the adapter exists and holds exactly count rows. A call after a filter change
     * or a delete therefore waits for the reload instead of reading the old rows. It returns the
     * same ListView each time.
     */
    private static ListView cases(BatchReportListActivity a, int count) {
        ListView list = (ListView) a.findViewById(R.id.list1);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Long-presses row i through the list's own listener, passing i as both position and id, then
     * picks the menu entry by its label.
     */
    private static void menu(ListView list, int i, String item) {
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, i), i, i);
        pick(item);
    }

    private static String mention(BatchReportListActivity a) {
        return text(a, R.id.tvBatchCaseMention);
    }

    /**
     * Copies the bitmap into one int array row by row, using the width as the stride. The pixels
     * are then binarised and ZXing's QRCodeReader looks for a code; it throws if none can be read.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void casesAreFilteredCountedShownAsQrDeletedAndTheBatchConfirmed() throws Exception {
        BatchReportListActivity a = start(BatchReportListActivity.class, batch("B000001", "2", "个案"));
        ListView list = cases(a, 2);
        // The counter reports two cases needed and one already completed.
        assertEquals("该批次需报案 2 份，已完成报案 1 份", mention(a));
        // radio2 narrows the list to the unfinished cases, here only the one with queue code
        // Q1001.
        a.findViewById(R.id.radio2).performClick();
        list = cases(a, 1);
        assertEquals("Q1001", ((TReportCaseInfo) list.getAdapter().getItem(0)).getQUEUE_CODE());

        // Confirming is refused while an unfinished case remains in the batch.
        click(a, R.id.btnConfirm);
        assertToast("该批次还有未完成的报案，请完成或删除后再确认");

        a.findViewById(R.id.radio0).performClick();
        list = cases(a, 2);
        // The QR screen must show an image that decodes back to exactly the text passed in its
        // intent, and that text contains R2024050601.
        menu(list, 0, "查看案件二维码");
        Intent qr = shadowOf(a).getNextStartedActivity();
        QRCodeActivity qrActivity = start(QRCodeActivity.class, qr);
        ImageView image = (ImageView) qrActivity.findViewById(R.id.ivQRCode);
        assertEquals(qr.getStringExtra("QrcodeText"), decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        assertTrue(qr.getStringExtra("QrcodeText").contains("R2024050601"));

        // deleting the submitted (Q1011) case lowers the completed count; then the unfinished one
        menu(list, 0, "删除案件");
        // Deleting asks first, and pressing the positive button of the latest dialog carries it
        // out; the count then falls from 1 to 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        list = cases(a, 1);
        assertEquals("该批次需报案 2 份，已完成报案 0 份", mention(a));
        menu(list, 0, "删除案件");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With both cases gone the list is empty, so confirming now succeeds and the bottom bar is
        // hidden.
        cases(a, 0);

        click(a, R.id.btnConfirm);
        assertToast("批次确认成功！");
        assertEquals(View.GONE, a.findViewById(R.id.layBottom).getVisibility());
    }

    @Test
    public void confirmedBatchIsReadOnly() {
        // a tap opens a case read-only when it has no queue code yet, and in a submitted batch also
        // when it is unfinished
        server.store().find("reports", "REPT_KY", "PHR0001").remove("QUEUE_CODE");
        // Both stored reports lose their queue code before any list is started, so every list
        // below loads them without one.
        server.store().find("reports", "REPT_KY", "PHR0003").remove("QUEUE_CODE");
        BatchReportListActivity openBatch = start(BatchReportListActivity.class, batch("B000001", "2", "个案"));
        ListView rows = cases(openBatch, 2);
        // Row 0 of the open batch now has no queue code, so a tap opens it in read mode.
        rows.performItemClick(row(rows, 0), 0, 0);
        assertEquals("read", shadowOf(openBatch).getNextStartedActivity().getStringExtra("type"));
        // REPT_ENABLE "N" marks the batch as submitted, and there even the unfinished row 1 opens
        // in read mode.
        BatchReportListActivity submitted = start(BatchReportListActivity.class, batch("B000001", "2", "个案").putExtra("REPT_ENABLE", "N"));
        ListView unfinished = cases(submitted, 2);
        unfinished.performItemClick(row(unfinished, 1), 1, 1);
        assertEquals("read", shadowOf(submitted).getNextStartedActivity().getStringExtra("type"));

        // A submitted quick-fund batch hides both the bottom bar and the counter, and refuses to
        // delete its case.
        BatchReportListActivity a = start(BatchReportListActivity.class, batch("B000002", "1", "闪赔").putExtra("REPT_ENABLE", "N"));
        ListView list = cases(a, 1);
        assertEquals(View.GONE, a.findViewById(R.id.layBottom).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_mention).getVisibility());
        menu(list, 0, "删除案件");
        assertToast("已提交案件无法删除");
        menu(list, 0, "查看案件信息");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("read", open.getStringExtra("type"));

        // Read mode disables the form fields. Next still leads on to FundAccountActivity, whose
        // own next only reports that the case is still being handled.
        BatchReportActivity report = start(BatchReportActivity.class, open);
        assertTrue(!report.findViewById(R.id.edtAPPLY_NAME).isEnabled());
        click(report, R.id.btnNext);
        Intent account = shadowOf(report).getNextStartedActivity();
        assertEquals(FundAccountActivity.class.getName(), account.getComponent().getClassName());
        click(start(FundAccountActivity.class, account), R.id.btnNext);
        assertToast("案件正在处理中，请稍后查看");
    }

    @Test
    public void newCaseFindsTheApplicantsMembersAndIsSaved() {
        BatchReportListActivity a = start(BatchReportListActivity.class, batch("B000001", "2", "个案"));
        cases(a, 2);
        // btnReg opens a blank case form for this batch.
        click(a, R.id.btnReg);
        BatchReportActivity report = start(BatchReportActivity.class, shadowOf(a).getNextStartedActivity());
        click(report, R.id.btnNext);
        // Validation checks the applicant's name before any other field.
        assertToast("请输入申请人姓名");
        type(report, R.id.edtAPPLY_NAME, "钱进");
        type(report, R.id.edtAPPLY_CERT_NO, "310101198207074321");
        // Searching by name and certificate number lists the applicant's members in a dialog.
        // Picking item 1 fills in the member name.
        click(report, R.id.btnSearch);
        ShadowAlertDialog members = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        members.clickOnItem(1);
        assertEquals("钱小雨", text(report, R.id.edtMEME_NAME));
        // Once a member is chosen, the next missing field reported is the visit type.
        click(report, R.id.btnNext);
        assertToast("请选择就诊类型");
        click(report, R.id.llCaseType);
        pick("外购药");
        type(report, R.id.etxtAPPL_AMT, "58.00");
        type(report, R.id.etxtIMG_COUNT, "3");
        click(report, R.id.btnNext);
        // The save runs asynchronously, so the upload screen's intent is awaited. The case it
        // carries belongs to batch B000001, and the store keeps the image count as the string "3".
        Intent upload = awaitStarted(report);
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        TReportCaseInfo saved = (TReportCaseInfo) upload.getSerializableExtra("TReportCaseInfo");
        assertEquals("B000001", saved.getCLBC_KY());
        assertEquals("3", server.store().find("reports", "REPT_KY", saved.getREPT_KY()).getString("IMG_COUNT"));

        // back on the list the new case is there and unfinished
        a.findViewById(R.id.radio2).performClick();
        // The list behind the form now shows two unfinished cases, with the new one second.
        ListView list = cases(a, 2);
        assertEquals("钱小雨", ((TReportCaseInfo) list.getAdapter().getItem(1)).getMEME_NAME());
    }

    @Test
    public void batchCaseIsSubmittedAndTheFinalScreenReturnsToTheCompletedBatch() throws Exception {
        BatchReportListActivity a = start(BatchReportListActivity.class, batch("B000001", "2", "个案"));
        ListView list = cases(a, 2);
        // Row 1 is the unfinished case, and tapping it opens the editable form.
        list.performItemClick(row(list, 1), 1, 1);
        BatchReportActivity report = start(BatchReportActivity.class, shadowOf(a).getNextStartedActivity());
        click(report, R.id.btnNext);
        UploadActivity upload = start(UploadActivity.class, awaitStarted(report));
        // The upload screen first shows four rows. After a picture is added through the header at
        // row 1 there are five, and the wait ends once row 2's image path is empty.
        idleUntil(() -> ReportFlowTest.uploads(upload).size() == 4);
        ReportFlowTest.pictureOnDevice();
        ListView rows = (ListView) upload.findViewById(R.id.lstUpload);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btnAddImage).performClick();
        ReportScreensTest.pick(1);
        idleUntil(() -> ReportFlowTest.uploads(upload).size() == 5 && ReportFlowTest.uploads(upload).get(2).getImagePath().isEmpty());
        click(upload, R.id.btnNext);
        // the case's payee account was entered before
        ReportAccountActivity account = start(ReportAccountActivity.class, shadowOf(upload).getNextStartedActivity());
        // Next on the account screen goes on with the stored payee account.
        click(account, R.id.btnNext);
        ReportInfoConfirmActivity confirm = start(ReportInfoConfirmActivity.class, awaitStarted(account));
        click(confirm, R.id.btnNext);
        AutherizationActivity auth = start(AutherizationActivity.class, shadowOf(confirm).getNextStartedActivity());
        // The authorisation screen first starts another activity. It is answered with
        // RESULT_CANCELED and no data before the signature step.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        click(auth, R.id.btn_signature);
        Intent signIntent = shadowOf(auth).getNextStartedActivity();
        // The signature comes back with result code 999 and the data that ReportScreensTest.sign
        // builds from the signature request.
        shadowOf(auth).receiveResult(signIntent, 999, ReportScreensTest.sign(signIntent));
        click(auth, R.id.btn_auCheck);

        // PH: the final screen prints the case label and returns to the batch, now complete
        ReportFinalActivity done = start(ReportFinalActivity.class, awaitStarted(auth));
        // Both cases of PC000001 are now reported, so the final text says the batch is complete
        // and the print button shows.
        assertTrue(text(done, R.id.tvID).contains("批次 PC000001 需报案 2 份，已报案 2 份，该批次已完成报案"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.btnPrint).getVisibility());
        // Submitting finishes both the form and the list behind it. Closing the final screen
        // reopens the list for the same batch with REPT_ENABLE "N".
        assertTrue(report.isFinishing() && a.isFinishing());
        click(done, R.id.btnClose);
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(BatchReportListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("B000001", back.getStringExtra("CLBC_KY"));
        assertEquals("N", back.getStringExtra("REPT_ENABLE"));
    }
}
