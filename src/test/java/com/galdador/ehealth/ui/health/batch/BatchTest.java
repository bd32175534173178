/*
 * Tests the PH clerk's batch screens against the seeded stub server. One test reads the list rows,
 * a recycled row and the intents row clicks start. The other walks a registration from group
 * lookup through the required-field toasts to the confirm screen, then back to the list, which
 * gains the new batch first. Each activity is started by hand from the intent the one before it
 * produced.
 */
package com.galdador.ehealth.ui.health.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galdador.ehealth.PHTestSupport;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.health.report.BatchReportActivity;
import com.galdador.ehealth.ui.health.report.BatchReportListActivity;
import com.galdador.model.TBatchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The batch list and registering a batch, as the PH clerk of the seed. */
@RunWith(RobolectricTestRunner.class)
public class BatchTest extends PHTestSupport {

    /**
     * The row view comes from the adapter and its position is also passed as the item id. The
     * result is null if the click started nothing.
     */
    private static Intent clickRow(Activity a, ListView list, int i) {
        list.performItemClick(row(list, i), i, i);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void batchListShowsTheCompanysBatchesAndOpensTheirCases() {
        BatchListActivity activity = start(BatchListActivity.class, null);
        ListView list = (ListView) activity.findViewById(R.id.lvBatch);
        // The adapter is set only once the batch list answer arrives.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("PC000001", text(first, R.id.txt_batch_item_id));
        assertEquals("未完成", text(first, R.id.txt_batch_item_status));
        assertEquals("2024-05-06", text(first, R.id.txt_batch_item_create_date));
        assertEquals("个案", text(first, R.id.tvUploadType));
        assertEquals("待处理", text(row(list, 1), R.id.txt_batch_item_status));
        // a queue code without a status shows none, also on a recycled row
        ((TBatchInfo) list.getAdapter().getItem(1)).setSYSV_QUEUE("Q1041");
        assertEquals("", text(list.getAdapter().getView(1, first, list), R.id.txt_batch_item_status));

        Intent open = clickRow(activity, list, 0);
        assertEquals(BatchReportListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("B000001", open.getStringExtra("CLBC_KY"));
        assertEquals("2", open.getStringExtra("CLBC_ORI_CLAIM_CNT"));
        // The unfinished batch opens editable: the extra is missing, not "Y".
        assertNull(open.getStringExtra("REPT_ENABLE"));
        // a confirmed batch opens read-only
        assertEquals("N", clickRow(activity, list, 1).getStringExtra("REPT_ENABLE"));
        click(activity, R.id.btnAdd);
        assertEquals(BatchAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredBatchIsConfirmedAndListedFirst() {
        BatchAddActivity add = start(BatchAddActivity.class, null);
        click(add, R.id.btn_batch_add_next);
        // Next is refused while no group has been picked.
        assertToast("请先查询并选择团体");

        type(add, R.id.edit_batch_add_name, "华东");
        click(add, R.id.btn_batch_add_search_name);
        pick("华东制造有限公司");
        assertEquals("G0001", text(add, R.id.txt_batch_add_key));
        assertEquals("PL2024001", text(add, R.id.edit_batch_add_policy));
        assertEquals("上海服务部", text(add, R.id.tvServiceApartment));
        // The group found by name has a service department, so its row is shown.
        assertEquals(View.VISIBLE, add.findViewById(R.id.llServiceApartment).getVisibility());

        // by client number: one group, picked at once; it has no service department
        type(add, R.id.editBatchNo, "KH0002");
        click(add, R.id.btnSearch);
        assertEquals("华东物流有限公司", text(add, R.id.edit_batch_add_name));
        assertEquals(View.GONE, add.findViewById(R.id.llServiceApartment).getVisibility());
        type(add, R.id.editBatchNo, "KH9999");
        click(add, R.id.btnSearch);
        // The failed lookup leaves the KH0002 group selected, which is why that group is listed
        // first later.
        assertToast("未找到该团体");

        click(add, R.id.btn_batch_add_next);
        // Claim count is checked before upload type.
        assertToast("请输入预估件数");
        type(add, R.id.edit_batch_add_claim_count, "2");
        type(add, R.id.edit_batch_add_paper_count, "4");
        click(add, R.id.btn_batch_add_next);
        assertToast("请选择上传类型");
        click(add, R.id.llUploadType);
        pick("个案");
        click(add, R.id.btn_batch_add_next);
        // Creating the batch is a network call, so this waits for the next activity to start.
        Intent next = awaitStarted(add);
        TBatchInfo batch = (TBatchInfo) next.getSerializableExtra("TBatchInfo");
        assertEquals("PC000003", batch.getCLBC_BATCH_ID());
        // MNG_ID is the logged-in clerk's ID.
        assertEquals("phadmin", batch.getMNG_ID());

        BatchConfirmActivity confirm = start(BatchConfirmActivity.class, next);
        assertEquals("批次号:PC000003", text(confirm, R.id.tvID));
        click(confirm, R.id.rlOfflineDesc);
        Intent report = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BatchReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(batch.getCLBC_KY(), report.getStringExtra("CLBC_KY"));
        click(confirm, R.id.rlPrint);
        Intent print = shadowOf(confirm).getNextStartedActivity();
        assertEquals(TagPrintActivity.class.getName(), print.getComponent().getClassName());
        // The QR text holds the batch number as a JSON field.
        assertTrue(print.getStringExtra("QrcodeText").contains("\"CLBC_ID\":\"PC000003\""));
        click(confirm, R.id.rlClose);
        Intent listIntent = shadowOf(confirm).getNextStartedActivity();

        BatchListActivity list = start(BatchListActivity.class, listIntent);
        ListView rows = (ListView) list.findViewById(R.id.lvBatch);
        idleUntil(() -> rows.getAdapter() != null);
        // The seed's two batches plus the new one. The newest is first and shows the group picked
        // last, 华东物流有限公司.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("华东物流有限公司", text(row(rows, 0), R.id.txt_batch_item_group_name));
        // leaving the list closes the confirmation (and with it the registration)
        click(list, R.id.btnBack);
        // The list and the confirm screen were built separately, so the list's result is handed to
        // confirm by hand. RESULT_OK makes it finish.
        shadowOf(confirm).receiveResult(listIntent, Activity.RESULT_OK, null);
        assertTrue(confirm.isFinishing());
    }
}
