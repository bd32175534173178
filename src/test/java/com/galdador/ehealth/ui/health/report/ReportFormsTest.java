/*
 * Checks the report forms one at a time after the @Before method logs in as zhangsan. It covers
 * the first missing field each form names, read mode, the applicant and beneficiary steps saving
 * to the store, and the payee account list. The HZ, visit, apply and benefit screens take a
 * YDReportCaseInfo draft for R000001 built by yd. ReportActivity instead reads its own Type extra
 * and a TReportCaseInfo. Each screen is started directly, and later screens are opened from the
 * intent the earlier one launched.
 */
package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.ui.health.report.ReportScreensTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserReportConfigInfo;
import com.galdador.model.YDReportCaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each form's first missing field, read mode, the applicant and beneficiary steps, and the payee account list. */
@RunWith(RobolectricTestRunner.class)
public class ReportFormsTest extends TestSupport {

    @Before
    public void logIn() {
        login("zhangsan", "Abc12345");
    }

    private static YDReportCaseInfo draft() {
        // The draft sets only REPT_KY, so every form sees an otherwise empty case.
        YDReportCaseInfo caseInfo = new YDReportCaseInfo();
        caseInfo.setREPT_KY("R000001");
        return caseInfo;
    }

    private static Intent yd(String type) {
        // type and operType always carry the same mode, for example "create", "read" or "update".
        return new Intent().putExtra("YDReportCaseInfo", draft()).putExtra("type", type).putExtra("operType", type);
    }

    @Test
    public void eachFormNamesItsFirstMissingField() {
        // With nothing entered, the report, HZ and visit forms all ask for the insured person
        // first, and the apply form asks for the applicant relation.
        click(start(ReportActivity.class, new Intent().putExtra("Type", "create")), R.id.btnNext);
        assertToast("请查询并选择出险人");
        click(start(HZReportActivity.class, yd("create")), R.id.btnNext);
        assertToast("请查询并选择出险人");
        click(start(ReportVisitActivity.class, yd("create")), R.id.btnNext);
        assertToast("请查询并选择出险人");
        click(start(ReportApplyActivity.class, yd("create")), R.id.btnNext);
        assertToast("请选择申请人与出险人关系");
        ReportBenefitActivity benefit = start(ReportBenefitActivity.class, yd("create"));
        click(benefit, R.id.txtBenefitRelation);
        // Index 0 is the self relation, as the later test shows. Picking index 4 chooses another
        // relation, so the beneficiary name becomes required.
        pick(4);
        click(benefit, R.id.btnNext);
        assertToast("请输入受益人姓名");
    }

    @Test
    public void readModeChangesNothing() {
        TReportCaseInfo closed = new TReportCaseInfo();
        closed.setREPT_KY("R000005");
        closed.setHPHP_NAME("北京协和医院");
        // Read mode disables editing and hides the search button. Next still opens the upload
        // screen with operType "read", and that screen hides its own next button.
        ReportActivity form = start(ReportActivity.class, new Intent().putExtra("TReportCaseInfo", closed).putExtra("Type", "read"));
        assertFalse(form.findViewById(R.id.etxtHPHP_NAME).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.btnSearch).getVisibility());
        click(form, R.id.btnNext);
        Intent upload = shadowOf(form).getNextStartedActivity();
        assertEquals("read", upload.getStringExtra("operType"));
        UploadActivity images = start(UploadActivity.class, upload);
        assertEquals(View.GONE, images.findViewById(R.id.btnNext).getVisibility());

        ReportApplyActivity apply = start(ReportApplyActivity.class, yd("read"));
        // In read mode the apply form goes straight to the beneficiary form, skipping the relation
        // check that stops create mode.
        click(apply, R.id.btnNext);
        assertEquals(ReportBenefitActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicantAndBeneficiaryAreSavedBeforeTheImages() {
        ReportApplyActivity apply = start(ReportApplyActivity.class, yd("update"));
        click(apply, R.id.txtApplyRelation);
        // Relation 0 makes the applicant the insured person, so the separate applicant name field
        // is hidden.
        pick(0);
        assertEquals(View.GONE, apply.findViewById(R.id.applyName).getVisibility());
        click(apply, R.id.btnNext);
        ReportBenefitActivity benefit = start(ReportBenefitActivity.class, awaitStarted(apply));
        click(benefit, R.id.txtBenefitRelation);
        pick(0);
        click(benefit, R.id.btnNext);
        // Both steps save before the upload screen opens, so its intent is awaited. The store then
        // holds 本人 for both relations of R000001.
        Intent upload = awaitStarted(benefit);
        assertEquals("R000001", ((TReportCaseInfo) upload.getSerializableExtra("TReportCaseInfo")).getREPT_KY());
        JSONObject saved = server.store().find("reports", "REPT_KY", "R000001");
        assertEquals("本人", saved.getString("APPLY_RELATION"));
        assertEquals("本人", saved.getString("BENEFIT_RELATION"));
    }

    @Test
    public void accountListEditsOrHandsBackItsPick() {
        ReportAccountListActivity accounts = start(ReportAccountListActivity.class, null);
        ListView list = (ListView) accounts.findViewById(R.id.list1);
        idleUntil(() -> list.getAdapter() != null && list.getCount() == 1);
        // With no calling activity, a tap opens the account for editing, and the first row carries
        // CON_KY A000001.
        shadowOf(list).performItemClick(0);
        assertEquals("A000001", ((TUserReportConfigInfo) shadowOf(accounts).getNextStartedActivity()
                .getSerializableExtra("TUserReportConfigInfo")).getCON_KY());

        click(accounts, R.id.btnAdd);
        Intent addIntent = shadowOf(accounts).getNextStartedActivity();
        ReportAccountActivity add = start(ReportAccountActivity.class, addIntent);
        type(add, R.id.etxtBANK_NAME, "中国银行");
        type(add, R.id.etxtACCOUNT_NAME, "张三");
        type(add, R.id.etxtACCOUNT_NO, "6217000010001234");
        click(add, R.id.btnNext);
        assertToast("保存成功");
        // The add screen's result code is passed back to the list, which then reloads to two
        // accounts.
        shadowOf(accounts).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        idleUntil(() -> list.getCount() == 2);

        // Setting a calling activity makes the list act as a picker. A tap then returns the chosen
        // account with RESULT_CANCELED instead of opening it.
        shadowOf(accounts).setCallingActivity(new ComponentName(accounts, ReportAccountActivity.class));
        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(accounts).getResultCode());
        assertEquals("6217000010001234", ((TUserReportConfigInfo) shadowOf(accounts).getResultIntent()
                .getSerializableExtra("TUserReportConfigInfo")).getACCOUNT_NO());
    }
}
