/*
 * Walks one new report through every screen after the @Before method logs in as zhangsan. The path
 * runs from the list's new button through the form, the image upload, the payee account with a
 * bank search, the confirmation and the authorisation, to the final screen. Each screen is started
 * from the intent the one before it launched. Asynchronous steps are waited on with idleUntil or
 * awaitStarted. The stored report is read from the server's store by its REPT_KY and checked after
 * saving and again after submission.
 */
package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.ui.health.report.ReportScreensTest.pick;
import static com.galdador.ehealth.ui.health.report.ReportScreensTest.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.autherization.view.AutherizationActivity;
import com.galdador.ehealth.autherization.view.NotificationActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.UploadAdapter;
import com.galdador.ehealth.ui.upload.model.UploadSection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** A new report from the list through its form, images, payee account, confirmation and authorisation to submission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportFlowTest extends TestSupport {

    @Before
    public void logIn() {
        login("zhangsan", "Abc12345");
    }

    /** A picture in the device's pictures folder, for the GalleryFinal stand-in to hand back. */
    static void pictureOnDevice() throws IOException {
        // The fixed file name means repeated calls overwrite the same file, and that name is later
        // expected as the uploaded image's name.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "invoice.jpg"))) {
            out.write(new byte[4096]);
        }
    }

    static List<UploadSection> uploads(UploadActivity upload) {
        // Reads the sections straight from the upload list's adapter, so callers see the rows it
        // currently holds.
        return ((UploadAdapter) ((ListView) upload.findViewById(R.id.lstUpload)).getAdapter()).getData();
    }

    @Test
    public void newReportIsSubmitted() throws IOException {
        ReportListActivity list = start(ReportListActivity.class, null);
        // Waits for the report list to load before pressing new.
        idleUntil(() -> ((ListView) list.findViewById(R.id.lstReport)).getAdapter() != null);
        click(list, R.id.btnNew);
        Intent formIntent = shadowOf(list).getNextStartedActivity();
        // The new button opens the form in create mode.
        assertEquals("create", formIntent.getStringExtra("Type"));

        // The form
        ReportActivity form = start(ReportActivity.class, formIntent);
        type(form, R.id.etxtMEME_NAME, "张三");
        // Searching by the member's name fills in the certificate number.
        click(form, R.id.btnSearch);
        assertEquals("110101199001011234", ((android.widget.TextView) form.findViewById(R.id.etxtMEME_CERT_NO)).getText().toString());
        click(form, R.id.CASE_TYPE);
        // Case type index 1 is the choice the store later records as 住院.
        pick(1);
        click(form, R.id.PLPL_ID);
        pick(0);
        type(form, R.id.txtVISIT_FRM_DT, "2024-06-01");
        type(form, R.id.txtVISIT_TO_DT, "2024-06-03");
        type(form, R.id.etxtHPHP_NAME, "北京协和医院");
        type(form, R.id.etxtDEDE_NAME, "肺炎");
        type(form, R.id.etxtAPPL_AMT, "2300.50");
        type(form, R.id.etxtCLIV_COUNT, "2");
        type(form, R.id.etxtPHONE_NUM, "13800000001");
        click(form, R.id.btnNext);
        // The save runs asynchronously, so the upload intent is awaited. The case it carries gives
        // the REPT_KY used to look up the stored record, which holds queue code Q1001 at this
        // point.
        Intent uploadIntent = awaitStarted(form);
        String reptKy = ((com.galdador.model.TReportCaseInfo) uploadIntent.getSerializableExtra("TReportCaseInfo")).getREPT_KY();
        JSONObject saved = server.store().find("reports", "REPT_KY", reptKy);
        assertEquals("住院", saved.getString("CASE_TYPE"));
        assertEquals("Q1001", saved.getString("QUEUE_CODE"));

        // An invoice picture from the gallery, uploaded with progress and listed again from the server
        UploadActivity upload = start(UploadActivity.class, uploadIntent);
        // Four sections show at first, and going on with no image yet is refused.
        idleUntil(() -> uploads(upload).size() == 4);
        click(upload, R.id.btnNext);
        assertToast("请上传影像资料");
        pictureOnDevice();
        ListView rows = (ListView) upload.findViewById(R.id.lstUpload);
        View invoiceHeader = rows.getAdapter().getView(1, null, rows);
        // Adding through row 1's header and picking item 1 uploads invoice.jpg. It then appears as
        // a fifth row at index 2, and the stored image gets type code 100002.
        invoiceHeader.findViewById(R.id.btnAddImage).performClick();
        pick(1);
        idleUntil(() -> uploads(upload).size() == 5 && uploads(upload).get(2).getImagePath().isEmpty());
        assertEquals("invoice.jpg", uploads(upload).get(2).getImageName());
        assertEquals("100002", server.store().find("reportImages", "REPT_KY", reptKy).getString("IMG_TYPE_CODE"));
        click(upload, R.id.btnNext);
        Intent accountIntent = shadowOf(upload).getNextStartedActivity();

        // The payee account, its bank picked by search
        ReportAccountActivity account = start(ReportAccountActivity.class, accountIntent);
        click(account, R.id.btnNext);
        // The account screen asks for the bank before any other field.
        assertToast("银行名称不能为空");
        click(account, R.id.layBank);
        Intent bankIntent = shadowOf(account).getNextStartedActivity();
        BankActivity bank = start(BankActivity.class, bankIntent);
        // Seven banks load at first, and searching for 招商 leaves one.
        idleUntil(() -> ((ListView) bank.findViewById(R.id.bankList)).getCount() == 7);
        type(bank, R.id.bankName, "招商");
        click(bank, R.id.btnSearch);
        ListView banks = (ListView) bank.findViewById(R.id.bankList);
        assertEquals(1, banks.getCount());
        shadowOf(banks).performItemClick(0);
        // The bank screen's result intent is handed back with RESULT_CANCELED. The account screen
        // still takes the bank from it, as the confirmation screen shows later.
        shadowOf(account).receiveResult(bankIntent, Activity.RESULT_CANCELED, shadowOf(bank).getResultIntent());
        type(account, R.id.etxtACCOUNT_NAME, "张三");
        type(account, R.id.etxtACCOUNT_NO, "6225880100001234");
        click(account, R.id.btnNext);
        Intent confirmIntent = awaitStarted(account);
        // The payee name matches the member, and the relation passed on is 本人.
        assertEquals("本人", confirmIntent.getStringExtra("relation"));

        // Confirm, authorise (the claim notice first), submit
        ReportInfoConfirmActivity confirm = start(ReportInfoConfirmActivity.class, confirmIntent);
        assertEquals("招商银行", ((android.widget.TextView) confirm.findViewById(R.id.tvBANK_NAME)).getText().toString());
        assertEquals("1", ((android.widget.TextView) confirm.findViewById(R.id.tvIMG_COUNT)).getText().toString());
        click(confirm, R.id.btnNext);
        AutherizationActivity auth = start(AutherizationActivity.class, shadowOf(confirm).getNextStartedActivity());
        // Authorisation opens the notice screen first. After that is answered, the check is still
        // refused until the applicant signs.
        Intent notice = shadowOf(auth).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), notice.getComponent().getClassName());
        shadowOf(auth).receiveResult(notice, Activity.RESULT_CANCELED, null);
        click(auth, R.id.btn_auCheck);
        assertToast("请申请人签名");
        click(auth, R.id.btn_signature);
        Intent signIntent = shadowOf(auth).getNextStartedActivity();
        // Result code 999 with the data built by sign carries the signature back to the
        // authorisation screen.
        shadowOf(auth).receiveResult(signIntent, 999, sign(signIntent));
        click(auth, R.id.btn_auCheck);
        Intent finalIntent = awaitStarted(auth);
        assertEquals(ReportFinalActivity.class.getName(), finalIntent.getComponent().getClassName());
        // The final screen's description includes the stored REPT_ID. The queue code has moved
        // from Q1001 to Q1011, and both the authorisation screen and the report list are
        // finishing.
        assertTrue(finalIntent.getStringExtra("REPT_CONFIRM_DESC").contains(saved.getString("REPT_ID")));
        assertEquals("Q1011", saved.getString("QUEUE_CODE"));
        assertTrue(auth.isFinishing() && list.isFinishing());
    }
}
