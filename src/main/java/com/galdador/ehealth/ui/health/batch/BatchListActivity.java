/*
 * Lists the company's batches and reloads them each time the screen resumes. Tapping a row opens
 * BatchReportListActivity with the batch's keys, company, manager, comment and original claim
 * count. An optional CLBC_KY extra scrolls the list to that batch. The title-bar back button and
 * the system back key both go through goBack, which returns RESULT_OK before finishing.
 */
package com.galdador.ehealth.ui.health.batch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.BatchAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.BatchReportListActivity;
import com.galdador.model.TBatchInfo;

import java.util.List;

/**
 * 批次列表：公司的批次，点击查看批次报案；从完成登记界面打开时定位到刚登记的批次（CLBC_KY）
 */
public class BatchListActivity extends BaseActivity {

    @BindView(R.id.lvBatch)
    ListView lvBatch;

    /**
     * Null when the screen is opened without the extra. No row matches then, because equals(null)
     * is false.
     */
    private String CLBC_KY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_list, "批次列表");
        ButterKnife.bind(this);
        CLBC_KY = getIntent().getStringExtra("CLBC_KY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从登记或批次报案返回时重新加载
        AppApi.getInstance().getBatchList(new LoadingSubscriber<List<TBatchInfo>>(this) {
            @Override
            public void onNext(final List<TBatchInfo> batches) {
                lvBatch.setAdapter(new BatchAdapter(BatchListActivity.this, batches));
                lvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        openBatch(batches.get(position));
                    }
                });
                // Only the first matching batch is selected. If none matches, the list stays at
                // the top.
                for (int i = 0; i < batches.size(); i++) {
                    if (batches.get(i).getCLBC_KY().equals(CLBC_KY)) {
                        lvBatch.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 批次报案列表；已确认（不在 Q1001）的批次只能查看
     */
    private void openBatch(TBatchInfo batch) {
        Intent intent = new Intent(this, BatchReportListActivity.class);
        intent.putExtra("CLBC_ID", batch.getCLBC_BATCH_ID());
        intent.putExtra("CLBC_KY", batch.getCLBC_KY());
        intent.putExtra("COMP_ID", batch.getCOMP_ID());
        intent.putExtra("COMP_NAME", batch.getCOMP_NAME());
        intent.putExtra("MNG_ID", batch.getMNG_ID());
        intent.putExtra("MNG_NAME", batch.getMNG_NICK_NAME());
        intent.putExtra("CREATE_COMMENT", batch.getCREATE_COMMENT());
        intent.putExtra("CLBC_ORI_CLAIM_CNT", batch.getCLBC_ORI_CLAIM_CNT());
        // Any queue other than Q1001, including null, marks the report list read-only. The
        // constant-first equals avoids a null dereference.
        if (!"Q1001".equals(batch.getSYSV_QUEUE())) {
            intent.putExtra("REPT_ENABLE", "N");
        }
        startActivity(intent);
    }

    @OnClick(R.id.btnAdd)
    public void addBatch(View view) {
        startActivity(new Intent(this, BatchAddActivity.class));
    }

    @Override
    protected void goBack() {
        // 完成登记界面以 RESULT_OK 关闭自己与登记界面
        setResult(RESULT_OK);
        // The result must be set before finish so that the caller receives it.
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through goBack as well, so both ways out return RESULT_OK.
        goBack();
    }
}
