/*
 * Shows the result of a batch registration. It reads a TBatchInfo from the launching intent, shows
 * its batch ID in red, and shows the report row only for two batch types. From here the user can
 * open the report screen, print a batch tag whose QR content is a JSON object, or go to the batch
 * list. When a child screen returns RESULT_OK, this screen also finishes with RESULT_OK. Pressing
 * back returns RESULT_OK as well.
 */
package com.galdador.ehealth.ui.health.batch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.BatchReportActivity;
import com.galdador.model.TBatchInfo;

import java.util.HashMap;
import java.util.Map;

public class BatchConfirmActivity extends BaseActivity {

	@BindView(R.id.tvID)
	TextView tvID;

	@BindView(R.id.rlOfflineDesc)
	RelativeLayout rlOfflineDesc;

	private TBatchInfo batchInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_batch_confirm, "完成登记");
		ButterKnife.bind(this);
		// The intent must carry a TBatchInfo under this key. Without it batchInfo is null and the
		// next line throws.
		batchInfo = (TBatchInfo) getIntent().getSerializableExtra("TBatchInfo");
		String batchType = batchInfo.getCREATE_COMMENT();
		// The literal is on the left, so a null comment simply leaves the report row hidden.
		if ("个案".equals(batchType) || "闪赔".equals(batchType)) {
			rlOfflineDesc.setVisibility(View.VISIBLE);
		}
		// Html.fromHtml renders the font tag, so only the batch ID inside it appears in red. A
		// null ID would show as the text null.
		tvID.setText(Html.fromHtml(String.format("批次号:<span><font color='red'>%s</font></span>", batchInfo.getCLBC_BATCH_ID())));
	}

	@OnClick(R.id.rlOfflineDesc)
	protected void goReport(View v) {
		Intent intent = new Intent(this, BatchReportActivity.class);
		intent.putExtra("CLBC_ID", batchInfo.getCLBC_BATCH_ID());
		intent.putExtra("CLBC_KY", batchInfo.getCLBC_KY());
		intent.putExtra("COMP_ID", batchInfo.getCOMP_ID());
		intent.putExtra("COMP_NAME", batchInfo.getCOMP_NAME());
		intent.putExtra("MNG_ID", batchInfo.getMNG_ID());
		intent.putExtra("MNG_NAME", batchInfo.getMNG_NICK_NAME());
		intent.putExtra("CREATE_COMMENT", batchInfo.getCREATE_COMMENT());
		intent.putExtra("CLBC_ORI_CLAIM_CNT", batchInfo.getCLBC_ORI_CLAIM_CNT());
		intent.putExtra("ANDROID_CLASS", "BatchConfirmActivity");
		// The report screen is started for a result, so a RESULT_OK from it makes onActivityResult
		// finish this screen.
		startActivityForResult(intent, 0);
		// The OK result is set before leaving, so the caller sees success even if this screen is
		// later finished by the report flow.
		setResult(RESULT_OK);
	}

	@OnClick(R.id.rlPrint)
	public void print(View view) {
		Intent i=new Intent(this,TagPrintActivity.class);
		i.putExtra("TagType","Batch");
		i.putExtra("BatchID",batchInfo.getCLBC_BATCH_ID());
		i.putExtra("GroupName", batchInfo.getGPGP_NAME());
		// These five entries become the QR payload. JSON.toJSONString turns them into one JSON
		// object, for example with keys CLBC_ID and GPGP_NAME mapping to the batch ID and group
		// name.
		Map<String, String> qrcode = new HashMap<>();
		qrcode.put("CLBC_ID", batchInfo.getCLBC_BATCH_ID());
		qrcode.put("GPGP_NAME", batchInfo.getGPGP_NAME());
		qrcode.put("PLPL_ID", batchInfo.getPLPL_ID());//详细方案
		qrcode.put("CLAIM_CNT", batchInfo.getCLBC_ORI_CLAIM_CNT());//预估件数
		qrcode.put("CREATE_DT", batchInfo.getCREATE_DT());
		String qrcodeText = JSON.toJSONString(qrcode);
		i.putExtra("QrcodeText",qrcodeText);//二维码内容
		startActivity(i);
	}

	@OnClick(R.id.rlClose)
	protected void finalClose(View v) {
		Intent intent = new Intent(this, BatchListActivity.class);
		intent.putExtra("CLBC_KY", batchInfo.getCLBC_KY());
		// Also started for a result, so RESULT_OK from the list closes this screen too.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void goBack() {
		// Back always reports RESULT_OK, so the caller is told the registration completed
		// whichever way the user leaves.
		setResult(RESULT_OK);
		super.goBack();
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so RESULT_OK from either the report or the list screen
		// closes this activity.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
