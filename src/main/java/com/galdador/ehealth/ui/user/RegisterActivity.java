/*
 * First registration step: it checks that a name and an ID number are entered, sends them to
 * AppApi.registerCheck, and on success opens SecondActivity with the returned TUserInfo under the
 * extra key "TUserInfo". When a later step reports RESULT_OK, this screen forwards RESULT_OK to
 * its caller and closes. For one company ID, some layout rows are hidden during creation.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

/**
 * 注册第一步
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.txtName)
    EditTextWithDelete txtName;
    @BindView(R.id.txtVIPID)
    EditTextWithDelete txtVIPID;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.layTop)
    LinearLayout layTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag is set when the base creation step runs.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register, "注册");
        ButterKnife.bind(this);


        // The views are found by their position among layTop's children, not by ID. Reordering the
        // rows in activity_register would hide the wrong views.
        if (appContext.getCompID().equals("C000006_SH")) {
            //该公司隐藏手机输入
            LinearLayout lay1 = (LinearLayout) layTop.getChildAt(0);
            LinearLayout lay2 = (LinearLayout) layTop.getChildAt(1);
            //隐藏分割线和手机布局
            lay1.getChildAt(3).setVisibility(View.GONE);
            lay1.getChildAt(4).setVisibility(View.GONE);
            lay2.getChildAt(2).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnNext)
    public void next(View v) {
        // The ID number is checked before the name. Both checks read the raw text, while
        // registerCheck sends trimmed values.
        if (StringUtils.isEmpty(txtVIPID.getText().toString())) {
            showToast("请输入证件号！");
        } else if (StringUtils.isEmpty(txtName.getText().toString())) {
            showToast("请输入姓名！");
        } else {
            registerCheck();
        }
    }

    /**
     * 数据验证
     */
    private void registerCheck() {
        // Reads the fields at call time, so the values sent are whatever the fields hold when Next
        // is tapped.
        AppApi.getInstance()
                .registerCheck(new LoadingSubscriber<TUserInfo>(RegisterActivity.this) {
                    @Override
                    public void onNext(TUserInfo userInfo) {
                        Intent intent = new Intent(RegisterActivity.this, SecondActivity.class);
                        intent.putExtra("TUserInfo", userInfo);
                        // Request code 0 is ignored on return; onActivityResult acts only on the
                        // result code.
                        startActivityForResult(intent, 0);
                    }
                }, txtName.getText().toString().trim(), txtVIPID.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK closes this screen; cancelling a later step returns the user here with
        // the entered values still in place.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
