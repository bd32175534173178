/*
 * Drives the policy, balance, handbook and claims query modules as a user would, starting each
 * from the main screen's module list. openModule finds the module row by its label, clicks it,
 * checks that the started intent names the expected activity class and starts that activity. Each
 * test then follows the intents one screen starts into the next with awaitStarted and start. The
 * helpers pick a row of the latest dialog, read TextViews, wait for a list's adapter and wait for
 * a view to gain a click listener.
 */
package com.galdador.ehealth.ui.health.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.adapter.ClivAdapter;
import com.galdador.ehealth.adapter.DutyAdapter;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.model.TClivbaseInfo;
import com.galdador.model.TDutybaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

/** Policy and duties, balance, handbook and claims, each opened from its module on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest extends TestSupport {

    /**
     * Every row whose item equals the label is clicked, so a duplicate label clicks twice and an
     * absent one clicks nothing, leaving awaitStarted without an intent.
     */
    private static <T extends Activity> T openModule(String name, Class<T> cls) {
        MainActivity main = start(MainActivity.class, null);
        ListView modules = (ListView) main.findViewById(R.id.lvModules);
        for (int i = 0; i < modules.getCount(); i++) {
            // Calling equals on name rather than on the item keeps rows with null items from
            // throwing.
            if (name.equals(modules.getItemAtPosition(i))) {
                modules.performItemClick(null, i, i);
            }
        }
        Intent intent = awaitStarted(main);
        // Fails here, before any start, if the module opened a different screen than the caller
        // expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Picks a row of the select dialog the last click opened. */
    private static void pick(int index) {
        // Only works when the latest dialog is an AlertDialog built with a list, such as a
        // single-choice picker.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A real row view is built from the adapter so that the item-click listener receives a
        // non-null view.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        // Running the main looper lets the work that the click posted finish before the caller
        // asserts on the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view resolves ids anywhere in the activity's window.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The caller's declared type picks ListView or GridView, and a mismatch surfaces as a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <A extends AbsListView> A loaded(Activity a, int id, int count) {
        A list = (A) a.findViewById(id);
        // A set adapter is taken to mean the list has loaded; only then is its row count checked.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /**
     * Clicks on the policy row would do nothing until its listener is attached, so the test waits
     * for that listener first.
     */
    private static void awaitClickable(Activity a, int id) {
        idleUntil(() -> a.findViewById(id).hasOnClickListeners());
    }

    @Test
    public void policyDuties() {
        login("zhangsan", "Abc12345");
        PolicyInfoActivity policy = openModule("保单查询", PolicyInfoActivity.class);
        // Pressing Next before any policy is chosen must only toast the "choose a policy" message.
        click(policy, R.id.btnNext);
        assertToast("请选择保单");
        awaitClickable(policy, R.id.layPolicy);
        click(policy, R.id.layPolicy);
        // Picks the second policy, whose period is then shown in txtPolicy.
        pick(1);
        assertEquals("2026-01-01到2026-12-31", text(policy, R.id.txtPolicy));
        click(policy, R.id.btnNext);

        DutyDescActivity duty = start(DutyDescActivity.class, awaitStarted(policy));
        ListView duties = loaded(duty, R.id.lvDuty, 2);
        // The duty description fills in separately from the list, so the test waits on its leading
        // text.
        idleUntil(() -> text(duty, R.id.txtDutyDesc).startsWith("门诊医疗：年度限额5000元"));
        View row = duties.getAdapter().getView(0, null, duties);
        assertEquals("门诊医疗 608.00元", text(row, R.id.c6) + " " + text(row, R.id.c4));
        // the C000040 row layout adds the ship amount
        TDutybaseInfo info = new TDutybaseInfo();
        info.setCLIMDT_SHIP_AMT("12.00");
        // The adapter is built directly with one item and a company code, so the special row
        // layout is checked without the app running as that company.
        View c40 = new DutyAdapter(duty, Collections.singletonList(info), "C000040").getView(0, null, duties);
        assertEquals("12.00", text(c40, R.id.c7));
    }

    @Test
    public void balance() {
        login("zhangsan", "Abc12345");
        RBSAccountQueryActivity query = openModule("余额查询", RBSAccountQueryActivity.class);
        click(query, R.id.btnNext);
        RBSAccountActivity account = start(RBSAccountActivity.class, awaitStarted(query));
        assertEquals("4092.00 300.00 5000.00", text(account, R.id.txtSpareAmount) + " "
                + text(account, R.id.txtAmount) + " " + text(account, R.id.txtTotalAmount));
        // a member without an account
        click(query, R.id.layName);
        pick(1);
        click(query, R.id.btnNext);
        assertToast("未查询到信息，请联系管理员。");
    }

    @Test
    public void balanceNeedsTheUsersMember() {
        // With the second seeded login, Next shows the user-information error toast instead of
        // opening the account screen.
        login("lisi01", "Lisi1234");
        click(openModule("余额查询", RBSAccountQueryActivity.class), R.id.btnNext);
        assertToast("用户信息异常，请联系管理员!");
    }

    @Test
    public void handbook() throws Exception {
        login("zhangsan", "Abc12345");
        FileDownloadActivity download = openModule("保险手册", FileDownloadActivity.class);
        // Searching before a policy is chosen only toasts.
        click(download, R.id.fd_btn_search);
        assertToast("请选择保单");
        awaitClickable(download, R.id.fd_lay_policy);
        click(download, R.id.fd_lay_policy);
        // The first policy has no handbook, so the search after it only toasts.
        pick(0);
        click(download, R.id.fd_btn_search);
        assertToast("该保单暂无保险手册");
        click(download, R.id.fd_lay_policy);
        pick(1);
        click(download, R.id.fd_btn_search);
        Intent view = awaitStarted(download);
        // The handbook opens through an ACTION_VIEW intent for a PDF, served as a content URI from
        // the app's file provider.
        assertEquals(Intent.ACTION_VIEW + " application/pdf content://com.galdador.ehealth.fileprovider/external_files/P000002.pdf",
                view.getAction() + " " + view.getType() + " " + view.getData());
        // The file the content URI points at, under external storage.
        Path pdf = Environment.getExternalStorageDirectory().toPath().resolve("external_files/P000002.pdf");
        // The first four bytes must be the standard PDF signature, showing a real download landed
        // there.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf), StandardCharsets.US_ASCII).substring(0, 4));
        // a file already there opens without a download
        Files.write(pdf, "kept".getBytes(StandardCharsets.US_ASCII));
        click(download, R.id.fd_btn_search);
        // A second search reopens the same URI, and the unchanged "kept" content shows the file
        // was not fetched again.
        assertEquals(view.getData(), awaitStarted(download).getData());
        assertEquals("kept", new String(Files.readAllBytes(pdf), StandardCharsets.US_ASCII));
    }

    @Test
    public void claimsWithInvoicesAndImages() {
        login("zhangsan", "Abc12345");
        ClaimListActivity claims = openModule("理赔查询", ClaimListActivity.class);
        // Two claims are expected, and the first row's id, paid amount and state are read from its
        // view.
        ListView list = loaded(claims, R.id.lvClaim, 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("CL0001 608.00元 已结案", text(row, R.id.txtCLIM_ID) + " " + text(row, R.id.txtREALPAY_AMT)
                + " " + text(row, R.id.txtSTATE));
        // Opening the first claim leads to its invoice list.
        list.performItemClick(row, 0, 0);

        ClivListActivity clivs = start(ClivListActivity.class, awaitStarted(claims));
        ListView invoices = loaded(clivs, R.id.lvCliv, 2);
        assertEquals("FP20260301001", text(invoices.getAdapter().getView(0, null, invoices), R.id.c1));
        // companies such as C000040 show the reject comment row
        View c40 = new ClivAdapter(clivs, Collections.singletonList(new TClivbaseInfo()), "C000040").getView(0, null, invoices);
        assertEquals(View.VISIBLE, c40.findViewById(R.id.llt_reject_comment).getVisibility());
        // The image button on the invoice screen opens the claim's image grid.
        click(clivs, R.id.btnImage);

        ClaimImageActivity images = start(ClaimImageActivity.class, awaitStarted(clivs));
        GridView grid = loaded(images, R.id.gvImage, 2);
        // The grid's items are plain URL strings; the first ends with the claim id and index 1.
        assertEquals("http://localhost:8089/Files/claims/CL0001-1.png", grid.getAdapter().getItem(0));
    }
}
