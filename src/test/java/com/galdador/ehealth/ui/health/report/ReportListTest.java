/*
 * Robolectric tests of the report list for the seeded user zhangsan. Before each test, openList
 * starts ReportListActivity and waits until its adapter holds R000001. The helper at() finds a
 * report's row position by its key, row() builds that row's view from the adapter, and open() taps
 * the row and returns the intent the tap started. The tests check which reports are listed, which
 * screen and "Type" each report opens, the failed-review, cancelled and guide screens, and which
 * rows can be deleted. A deletion must also remove the record from the test server's store.
 */
package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.ui.health.report.ReportScreensTest.confirmDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.model.TReportCaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The report list: rows, opening by queue code, failed review, cancelled cases, deleting. */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest extends TestSupport {
    /**
     * Recreated by openList before each test; all the helpers below read the adapter of the list
     * view held in rows.
     */
    private ReportListActivity list;
    private ListView rows;

    @Before
    public void openList() {
        // The login comes before start, so the screen is created with a session already in place.
        login("zhangsan", "Abc12345");
        list = start(ReportListActivity.class, null);
        rows = (ListView) list.findViewById(R.id.lstReport);
        // the seeded reports R000001-R000005 but the cancelled R000004 (other areas may seed more)
        idleUntil(() -> rows.getAdapter() != null && at("R000001") >= 0);
    }

    /** The row of a report, or -1. */
    private int at(String reptKy) {
        // Scans the adapter rather than the ListView's children, so rows that are not laid out on
        // screen are found too. Each item is cast to TReportCaseInfo, so an adapter holding
        // another type would throw ClassCastException.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (reptKy.equals(((TReportCaseInfo) rows.getAdapter().getItem(i)).getREPT_KY())) {
                return i;
            }
        }
        // Callers row and open pass this value on unchecked, so they need a key that is present;
        // at("...") < 0 is how the tests wait for a row to disappear.
        return -1;
    }

    private View row(String reptKy) {
        // Builds a fresh view with no convertView, outside the list's own layout, so a test can
        // read the row's fields and click its controls directly.
        return rows.getAdapter().getView(at(reptKy), null, rows);
    }

    private Intent open(String reptKy) {
        // Robolectric's item click runs the list's item listener for that position, and
        // getNextStartedActivity pops the intent that listener started, or returns null if it
        // started none.
        shadowOf(rows).performItemClick(at(reptKy));
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void reportsOpenByQueueCode() {
        // The cancelled case R000004 is left out of the main list; it appears in the cancelled
        // screen checked further down.
        assertEquals(-1, at("R000004"));
        View row = row("R000005");
        assertEquals("出险人：", ((TextView) row.findViewById(R.id.MEME_NAME)).getText().toString());
        assertEquals("已结案", ((TextView) row.findViewById(R.id.txtQUEUE_DESC)).getText().toString());
        // In this test the closed report R000005 opens with Type "read", and the draft R000001
        // opens ReportActivity with "update".
        assertEquals("read", open("R000005").getStringExtra("Type"));
        Intent draft = open("R000001");
        assertEquals(ReportActivity.class.getName(), draft.getComponent().getClassName());
        assertEquals("update", draft.getStringExtra("Type"));

        // The failed review's reason, and editing the case from it
        Intent failed = open("R000003");
        // The intent from tapping the failed report R000003 opens ReviewDescActivity, which shows
        // the review reason and hides its cancel button.
        ReviewDescActivity review = start(ReviewDescActivity.class, failed);
        assertEquals("发票影像不清晰，请重新上传发票原件照片。", ((TextView) review.findViewById(R.id.txtReason)).getText().toString());
        assertEquals(View.GONE, review.findViewById(R.id.btnCancel).getVisibility());
        // The edit button starts the form in "update" mode, and the form shows the hospital name
        // saved with R000003.
        click(review, R.id.btnEdit);
        Intent edit = shadowOf(review).getNextStartedActivity();
        assertEquals("update", edit.getStringExtra("Type"));
        ReportActivity form = start(ReportActivity.class, edit);
        assertEquals("北京大学第一医院", ((TextView) form.findViewById(R.id.etxtHPHP_NAME)).getText().toString());

        // The cancelled case
        click(list, R.id.btnCanceled);
        // The intent started by the cancelled-cases button is fed to CanceledReportActivity; its
        // list holds exactly one row, R000004.
        CanceledReportActivity canceled = start(CanceledReportActivity.class, shadowOf(list).getNextStartedActivity());
        ListView canceledRows = (ListView) canceled.findViewById(R.id.lstCanceledReport);
        assertEquals(1, canceledRows.getCount());
        assertEquals("R000004", ((TReportCaseInfo) canceledRows.getItemAtPosition(0)).getREPT_KY());

        click(list, R.id.btnGuide);
        assertEquals(ReportGuardActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyDraftsAndFailedReportsAreDeleted() {
        // The closed report R000005 and the reported R000002 have their delete control hidden;
        // only the draft R000001 and the failed R000003 are deleted below.
        assertEquals(View.GONE, row("R000005").findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, row("R000002").findViewById(R.id.tvDelete).getVisibility());

        // Each deletion is tap, confirm, wait, check: confirmDialog acts on the latest dialog, so
        // the confirm must follow this tap before any other dialog opens.
        row("R000001").findViewById(R.id.tvDelete).performClick();
        confirmDialog();
        idleUntil(() -> at("R000001") < 0);
        assertNull(server.store().find("reports", "REPT_KY", "R000001"));
        row("R000003").findViewById(R.id.tvDelete).performClick();
        confirmDialog();
        idleUntil(() -> at("R000003") < 0);
        assertNull(server.store().find("reports", "REPT_KY", "R000003"));

        // The progress control of a row starts a screen with that report's key in the REPT_KY
        // extra.
        row("R000005").findViewById(R.id.tvProgress).performClick();
        Intent progress = shadowOf(list).getNextStartedActivity();
        assertEquals("R000005", progress.getStringExtra("REPT_KY"));
    }
}
