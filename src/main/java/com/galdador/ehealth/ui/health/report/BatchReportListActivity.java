/*
 * Shows the report cases of one claim batch, lets the user filter them, and opens, prints, shows
 * as a QR code or deletes a case; it can also register a new case or confirm the whole batch. The
 * batch fields arrive in the starting Intent, and initData fetches the case list by CLBC_KY on
 * create, on every resume and on every radio change. Each load rebuilds the adapter and both item
 * listeners around a fresh list. The rept_enable field decides whether cases open for editing or
 * read-only, and whether deletion is allowed; confirming the batch flips it to "N" for the rest of
 * the screen's life.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.batch.QRCodeActivity;
import com.galdador.ehealth.ui.health.quickFund.FundReportAdapter;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchReportListActivity extends BaseActivity {

    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.list1)
    ListView list1;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layout_mention)
    LinearLayout layout_mention;
    @BindView(R.id.tvBatchCaseMention)
    TextView tvBatchCaseMention;
    @BindView(R.id.layTop)
    RelativeLayout layTop;

    /**
     * Batch identity fields copied from the starting Intent; apart from CLBC_KY, which keys every
     * list load and the batch confirm, they are only passed on unchanged to BatchReportActivity.
     */
    private String CLBC_ID;
    private String CLBC_KY;
    private String COMP_ID;
    private String COMP_NAME;
    private String MNG_ID;
    private String MNG_NAME;
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT;
    /**
     * "N" puts the screen in read-only mode; null or any other value allows editing. The item
     * listeners read this field at click time, so a change after a confirm takes effect without a
     * reload.
     */
    private String rept_enable;
    /**
     * Recomputed from the server list on each load, then adjusted locally when a counted case is
     * deleted, so the header text stays correct without refetching.
     */
    private int completedCaseCount = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_report_list, "批次报案列表");
        ButterKnife.bind(this);
        CLBC_ID = getIntent().getStringExtra("CLBC_ID");
        CLBC_KY = getIntent().getStringExtra("CLBC_KY");
        COMP_ID = getIntent().getStringExtra("COMP_ID");
        COMP_NAME = getIntent().getStringExtra("COMP_NAME");
        MNG_ID = getIntent().getStringExtra("MNG_ID");
        MNG_NAME = getIntent().getStringExtra("MNG_NAME");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");
        rept_enable = getIntent().getStringExtra("REPT_ENABLE");
        initData(CLBC_KY);
        // A radio change sends a new request with the same key rather than filtering the previous
        // result, so each filter switch shows current server data.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initData(CLBC_KY);
            }
        });
        // Read-only mode hides the action bar, the progress text and the filter row together.
        if ("N".equals(rept_enable)) {
            layBottom.setVisibility(View.GONE);
            layout_mention.setVisibility(View.GONE);
            layTop.setVisibility(View.GONE);
        }
    }

    private void initData(String clbc_ky) {
        // With a null or empty key no request is sent and the list keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(clbc_ky)) {
            AppApi.getInstance().getBatchReportList(new LoadingSubscriber<List<TReportCaseInfo>>(this) {
                @Override
                public void onNext(List<TReportCaseInfo> tReportCaseInfos) {
                    // Completed means any code other than Q1001. Example: five cases with codes
                    // Q1001, Q1001, Q1011, Q1011 and another code give a count of 3, and the
                    // header reads that 3 are done out of CLBC_ORI_CLAIM_CNT.
                    List<TReportCaseInfo> completedBatchReport = getCompletedBatchReport(tReportCaseInfos);
                    completedCaseCount = completedBatchReport.size() ;
                    tvBatchCaseMention.setText("该批次需报案 " + CLBC_ORI_CLAIM_CNT + " 份，已完成报案 " +completedCaseCount+    " 份");
                    List<TReportCaseInfo> unCompletedBatchReport = getUncompletedBatchReport(tReportCaseInfos);
                    final List<TReportCaseInfo> data = new ArrayList<>();
                    // radio0 shows all cases, radio1 the completed ones and radio2 the Q1001 ones;
                    // if no known button is checked the list is left empty.
                    if(radioGroup1.getCheckedRadioButtonId()==R.id.radio0){
                        data.addAll(tReportCaseInfos);
                    }else if(radioGroup1.getCheckedRadioButtonId()==R.id.radio1){
                        data.addAll(completedBatchReport);
                    }else if(radioGroup1.getCheckedRadioButtonId()==R.id.radio2){
                        data.addAll(unCompletedBatchReport);
                    }
                    // The adapter and both listeners capture this load's data list, so a deletion
                    // below edits exactly the list the adapter is showing.
                    final FundReportAdapter adapter = new FundReportAdapter(BatchReportListActivity.this, data);
                    list1.setAdapter(adapter);
                    list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only Q1001 opens the editor on a plain tap, and only while the batch
                            // is open. Q1011 opens it only from the long-press menu.
                            if (!"N".equals(rept_enable) && "Q1001".equals(data.get(position).getQUEUE_CODE())) {
                                loadReportCase(data.get(position), "update");
                            } else {
                                loadReportCase(data.get(position), "read");
                            }
                        }
                    });
                    list1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                            // These labels are also the switch case labels below; renaming one
                            // means changing its matching case too.
                            String[] operates = {"查看案件信息", "打印案件标签", "查看案件二维码", "删除案件", "取消"};
                            DialogUtil.showSelectDialog(BatchReportListActivity.this, "请选择", operates, new DialogUtil.SelectDialogListener<String>() {
                                @Override
                                public void OnSelect(String item) {
                                    switch (item) {
                                        case "查看案件信息":
                                            // In read-only mode every case opens for reading;
                                            // otherwise both Q1001 and Q1011 cases open for
                                            // editing from this menu.
                                            if ("N".equals(rept_enable)) {
                                                loadReportCase(data.get(position), "read");
                                            } else {
                                                if ("Q1001".equals(data.get(position).getQUEUE_CODE())
                                                        ||"Q1011".equals(data.get(position).getQUEUE_CODE()))
                                                {
                                                    loadReportCase(data.get(position), "update");
                                                }else{
                                                    loadReportCase(data.get(position), "read");
                                                }
                                            }
                                            break;
                                        case "打印案件标签":
                                            Intent printIntent = new Intent(BatchReportListActivity.this, TagPrintActivity.class);
                                            printIntent.putExtra("TagType", "Report");
                                            printIntent.putExtra("ReportID", data.get(position).getREPT_ID());
                                            printIntent.putExtra("ReportName", data.get(position).getMEME_NAME());
                                            printIntent.putExtra("CertID", data.get(position).getMEME_CERT_ID());
                                            printIntent.putExtra("ReportDate", data.get(position).getREPT_CREATE_DT());
                                            printIntent.putExtra("ReportAmt", data.get(position).getAPPL_AMT());
                                            // The label QR payload uses the field-name keys that
                                            // DisplayInfoActivity reads when the scanned text
                                            // contains REPT_ID.
                                            Map<String, String> qrcode = new HashMap<String, String>();
                                            qrcode.put("CLBC_ID", data.get(position).getCLBC_ID());
                                            qrcode.put("REPT_ID", data.get(position).getREPT_ID());
                                            qrcode.put("MEME_NAME", data.get(position).getMEME_NAME());
                                            qrcode.put("MEME_CERT_NO", data.get(position).getMEME_CERT_ID());
                                            qrcode.put("REPT_DATE", data.get(position).getREPT_CREATE_DT());
                                            qrcode.put("APPL_AMT", data.get(position).getAPPL_AMT());
                                            String qrcodeText = JSON.toJSONString(qrcode);
                                            printIntent.putExtra("QrcodeText", qrcodeText);
                                            startActivity(printIntent);
                                            break;
                                        case "查看案件二维码":
                                            Intent qrcodeIntent = new Intent(BatchReportListActivity.this, QRCodeActivity.class);
                                            // Unlike the label payload, these keys are display
                                            // labels, so this JSON is meant to be read as text.
                                            Map<String, String> qrcodeMap = new HashMap<>();
                                            qrcodeMap.put("报案号", data.get(position).getREPT_ID());
                                            qrcodeMap.put("案件进度", data.get(position).getQUEUE_DESC());
                                            qrcodeMap.put("出险人姓名", data.get(position).getMEME_NAME());
                                            qrcodeMap.put("出险人证件号", data.get(position).getMEME_CERT_ID());
                                            qrcodeMap.put("申请金额", data.get(position).getAPPL_AMT());
                                            qrcodeMap.put("提交日期", data.get(position).getREPT_CREATE_DT());
                                            String text = JSON.toJSONString(qrcodeMap);
                                            qrcodeIntent.putExtra("QrcodeText", text);
                                            startActivity(qrcodeIntent);
                                            break;
                                        case "删除案件":
                                            if ("N".equals(rept_enable)) {
                                                showToast("已提交案件无法删除");
                                            } else {
                                                // Only Q1001 and Q1011 cases can be deleted, and
                                                // only after the user confirms in the alert.
                                                if ("Q1001".equals(data.get(position).getQUEUE_CODE())
                                                        ||"Q1011".equals(data.get(position).getQUEUE_CODE())) {
                                                    DialogUtil.showAlertDialog(BatchReportListActivity.this, "提示", "确认删除该条未完成报案", new DialogUtil.AlertDialogListener() {
                                                        @Override
                                                        public void OnPositiveClick() {
                                                            // The request is keyed by the case's REPT_KY and is
                                                            // sent only from the positive button.
                                                            AppApi.getInstance().deleteReport(new LoadingSubscriber<ResultResponse>(BatchReportListActivity.this) {
                                                                @Override
                                                                public void onNext(ResultResponse response) {
                                                                    // A result code of 0 means success; the row is then
                                                                    // removed locally instead of reloading the whole
                                                                    // list.
                                                                    if (response.getResult().getResultCode() == 0) {
                                                                        TReportCaseInfo removed = data.remove(position);
                                                                        adapter.notifyDataSetChanged();
                                                                        // Of the two deletable codes only Q1011 is counted
                                                                        // as completed, so deleting one lowers the count,
                                                                        // for example from 3 to 2, while deleting a Q1001
                                                                        // case leaves it unchanged.
                                                                        if("Q1011".equals(removed.getQUEUE_CODE())){
                                                                            completedCaseCount -- ;
                                                                            tvBatchCaseMention.setText("该批次需报案 " + CLBC_ORI_CLAIM_CNT + " 份，已完成报案 " +completedCaseCount+   " 份");
                                                                        }
                                                                    } else {
                                                                        showToast(response.getResult().getResultDesc());
                                                                    }
                                                                }
                                                            }, data.get(position).getREPT_KY());
                                                        }

                                                        @Override
                                                        public void OnNegativeClick() {

                                                        }
                                                    });
                                                } else {
                                                    showToast("已提交案件无法删除");
                                                }
                                            }
                                            break;
                                        case "取消":
                                            break;
                                    }
                                }
                            });
                            // Returning true consumes the long press, so the plain item click does
                            // not also open the case.
                            return true;
                        }
                    });
                }
            }, clbc_ky);
        } else {
            showToast("批次案件获取异常，批次Key不能为空");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list when the user returns from BatchReportActivity; on
        // first start it runs right after the load in onCreate.
        initData(CLBC_KY);
    }

    @OnClick(R.id.btnReg)
    public void regReport(View view) {
        // Opening the editor with the batch fields but no TReportCaseInfo or type extra starts a
        // new case in this batch.
        Intent intent = new Intent(this, BatchReportActivity.class);
        intent.putExtra("CLBC_ID", CLBC_ID);
        intent.putExtra("CLBC_KY", CLBC_KY);
        intent.putExtra("COMP_ID", COMP_ID);
        intent.putExtra("COMP_NAME", COMP_NAME);
        intent.putExtra("MNG_ID", MNG_ID);
        intent.putExtra("MNG_NAME", MNG_NAME);
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnConfirm)
    public void confirmBatch(View view) {
        // On success the action bars are hidden and rept_enable becomes "N", so the listeners
        // already attached switch to read-only and refuse deletion without a reload.
        AppApi.getInstance().confirmBatch(new LoadingSubscriber<HttpResult>(this) {
            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getResultCode() == 0) {
                    showToast("批次确认成功！");
                    layBottom.setVisibility(View.GONE);
                    layout_mention.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                    rept_enable = "N";
                } else {
                    showToast(httpResult.getResultDesc());
                }
            }
        }, CLBC_KY);
    }

    private void loadReportCase(TReportCaseInfo report, String type) {
        // The type extra is either "update" or "read" and tells BatchReportActivity whether the
        // case may be edited.
        Intent intent = new Intent(BatchReportListActivity.this, BatchReportActivity.class);
        intent.putExtra("TReportCaseInfo", report);
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
        intent.putExtra("type", type);
        startActivityForResult(intent, 0);
    }

    /**
     * Selects only Q1001 cases; a null queue code is not selected here, so it lands in the
     * completed list.
     */
    private List<TReportCaseInfo> getUncompletedBatchReport(List<TReportCaseInfo> list) {
        List<TReportCaseInfo> infos = new ArrayList<>();
        for (TReportCaseInfo info : list) {
            if ("Q1001".equals(info.getQUEUE_CODE())) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Exact complement of getUncompletedBatchReport, so the two sizes always add up to the size of
     * the input list.
     */
    private List<TReportCaseInfo> getCompletedBatchReport(List<TReportCaseInfo> list) {
        List<TReportCaseInfo> infos = new ArrayList<>();
        for (TReportCaseInfo info : list) {
            if (!"Q1001".equals(info.getQUEUE_CODE())) {
                infos.add(info);
            }
        }
        return infos;
    }
}
