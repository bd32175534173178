/*
 * Lets the signed-in user pick one of their policies and open its handbook as a PDF under external
 * storage, downloading it first when it is not already there. onCreate binds the views and calls
 * initPolicy with the user's member key. When the policy list arrives, initPolicy installs the
 * click handler on the policy row, and a choice from that dialog sets the shown date range and
 * policyId. onSearch builds the file path from policyId, calls getDownloadFile only when no file
 * exists at that path, and then opens the path through FileUtils.openFile.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PolicyAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.api.utils.FileUtils;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TPolicyInfo;
import com.galdador.utils.DialogUtil;

import java.io.File;
import java.util.List;

/**
 * 保险手册下载
 */
public class FileDownloadActivity extends BaseActivity {
    @BindView(R.id.fd_lay_policy)
    LinearLayout layPolicy;
    @BindView(R.id.fd_txt_policy)
    TextView txtPolicy;
    @BindView(R.id.fd_btn_search)
    Button mBtnSearch;

    /**
     * Kept as a field because the search button's handler runs separately from the dialog callback
     * that sets it, and it must read the last choice.
     */
    private String policyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_file_download, "保险手册");
        ButterKnife.bind(this);
        // This screen has no member picker, so policies are always requested for the signed-in
        // user's member key.
        initPolicy(appContext.getUserInfo().getMEME_KY());
    }

    private void initPolicy(String memeKy) {
        AppApi.getInstance().getPolicyInfo(new LoadingSubscriber<List<TPolicyInfo>>(this) {
            @Override
            public void onNext(final List<TPolicyInfo> tPolicyInfos) {
                // The row gets its click handler only once the list arrives, so nothing can be
                // chosen before that; each later reply would replace the handler with one over the
                // new list.
                layPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PolicyAdapter adapter = new PolicyAdapter(FileDownloadActivity.this, tPolicyInfos);
                        DialogUtil.showSelectDialog(FileDownloadActivity.this, "请选择保单", adapter,
                            new DialogUtil.SelectDialogListener<TPolicyInfo>() {
                                @Override
                                public void OnSelect(TPolicyInfo item) {
                                    // The row shows the start date, the separator and the end
                                    // date; the policy ID itself is kept only in policyId.
                                    txtPolicy.setText(item.getPSPS_START_DT() + "到"
                                        + item.getPSPS_END_DT());
                                    txtPolicy.setFocusable(true);
                                    // policyId stays "" until a policy is chosen; onSearch asks
                                    // for one until then.
                                    policyId = item.getPLPL_ID();
                                }
                            });
                    }
                });
            }
        }, memeKy);
    }

    @OnClick(R.id.fd_btn_search)
    public void onSearch(View v) {
        // TextUtils.isEmpty is true for both null and the empty string, so either stops the search
        // here.
        if (TextUtils.isEmpty(policyId)) {
            showToast("请选择保单");
            return;
        }
        // Example: if the storage path is /storage/emulated/0 and policyId is P1, target becomes
        // /storage/emulated/0/external_files/P1.pdf.
        String SDCard = Environment.getExternalStorageDirectory().getPath();

        // The file name comes only from policyId, so a file already on storage under that name is
        // opened without downloading again.
        final String target = SDCard + "/external_files/"+policyId+".pdf";
        String savePath = SDCard + "/external_files/";

        File parentPath = new File(savePath);
        // mkdirs also creates any missing parent folders, so the target's folder exists before the
        // download is asked to use that path.
        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }

        final File file = new File(target);
        if (!file.exists()) {
            // The value passed to onNext is ignored; the file is opened only when that callback
            // runs.
            AppApi.getInstance().getDownloadFile(new LoadingSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    try {
                        // Any exception from building or starting the intent is caught, such as no
                        // installed app handling the PDF, and the toast then shows where the file
                        // lies.
                        Intent intent = FileUtils.openFile(appContext, target);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(FileDownloadActivity.this,
                            "文件下载于" + file.toString() + "。无相应程序打开PDF文件",
                            Toast.LENGTH_LONG).show();
                    }
                }
            }, policyId, target);
        } else {
            // Same open-and-report steps as after a download, used when the file is already on
            // storage.
            try {

                Intent intent = FileUtils.openFile(appContext, target);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(FileDownloadActivity.this,
                    "文件下载于" + file.toString() + "。无相应程序打开PDF文件",
                    Toast.LENGTH_LONG).show();
            }
        }
    }
}
