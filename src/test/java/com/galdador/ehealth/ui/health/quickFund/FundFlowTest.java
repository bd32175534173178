/*
 * Runs the quick fund jobs through the real screens, each test after the same login: the case
 * list's routing by queue code and its delete, a new case's account and invoice by photo or live
 * scan, a typed invoice checked by the server, confirmation with authorisation and signature, and
 * the result and closed screens. fundCase turns a seeded report from the server's store into the
 * intent the list would pass on. page finds the pager's list page with a given row count. Where a
 * screen returns a result, the test feeds it back with receiveResult.
 */
package com.galdador.ehealth.ui.health.quickFund;

import static com.galdador.ehealth.ui.health.quickFund.QuickFundTest.QR;
import static com.galdador.ehealth.ui.health.quickFund.QuickFundTest.picture;
import static com.galdador.ehealth.ui.health.quickFund.QuickFundTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.autherization.view.AutherizationActivity;
import com.galdador.ehealth.autherization.view.SignatureActivity;
import com.galdador.ehealth.ui.health.report.BankActivity;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.health.report.ReportFinalActivity;
import com.galdador.ehealth.ui.health.report.ReviewDescActivity;
import com.galdador.model.TBank;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserReportConfigInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Quick fund (闪赔) jobs from the module to the result, through the real screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundFlowTest extends TestSupport {

    @Before
    public void loginZhangsan() {
        login("zhangsan", "Abc12345");
    }

    /** The seeded case as the fund list hands it on. */
    static Intent fundCase(String reptKy) {
        // The stored JSON record is converted to the same model type the screens read from the
        // intent.
        TReportCaseInfo info = com.alibaba.fastjson.JSON.toJavaObject(server.store().find("reports", "REPT_KY", reptKy), TReportCaseInfo.class);
        // The TReportCaseInfo extra key is what every case screen here reads its case from.
        return new Intent().putExtra("TReportCaseInfo", info);
    }

    /** The pager's list page holding count rows, once the pager has laid it out. */
    static ListView page(FundReportListActivity list, int count) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.vpFundReport);
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        ListView[] found = new ListView[1];
        idleUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The pager's page views carry their ListView as a tag, and matching on the row
                // count picks the right page, including the refreshed page after a delete.
                Object tag = pager.getChildAt(i).getTag();
                // If several pages match, the last one found is kept.
                if (tag instanceof ListView && ((ListView) tag).getCount() == count) {
                    found[0] = (ListView) tag;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // The fund list and its queue-code rules: Q1001 edits, Q1031 is closed (tested before the Q1013 range), Q3011 has results, Q1011 is in progress
    @Test
    public void fundListOpensEachCaseByItsQueueCodeAndDeletesDrafts() {
        FundReportListActivity list = start(FundReportListActivity.class, null);
        ListView all = page(list, 4);
        // The draft FUND0001 is the first row.
        assertEquals("FUND0001", ((TReportCaseInfo) all.getItemAtPosition(0)).getREPT_KY());

        all.performItemClick(null, 0, 0);
        // The draft opens the invoice list in update mode.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(InvoiceListActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("update", edit.getStringExtra("type"));
        // The closed case opens the turn-off screen.
        all.performItemClick(null, 2, 2);
        assertEquals(FundReportTurnOffActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        all.performItemClick(null, 3, 3);
        // An in-progress case only toasts and starts nothing.
        assertToast("案件正在处理中，请稍后查看");
        assertNull(shadowOf(list).getNextStartedActivity());
        // The settled case opens the result screen.
        all.performItemClick(null, 1, 1);
        assertEquals(FundReportResultActivity.class.getName(), awaitStarted(list).getComponent().getClassName());

        // the long press is consumed, so lifting the finger does not also open the case
        assertTrue(all.getOnItemLongClickListener().onItemLongClick(all, null, 0, 0));
        // Confirming the dialog deletes the draft.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list reloads with three rows.
        page(list, 3);
        assertNull(server.store().find("reports", "REPT_KY", "FUND0001"));
        // The draft's invoices are removed from the store along with the report.
        assertTrue(server.store().findAll("invoices", "REPT_KY", "FUND0001").isEmpty());
    }

    // A new case's payee account, an invoice by photo, by live scan, the case's invoice list
    @Test
    public void newCaseGetsAccountAndScannedInvoice() throws Exception {
        FundReportListActivity list = start(FundReportListActivity.class, null);
        click(list, R.id.btnNewFundReport);
        // The first item of the new-case dialog leads to the payee account screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        FundAccountActivity account = start(FundAccountActivity.class, shadowOf(list).getNextStartedActivity());
        // The account number arrives filled in from the user's saved account.
        idleUntil(() -> "6222020200001234567".equals(text(account, R.id.etxtACCOUNT_NO)));
        click(account, R.id.btnSearch);
        Intent bankIntent = shadowOf(account).getNextStartedActivity();
        assertEquals(BankActivity.class.getName(), bankIntent.getComponent().getClassName());
        TBank bank = new TBank();
        bank.setBANK_CODE("103");
        bank.setBANK_NAME("中国农业银行");
        // The bank is passed back with result code 0, and the screen still takes it, as the stored
        // bank name later shows.
        shadowOf(account).receiveResult(bankIntent, 0, new Intent().putExtra("bank", bank));
        // An empty account name must stop Next with a toast.
        type(account, R.id.etxtACCOUNT_NAME, "");
        click(account, R.id.btnNext);
        assertToast("请输入账户名");
        type(account, R.id.etxtACCOUNT_NAME, "张三");
        click(account, R.id.btnNext);
        Intent scanIntent = awaitStarted(account);
        TReportCaseInfo saved = (TReportCaseInfo) scanIntent.getSerializableExtra("TReportCaseInfo");
        // Next saved the case with the chosen bank before starting the scan screen.
        assertEquals("中国农业银行", server.store().find("reports", "REPT_KY", saved.getREPT_KY()).getString("BANK_NAME"));

        // Granting camera and storage access up front lets the scan screen use them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanInvoiceActivity scan = start(ScanInvoiceActivity.class, scanIntent);
        // With picture(null), choosing the first dialog item ends in the "nothing recognised"
        // toast.
        picture(null);
        click(scan, R.id.btnClickAndScan);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertToast("未识别出信息");
        picture(QR);
        click(scan, R.id.btnClickAndScan);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent byPhoto = shadowOf(scan).getNextStartedActivity();
        assertEquals(QR, byPhoto.getStringExtra("QRCode"));
        click(scan, R.id.ivScanQRcode);
        Intent scanKit = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanKitActivity.class.getName(), scanKit.getComponent().getClassName());
        // A live scan returns its code as a RESULT_OK result, and the next screen is marked as
        // Scanned input.
        shadowOf(scan).receiveResult(scanKit, Activity.RESULT_OK, new Intent().putExtra("QRCode", QR));
        Intent byScan = shadowOf(scan).getNextStartedActivity();
        assertEquals("Scanned", byScan.getStringExtra("InputType"));

        InvoiceActivity invoice = start(InvoiceActivity.class, byScan);
        // The invoice number and check code are filled in from the scanned code.
        assertEquals("00000005", text(invoice, R.id.etFPHM));
        assertEquals("567890", text(invoice, R.id.etCODE));
        click(invoice, R.id.btnSaveInvoice);
        Intent listIntent = awaitStarted(invoice);
        // Saving both starts the invoice list and sets RESULT_OK, which the scan screen answers by
        // finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());
        shadowOf(scan).receiveResult(byScan, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());

        InvoiceListActivity invoices = start(InvoiceListActivity.class, listIntent);
        ListView rows = (ListView) invoices.findViewById(R.id.lstInvoices);
        // The case now has one invoice.
        idleUntil(() -> rows.getCount() == 1);
        rows.performItemClick(null, 0, 0);
        TInvoiceInfo first = (TInvoiceInfo) shadowOf(invoices).getNextStartedActivity().getSerializableExtra("TInvoiceInfo");
        assertEquals("北京市示例医院", first.getRES_XFMC());
        // Saving the invoice updated the case's applied amount to 200.00.
        assertEquals("200.00", server.store().find("reports", "REPT_KY", saved.getREPT_KY()).getString("APPL_AMT"));
        click(invoices, R.id.btnContinueInput);
        assertEquals(ScanInvoiceActivity.class.getName(), shadowOf(invoices).getNextStartedActivity().getComponent().getClassName());
        click(invoices, R.id.btnFundNext);
        // Next passes on the invoice count, here 1.
        assertEquals(1, shadowOf(invoices).getNextStartedActivity().getIntExtra("InvoiceCount", 0));
    }

    // An invoice by hand: the server checks the invoice against the register
    @Test
    public void typedInvoiceIsCheckedBeforeItIsSaved() {
        // Manual input type makes the invoice screen take typed fields.
        Intent intent = fundCase("FUND0001").putExtra("InputType", "Manual");
        InvoiceActivity invoice = start(InvoiceActivity.class, intent);
        click(invoice, R.id.btnSaveInvoice);
        assertToast("请输入发票代码");
        type(invoice, R.id.etFPDM, "044031900111");
        type(invoice, R.id.etFPHM, "00000099");
        type(invoice, R.id.etKPRQ, "20240301");
        type(invoice, R.id.etGOODSAMOUNT, "100.00");
        click(invoice, R.id.btnSaveInvoice);
        // Each save is checked by the server in turn: an unknown number is not found, 00000001 is
        // already recorded, and 00000005 with the wrong date and amount does not match.
        assertToast("发票查验失败：查无此票");
        type(invoice, R.id.etFPHM, "00000001");
        click(invoice, R.id.btnSaveInvoice);
        assertToast("该发票已录入，不能重复报销");
        type(invoice, R.id.etFPHM, "00000005");
        click(invoice, R.id.btnSaveInvoice);
        assertToast("发票查验失败：发票信息不一致");
        type(invoice, R.id.etKPRQ, "20240305");
        type(invoice, R.id.etGOODSAMOUNT, "");
        type(invoice, R.id.etCODE, "567890");
        // With the right date, a blank amount and the check code, the invoice passes and the list
        // opens.
        click(invoice, R.id.btnSaveInvoice);
        assertEquals(InvoiceListActivity.class.getName(), awaitStarted(invoice).getComponent().getClassName());
        // The stored invoice records that it was typed.
        assertEquals("Manual", server.store().find("invoices", "RES_FPHM", "00000005").getString("INPUT_TYPE"));
    }

    // Default account, another picked from the list, authorised and submitted, back to the fund list
    @Test
    public void confirmedCaseIsAuthorisedAndSubmitted() {
        FundConfirmActivity confirm = start(FundConfirmActivity.class, fundCase("FUND0001").putExtra("InvoiceCount", 1));
        // The invoice count passed in is shown as is.
        assertEquals("1", text(confirm, R.id.tvFundInvoiceCount));
        // The phone number comes from the default account once it loads.
        idleUntil(() -> "13800000001".equals(text(confirm, R.id.tvFundCellphone)));
        click(confirm, R.id.tvChooseAccount);
        Intent accounts = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ReportAccountListActivity.class.getName(), accounts.getComponent().getClassName());
        TUserReportConfigInfo other = new TUserReportConfigInfo();
        other.setBANK_NAME("招商银行");
        other.setACCOUNT_NAME("张三");
        other.setACCOUNT_NO("6225880100001234");
        other.setPHONE_NUM("13900000009");
        // The picked account is applied even though the result code is RESULT_CANCELED.
        shadowOf(confirm).receiveResult(accounts, Activity.RESULT_CANCELED, new Intent().putExtra("TUserReportConfigInfo", other));
        assertEquals("招商银行", text(confirm, R.id.tvFundBankName));
        click(confirm, R.id.btnFundConfirm);

        AutherizationActivity auth = start(AutherizationActivity.class, awaitStarted(confirm));
        // The activity the authorisation screen starts at once is answered with a cancel and no
        // data.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        click(auth, R.id.btn_signature);
        Intent signIntent = shadowOf(auth).getNextStartedActivity();
        SignatureActivity pad = start(SignatureActivity.class, signIntent);
        View signView = pad.findViewById(R.id.signView);
        long t = SystemClock.uptimeMillis();
        signView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        signView.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 30, 0));
        click(pad, R.id.btnSave);
        // The signature comes back with result code 999 and the pad's result intent, and the
        // authorisation screen accepts it.
        shadowOf(auth).receiveResult(signIntent, 999, shadowOf(pad).getResultIntent());
        click(auth, R.id.btn_auCheck);
        Intent done = awaitStarted(auth);
        assertEquals("闪赔", done.getStringExtra("CaseType"));
        JSONObject saved = server.store().find("reports", "REPT_KY", "FUND0001");
        // Submitting moves the case to the in-progress queue code and keeps the bank picked on the
        // confirm screen.
        assertEquals("Q1011", saved.getString("QUEUE_CODE"));
        assertEquals("招商银行", saved.getString("BANK_NAME"));

        ReportFinalActivity finalScreen = start(ReportFinalActivity.class, done);
        click(finalScreen, R.id.btnClose);
        // Closing the final screen returns to the fund list.
        assertEquals(FundReportListActivity.class.getName(), shadowOf(finalScreen).getNextStartedActivity().getComponent().getClassName());
    }

    // Results from the list and their duties
    @Test
    public void settledCaseShowsResultsAndDuties() {
        FundReportListActivity list = start(FundReportListActivity.class, null);
        // The second row is the settled case.
        page(list, 4).performItemClick(null, 1, 1);
        FundReportResultActivity result = start(FundReportResultActivity.class, awaitStarted(list));
        assertEquals("赔付总额：¥224.40", text(result, R.id.tvResultPayAmt));
        ListView rows = (ListView) result.findViewById(R.id.lstFundResults);
        // The result screen lists two results, and the first opens a dialog with two duties.
        assertEquals(2, rows.getCount());
        rows.performItemClick(null, 0, 0);
        FundDutyDialogActivity duties = start(FundDutyDialogActivity.class, shadowOf(result).getNextStartedActivity());
        assertEquals(2, ((ListView) duties.findViewById(R.id.lstDutyInfos)).getCount());
        click(duties, R.id.btnOK);
        assertTrue(duties.isFinishing());
    }

    // The closed case's reason and its invoices, read-only; the claims list's review screen shows the same invoices
    @Test
    public void closedCaseShowsItsReasonAndInvoices() {
        FundReportTurnOffActivity closed = start(FundReportTurnOffActivity.class, fundCase("FUND0003"));
        // FUND0003 is the closed case, and its reason is shown as stored.
        assertEquals("就诊医院不在闪赔服务范围内，请通过理赔报案申请", text(closed, R.id.tvTurnOffReason));
        click(closed, R.id.btnTurnOffInvoices);
        InvoiceListActivity invoices = start(InvoiceListActivity.class, shadowOf(closed).getNextStartedActivity());
        // The invoice list opened from a closed case hides the Next button, so it cannot go on.
        assertEquals(View.GONE, invoices.findViewById(R.id.btnFundNext).getVisibility());

        ReviewDescActivity review = start(ReviewDescActivity.class, fundCase("FUND0003"));
        click(review, R.id.btnEdit);
        Intent fromReview = shadowOf(review).getNextStartedActivity();
        // The review screen's edit button passes on the same case.
        assertEquals("FUND0003", ((TReportCaseInfo) fromReview.getSerializableExtra("TReportCaseInfo")).getREPT_KY());
    }
}
