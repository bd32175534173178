/*
 * Registers a claim batch. The user looks up a group by name or by client number and picks one if
 * several match; setGroup then records it and fills in its key, policy and service department.
 * goNext insists on a chosen group, both counts and an upload type, then calls addBatch with the
 * group key and the form values. The returned batch opens in BatchConfirmActivity for a result,
 * and a RESULT_OK coming back closes this screen as well.
 */
package com.galdador.ehealth.ui.health.batch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBatchInfo;
import com.galdador.model.TGroupInfo;
import com.galdador.utils.DialogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 登记批次：按团体名称或客户号查询团体（带出团体编号、方案、服务部），填写件数与上传类型后保存，
 * 进入完成登记界面
 */
public class BatchAddActivity extends BaseActivity {
    @BindView(R.id.edit_batch_add_name)
    EditText mEditName;
    @BindView(R.id.txt_batch_add_key)
    TextView mTxtKey;
    @BindView(R.id.edit_batch_add_policy)
    TextView mEditPolicy;
    @BindView(R.id.edit_batch_add_claim_count)
    EditText mEditClaimCount;
    @BindView(R.id.edit_batch_add_paper_count)
    EditText mEditPaperCount;
    @BindView(R.id.edit_batch_seq_count)
    EditText edit_batch_seq_count;
    @BindView(R.id.editScanCity)
    EditText editScanCity;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.btn_batch_add_search_name)
    Button btn_batch_add_search_name;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.layout_batchNo)
    LinearLayout layout_batchNo;
    @BindView(R.id.editBatchNo)
    EditText editBatchNo;
    @BindView(R.id.llUploadType)
    LinearLayout llUploadType;
    @BindView(R.id.tvUploadType)
    TextView tvUploadType;
    @BindView(R.id.llServiceApartment)
    LinearLayout llServiceApartment;
    @BindView(R.id.tvServiceApartment)
    TextView tvServiceApartment;

    /**
     * Null until a search result is chosen, and goNext refuses to submit while it is null. Editing
     * the name field afterwards does not clear it, so the stored group, not the typed text, is
     * what gets submitted.
     */
    private TGroupInfo group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_add, "登记批次");
        ButterKnife.bind(this);
    }

    /**
     * Searches by name only, passing an empty client number.
     */
    @OnClick(R.id.btn_batch_add_search_name)
    void searchGroupName(View view) {
        if (TextUtils.isEmpty(mEditName.getText())) {
            showToast("请输入团体名称");
        } else {
            searchGroup(mEditName.getText().toString(), "");
        }
    }

    /**
     * Searches by client number only, passing an empty name; the number is read from editBatchNo.
     */
    @OnClick(R.id.btnSearch)
    void searchClientNo(View view) {
        if (TextUtils.isEmpty(editBatchNo.getText())) {
            showToast("请输入客户号");
        } else {
            searchGroup("", editBatchNo.getText().toString());
        }
    }

    private void searchGroup(String name, String clientNo) {
        AppApi.getInstance().searchGroup(new LoadingSubscriber<List<TGroupInfo>>(this) {
            @Override
            public void onNext(final List<TGroupInfo> groups) {
                // A single match is applied without asking. Zero matches fall through to the
                // dialog path with an empty names array.
                if (groups.size() == 1) {
                    setGroup(groups.get(0));
                    return;
                }
                final String[] names = new String[groups.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = groups.get(i).getGPGP_NAME();
                }
                DialogUtil.showSelectDialog(BatchAddActivity.this, "请选择团体", names, new DialogUtil.SelectDialogListener<String>() {
                    @Override
                    public void OnSelect(String item) {
                        // The chosen text is mapped back to its group through indexOf, which
                        // returns the first equal entry. With names A, B, A, choosing the second A
                        // selects index 0.
                        setGroup(groups.get(Arrays.asList(names).indexOf(item)));
                    }
                });
            }
        }, name, clientNo);
    }

    /**
     * This is the only place that sets group, which is what unlocks goNext.
     */
    private void setGroup(TGroupInfo item) {
        group = item;
        mEditName.setText(item.getGPGP_NAME());
        mTxtKey.setText(item.getGPGP_KY());
        mEditPolicy.setText(item.getPLPL_ID());
        // 只有设了服务部的团体显示服务部
        tvServiceApartment.setText(item.getSERVICE_APARTMENT());
        // An empty or null department hides the whole row instead of showing a blank value.
        llServiceApartment.setVisibility(TextUtils.isEmpty(item.getSERVICE_APARTMENT()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.llUploadType)
    void getCaseType(View view) {
        // The chosen label itself is stored in tvUploadType and later sent to addBatch as is.
        DialogUtil.showSelectDialog(this, "请选择上传类型", new String[]{"个案", "闪赔", "整批"}, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                tvUploadType.setText(item);
            }
        });
    }

    @OnClick(R.id.btn_batch_add_next)
    void goNext(View view) {
        // The checks run in order and toast only the first problem. Sequence count, scan city and
        // comment are optional and are sent as empty strings when left blank.
        if (group == null) {
            showToast("请先查询并选择团体");
        } else if (TextUtils.isEmpty(mEditClaimCount.getText())) {
            showToast("请输入预估件数");
        } else if (TextUtils.isEmpty(mEditPaperCount.getText())) {
            showToast("请输入原件份数");
        } else if (TextUtils.isEmpty(tvUploadType.getText())) {
            showToast("请选择上传类型");
        } else {
            // Sends the group key GPGP_KY, not the typed name, together with the count fields and
            // the upload type label.
            AppApi.getInstance().addBatch(new LoadingSubscriber<TBatchInfo>(this) {
                @Override
                public void onNext(TBatchInfo batch) {
                    Intent intent = new Intent(BatchAddActivity.this, BatchConfirmActivity.class);
                    intent.putExtra("TBatchInfo", batch);
                    // The request code 0 is not checked in onActivityResult; any result is handled
                    // there the same way.
                    startActivityForResult(intent, 0);
                }
            }, group.getGPGP_KY(), mEditClaimCount.getText().toString(), mEditPaperCount.getText().toString(),
                    edit_batch_seq_count.getText().toString(), editScanCity.getText().toString(),
                    editComment.getText().toString(), tvUploadType.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 完成登记界面关闭时（RESULT_OK）登记界面随之关闭
        if (resultCode == RESULT_OK) {
            // Runs for any request code. A cancelled or other result leaves this screen open for
            // further edits.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
