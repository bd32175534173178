/*
 * Shows a notice in a bundled font, collects the applicant's signature from SignatureActivity,
 * then captures the notice content as an image and uploads it. onCreate styles the text and wires
 * two buttons: the first starts SignatureActivity for REQUEST_CODE, and onActivityResult stores
 * png_path and isSigned and previews the signature. The second button, once both values are valid,
 * hides linearLayout, has printScreen write the capture to signature_path, and hands that path to
 * uploadSignature, which wraps it in an UploadSection with a progress listener and calls
 * startUpload. startUpload runs the first pending upload off the main thread. The isUploading flag
 * it shares with showUploadProgress drives the progress label and the completion dialog, whose
 * confirm closes the screen.
 */
package com.galdador.ehealth.autherization.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.progress.ProgressListener;
import com.galdador.ehealth.event.UploadNewTaskEvent;
import com.galdador.ehealth.event.UploadProgressEvent;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.upload.UploadAdapter;
import com.galdador.ehealth.ui.upload.model.UploadSection;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.IUpload;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.FileUtils;
import com.galdador.utils.LogUtils;
import com.galdador.utils.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NotificationActivity extends BaseActivity {
    /**
     * uploadSignature appends one section on every submit, and this class never clears the list.
     */
    private List<UploadSection> dataList = new ArrayList<>();
    private ScrollView scrollView;
    private TextView percent_sign;
    private Button btn_signature, btn_auCheck;
    /**
     * png_path is the signature file returned by the signature screen and is used for the preview
     * and the submit check; signature_path is the captured notice image, which is the file
     * actually uploaded.
     */
    private String png_path, signature_path;
    /**
     * Read from the result extra with a default of 0; only the value 1 counts as signed in the
     * three checks that use it.
     */
    private int isSigned;
    private static final int REQUEST_CODE = 100;
    private ImageView imgSign;
    private UploadAdapter adapter;
    private LinearLayout linearLayout;
    /**
     * Guards startUpload against starting a second run. It also selects the branch of
     * showUploadProgress: true shows the progress label, false shows the completion dialog.
     */
    private boolean isUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_notification, "理赔监督告知书");
        // The asset font is loaded once and applied to textView through textView30. textView, the
        // even-numbered views 2 to 26, and 27 to 29 also get fake bold on their Paint, which
        // thickens the glyph strokes without a bold font file.
        Typeface typeFace =  Typeface.createFromAsset(getAssets(),"song.ttf");
        ((TextView) findViewById(R.id.textView)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView2)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView2)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView3)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView4)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView4)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView5)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView6)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView6)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView7)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView8)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView8)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView9)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView10)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView10)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView11)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView12)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView12)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView13)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView14)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView14)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView15)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView16)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView16)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView17)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView18)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView18)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView19)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView20)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView20)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView21)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView22)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView22)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView23)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView24)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView24)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView25)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView26)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView26)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView27)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView27)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView28)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView28)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView29)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textView29)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.textView30)).setTypeface(typeFace);
        // The current date from TimeUtil fills the last text view.
        String date = TimeUtil.getDateNow();
        ((TextView) findViewById(R.id.textView30)).setText(date);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        imgSign = (ImageView) findViewById(R.id.imgSign);
        percent_sign = (TextView) findViewById(R.id.percent_sign);
        btn_signature = (Button) findViewById(R.id.btn_signature);
        btn_auCheck = (Button) findViewById(R.id.btn_auCheck);
        // The "Context" extra names this screen to SignatureActivity; the result comes back in
        // onActivityResult under REQUEST_CODE.
        btn_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, SignatureActivity.class);
                intent.putExtra("Context", "NotificationActivity");
                startActivityForResult(intent, REQUEST_CODE);

            }
        });

        btn_auCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs both a non-empty png_path and isSigned equal to 1, the same
                // test goBack and onActivityResult use.
                if(TextUtils.isEmpty(png_path) || isSigned != 1){
                    showToast("申请人请签名。");
                }else {
                    linearLayout.setVisibility(View.GONE);
                    // printScreen must run first because it sets signature_path, which is passed
                    // on the next line; swapping the two calls would upload a null or stale path.
                    printScreen();
                    uploadSignature(signature_path);
                }

            }
        });

    }
    private void uploadSignature(String signature_path) {
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPhotoPath(signature_path);
        // The file name given to the section is derived from the captured image path by FileUtils.
        final UploadSection item = new UploadSection(null, UploadType.UNKNOWN, "电子签名", "SIGN", "200001",
                "", "", photoInfo.getPhotoPath(), FileUtils.getFileName(photoInfo.getPhotoPath()), 1);
        dataList.add(item);
        // A new adapter is built over dataList on each submit, and startUpload reads its sections
        // through this adapter.
        adapter = new UploadAdapter(0, 0, "read", dataList, null, null);

        ProgressListener listener = new ProgressListener() {

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

                // Progress is a whole percentage truncated toward zero. For example, 1023 of 2048
                // bytes gives 102300 / 2048 = 49.95, which becomes 49. The float cast keeps the
                // multiply from being integer math.
                item.setProgress((int) (((float) bytesRead) * 100 / contentLength));
                EventBus.getDefault().post(new UploadProgressEvent(item));

            }
        };
        // Only the upload observable is created here; nothing is sent until startUpload subscribes
        // to it.
        Observable observable = AppApi.getInstance().uploadSignImage(item, listener);
        item.setObservable(observable);
        // startUpload sets isUploading to true and only subscribes to the upload; the upload's
        // callbacks reset it when it has finished.
        startUpload(true);
    }
    /**
     * Called with isUploading already set, so the caller chooses the branch. The true branch
     * slides the label in and shows the uploading text. The false branch slides the label out and
     * opens the dialog whose confirm closes this activity.
     */
    public void showUploadProgress() {
        if (isUploading) {
            // The slide-in animation runs only when the label is currently GONE, so repeated calls
            // during one upload do not restart it.
            if (percent_sign.getVisibility() == View.GONE) {

                percent_sign.setVisibility(View.VISIBLE);

                // With RELATIVE_TO_SELF values, the label starts one of its own heights below its
                // place (1.0) and moves up to its laid-out position (0.0) over 500 ms.
                TranslateAnimation showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                        1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                showAction.setDuration(500);
                showAction.setFillAfter(true);
                showAction.setInterpolator(new DecelerateInterpolator());
                percent_sign.setAnimation(showAction);
            }

            percent_sign.setText("正在上传");
        } else {
            percent_sign.setText("已上传");
            // The reverse movement: from its position down by one of its own heights.
            final TranslateAnimation hideAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            hideAction.setDuration(500);
            hideAction.setFillAfter(true);
            hideAction.setInterpolator(new DecelerateInterpolator());
            percent_sign.setAnimation(hideAction);
            // Visibility is set to GONE right after the animation is attached, so the label is
            // hidden as the completion dialog opens.
            percent_sign.setVisibility(View.GONE);
            DialogUtil.showNoticeDialog(NotificationActivity.this, "告知书上传成功，点击关闭", new DialogUtil.NoticeDialogListener() {
                @Override
                public void OnConfirm() {
                    finish();
                }
            });

        }
    }

    @Override
    public void goBack() {
        // Both branches only show a notice, and onBackPressed does not call super, so back never
        // closes this screen. The user leaves through the completion dialog.
        if(TextUtils.isEmpty(png_path) || isSigned != 1){
            DialogUtil.showNoticeDialog(NotificationActivity.this, "申请人请签名。");
        }else {
            DialogUtil.showNoticeDialog(NotificationActivity.this, "请提交签名。");
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * isConfirmed is not read. Each call uploads at most one section: the first one that still
     * holds an observable and has state 1.
     */
    public void startUpload(boolean isConfirmed) {
        // A call made while an upload is running does nothing.
        if (!isUploading) {
            isUploading = true;
            showUploadProgress();
            // The filter is built once and subscribed twice below, once to count and once to take
            // the first match; each subscription walks the adapter data again.
            final Observable<UploadSection> sectionObservable = Observable
                    .from(adapter.getData())
                    .filter(new Func1<UploadSection, Boolean>() {

                        @Override
                        public Boolean call(UploadSection section) {
                            // Sections that finished have their observable cleared in onNext, and
                            // sections already started are moved to state 2, so neither matches
                            // again.
                            return ((section.getObservable() != null) && section.getState() == 1);
                        }
                    });

            // The count is delivered on the calling thread because no scheduler is applied to this
            // chain.
            sectionObservable.count().subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer count) {
                    if (count > 0) {
                        isUploading = true;

                        // take(1) starts only the first pending section, even when the count is
                        // larger.
                        sectionObservable.take(1).subscribe(new Action1<UploadSection>() {

                            @Override
                            public void call(final UploadSection section) {
                                isUploading = true;
                                // The state moves to 2 before subscribing, so a later filter pass
                                // skips this section while its upload runs.
                                section.setState(2);

                                Subscriber subscriber = new Subscriber() {

                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        LogUtils.v("开始上传:" + section.getImageName());
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onNext(Object uploadInfo) {
                                        LogUtils.v("上传成功:" + uploadInfo.toString());
                                        // Dropping the observable and subscriber removes the
                                        // section from later filter passes, and the state becomes
                                        // 4.
                                        section.setObservable(null);
                                        section.setSubscriber(null);
                                        section.setState(4);
                                        // The upload result is cast to IUpload to read the key
                                        // stored on the section; a result of another type throws
                                        // here.
                                        IUpload iUpload = (IUpload) uploadInfo;
                                        section.setImgKy(iUpload.getKey());
                                        EventBus.getDefault().post(new UploadProgressEvent(section));
                                        EventBus.getDefault().post(new UploadNewTaskEvent());
                                        // The flag is cleared before showUploadProgress so that
                                        // call takes the completion branch and shows the closing
                                        // dialog.
                                        isUploading = false;
                                        showUploadProgress();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The finally block makes sure the progress label is
                                        // hidden and the buttons come back for another submit,
                                        // even if posting the failure events throws.
                                        try {
                                            section.setState(3);
                                            LogUtils.v(e.getMessage());
                                            EventBus.getDefault().post(new UploadProgressEvent(section));
                                            EventBus.getDefault().post(new UploadNewTaskEvent());
                                        } catch (Exception ex) {
                                            LogUtils.e("异常", ex);
                                        } finally {
                                            isUploading = false;
                                            percent_sign.setVisibility(View.GONE);
                                            linearLayout.setVisibility(View.VISIBLE);
                                            showToast("告知书上传失败：" + e.getMessage());
                                        }
                                    }

                                };
                                section.setSubscriber(subscriber);
                                // The upload runs on an IO thread and its callbacks are delivered
                                // on the main thread, which the view updates in onNext and onError
                                // require.
                                section.getObservable()
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(subscriber);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors raised while picking the section are only printed;
                                // isUploading stays true in that case.
                                throwable.printStackTrace();
                            }
                        });
                    } else {
                        // When no section matches, the flag is cleared and showUploadProgress
                        // takes the completion branch, so the completion dialog appears even
                        // though nothing was uploaded.
                        isUploading = false;
                        showUploadProgress();
                    }

                }
            });
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Renders the whole scroll content into a bitmap and saves it as the signed notice image.
    private void printScreen() {
        // The bitmap height is the sum of the heights of the scroll view's direct children, which
        // covers the content below the visible area. The width is the scroll view's own width.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // A new RGB_565 bitmap has no alpha and starts black, so children are given a white
            // background to keep transparent areas from being captured as black.
            scrollView.getChildAt(i).setBackgroundResource(android.R.color.white);
        }

        // A zero width or zero total height makes createBitmap throw, for example if the scroll
        // view has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);

        // The timestamp in the name gives each capture its own file in the album directory that
        // SignatureActivity provides.
        File imageFile = new File(SignatureActivity.getAlbumStorageDir("autherization"),
                String.format("signature_%d.png", System.currentTimeMillis()));
        signature_path = imageFile.getAbsolutePath();

        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // The capture is written as JPEG data at quality 20 to keep the upload small. An
            // IOException is only printed, and signature_path stays set, so the upload still uses
            // this path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();

        }

        // The scan broadcast asks the media scanner to index the new file so it appears in gallery
        // apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the signature screen's result code 999 for REQUEST_CODE is handled. The data intent
        // is assumed to be non-null in that case.
        if (requestCode == REQUEST_CODE && resultCode == 999) {
            png_path = data.getStringExtra("png_path");
            // Without the extra, isSigned falls back to 0, which fails every signed check.
            isSigned = data.getIntExtra("isSigned", 0);
            if(TextUtils.isEmpty(png_path) || isSigned != 1){

            }else {
                // Only a valid signature relabels the two buttons and shows the PNG preview; an
                // invalid result leaves the screen unchanged.
                btn_signature.setText("修改签名");
                btn_auCheck.setText("确认提交");
                imgSign.setImageURI(Uri.fromFile(new File(png_path)));
            }
        }
    }

}
