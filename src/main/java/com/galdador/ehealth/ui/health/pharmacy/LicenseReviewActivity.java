/*
 * Shows the authorization image returned by the registration upload and lets the user confirm it.
 * onCreate reads the image path and phone number from the intent and loads the image unscaled into
 * a zoomable view. confirmAuth sends the phone to one of two confirm calls, chosen by the company
 * id. On success it posts PharmacyRegisterEvent and opens RegisterReivewDescActivity with the
 * result description. This activity also subscribes to that event, so posting it finishes this
 * screen as well as IdCardCheckActivity.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.event.PharmacyRegisterEvent;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.PharmacyRegisterResult;
import com.galdador.utils.ImageLoadUtils;
import com.galdador.view.PhotoView.PhotoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LicenseReviewActivity extends BaseActivity {

    @BindView(R.id.lincese)
    PhotoView lincese;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_lincense_review, "确认授权");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Kept for confirmAuth; it is the number entered on the previous screen.
        phoneNum = getIntent().getStringExtra("YFZF_MEME_MOBILE_PHONE");
        ImageLoadUtils.loadWithoutScale(this, getIntent().getStringExtra("imagePath"), lincese);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btnConfirm)
    public void confirmAuth(View view) {
        // Only a company id equal to this constant uses confirmRegister; every other id, null
        // included, goes to confirmRegister_FH.
        if ("C000012_ZH".equals(appContext.getCompID())) {
            AppApi.getInstance().confirmRegister(new LoadingSubscriber<PharmacyRegisterResult>(LicenseReviewActivity.this) {
                @Override
                public void onNext(PharmacyRegisterResult pharmacyRegisterResult) {
                    // The event is posted before the next screen starts, which closes this screen
                    // and the activation screen, so back from the description returns to neither.
                    EventBus.getDefault().post(new PharmacyRegisterEvent());
                    Intent intent = new Intent(LicenseReviewActivity.this, RegisterReivewDescActivity.class);
                    intent.putExtra("comment", pharmacyRegisterResult.getResult().getResultDesc());
                    startActivity(intent);
                }
            }, phoneNum);
        } else {
            AppApi.getInstance().confirmRegister_FH(new LoadingSubscriber<PharmacyRegisterResult>(LicenseReviewActivity.this) {
                @Override
                public void onNext(PharmacyRegisterResult pharmacyRegisterResult) {
                    EventBus.getDefault().post(new PharmacyRegisterEvent());
                    Intent intent = new Intent(LicenseReviewActivity.this, RegisterReivewDescActivity.class);
                    intent.putExtra("comment", pharmacyRegisterResult.getResult().getResultDesc());
                    startActivity(intent);
                }
            }, phoneNum, "");
        }
    }

    /**
     * Also triggered by this screen's own post in confirmAuth.
     */
    @Subscribe
    public void onRegistered(PharmacyRegisterEvent event) {
        finish();
    }

}
