/*
 * Manages the images of one report case. It lists the server's images grouped under fixed
 * categories, queues photos taken or picked for a category, uploads them one at a time and then
 * reloads the list from the server. dataList is shared with UploadAdapter and is followed by
 * notifyDataSetChanged after every change. EventBus events from the upload callbacks refresh rows
 * and start the next upload.
 */
package com.galdador.ehealth.ui.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.progress.ProgressListener;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.event.UploadNewTaskEvent;
import com.galdador.ehealth.event.UploadProgressEvent;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.ReportAccountActivity;
import com.galdador.ehealth.ui.health.report.YDReportAccountActivity;
import com.galdador.ehealth.ui.upload.model.UploadSection;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TReportImage;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报案影像：按类别列出服务端已有的影像，拍照或从相册添加，逐张上传并显示进度，传完后重新从服务端列出。
 * "operType" 为 read 时只看
 */
public class UploadActivity extends BaseActivity {
    // 影像类别：名称、类型、类型代码
    private static final String[][] CATEGORIES = {{"身份证明", "ID", "100001"}, {"发票", "INVOICE", "100002"},
            {"病历及诊断证明", "RECORD", "100003"}, {"其他", "OTHER", "100004"}};
    /**
     * Request code passed to both GalleryFinal calls; the shared callback does not use it.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.lstUpload)
    ListView lstUpload;
    @BindView(R.id.btnNext)
    Button btnNext;

    private TReportCaseInfo caseInfo;
    private String type;
    private UploadType uploadType;
    /**
     * Header rows, each followed by that category's image rows. The adapter holds this same
     * instance, so the list is changed in place and never replaced.
     */
    private final List<UploadSection> dataList = new ArrayList<>();
    private UploadAdapter adapter;
    /**
     * Set by startUpload and cleared by onUploadNewTask, which keeps at most one upload in flight.
     */
    private boolean isUploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_upload, "上传影像");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        type = getIntent().getStringExtra("operType");
        uploadType = (UploadType) getIntent().getSerializableExtra("UploadType");
        if ("read".equals(type)) {
            btnNext.setVisibility(View.GONE);
        }
        adapter = new UploadAdapter(R.layout.list_item_upload, R.layout.list_item_upload_header, type, dataList,
                new UploadAdapter.OnAddListener() {
                    @Override
                    public void onAdd(UploadSection header) {
                        choosePhoto(header);
                    }
                }, new UploadAdapter.OnDeleteListener() {
            @Override
            public void onDelete(UploadSection section) {
                deleteImage(section);
            }
        });
        lstUpload.setAdapter(adapter);
        EventBus.getDefault().register(this);
        loadImages();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 从服务端列出本报案的影像，按类别分组
     */
    private void loadImages() {
        AppApi.getInstance().getReportImages(new LoadingSubscriber<List<TReportImage>>(this) {
            @Override
            public void onNext(List<TReportImage> images) {
                // Clearing also drops local rows, including waiting or failed uploads, so
                // afterwards the list shows only what the server returned.
                dataList.clear();
                // Headers follow CATEGORIES order, and a server image whose IMG_TYPE_CODE matches
                // no category is not shown.
                for (String[] category : CATEGORIES) {
                    dataList.add(new UploadSection(category[0], category[1], category[2]));
                    for (TReportImage image : images) {
                        if (category[2].equals(image.getIMG_TYPE_CODE())) {
                            // Server images get state 4 and an empty local path, which makes the
                            // adapter load them from IMG_URL.
                            dataList.add(new UploadSection(caseInfo, uploadType, category[0], category[1], category[2],
                                    image.getIMG_KY(), image.getIMG_URL(), "", image.getIMG_NAME(), 4));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }, caseInfo.getREPT_KY());
    }

    private void choosePhoto(final UploadSection header) {
        final GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                for (PhotoInfo photo : resultList) {
                    addUpload(header, photo.getPhotoPath());
                }
                startUpload();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                showToast(errorMsg);
            }
        };
        DialogUtil.showSelectDialog(this, "添加" + header.getTitle(), new String[]{"拍照", "从相册选择"},
                new DialogUtil.SelectDialogListener<String>() {
                    @Override
                    public void OnSelect(String item) {
                        if ("拍照".equals(item)) {
                            GalleryFinal.openCamera(REQUEST_PHOTO, callback);
                        } else {
                            GalleryFinal.openGallerySingle(REQUEST_PHOTO, callback);
                        }
                    }
                });
    }

    /**
     * 在类别的最后一张之后排入一张待上传的影像
     */
    private void addUpload(UploadSection header, String path) {
        final UploadSection section = new UploadSection(caseInfo, uploadType, header.getTitle(), header.getImgType(),
                header.getImgTypeCode(), "", "", path, FileUtils.getFileName(path), 1);
        // The request is only stored here; startUpload subscribes to it when this row's turn
        // comes.
        section.setObservable(AppApi.getInstance().uploadReportImage(section, new ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Percent as an int, e.g. 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                section.setProgress((int) (((float) bytesRead) * 100 / contentLength));
                // onUploadProgress uses ThreadMode.MAIN, so the refresh runs on the main thread
                // whichever thread calls update.
                EventBus.getDefault().post(new UploadProgressEvent(section));
            }
        }));
        // Scans from the row after the header to the next header or the end. With the ID header at
        // 0, two ID images at 1 and 2 and the invoice header at 3, the new row goes in at 3. For
        // the last category the index reaches size and the row is appended.
        int index = dataList.indexOf(header) + 1;
        while (index < dataList.size() && !dataList.get(index).isHeader()) {
            index++;
        }
        dataList.add(index, section);
        adapter.notifyDataSetChanged();
    }

    /**
     * 一次只传一张：取第一张待上传的
     */
    @SuppressWarnings("unchecked")
    private void startUpload() {
        if (isUploading) {
            return;
        }
        for (final UploadSection section : dataList) {
            // Takes the first waiting row in list order that still has a request; failed rows are
            // in state 3 and are not retried here.
            if (section.getState() == 1 && section.getObservable() != null) {
                isUploading = true;
                // State 2 is set before subscribing, so the adapter shows progress text and hides
                // delete for this row.
                section.setState(2);
                adapter.notifyDataSetChanged();
                section.getObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TReportImage>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(TReportImage image) {
                                section.setObservable(null);
                                section.setImgKy(image.getKey());
                                section.setState(4);
                                EventBus.getDefault().post(new UploadProgressEvent(section));
                                // Both success and failure post this event, which clears
                                // isUploading and starts the next waiting row.
                                EventBus.getDefault().post(new UploadNewTaskEvent());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The row shows its failed text; hasFailed then stops the list
                                // from being reloaded, which would drop this row.
                                section.setState(3);
                                showToast("上传失败：" + e.getMessage());
                                EventBus.getDefault().post(new UploadProgressEvent(section));
                                EventBus.getDefault().post(new UploadNewTaskEvent());
                            }
                        });
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProgress(UploadProgressEvent event) {
        if (dataList.contains(event.getSection())) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 一张传完：传下一张；都传完了就从服务端重新列出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadNewTask(UploadNewTaskEvent event) {
        isUploading = false;
        startUpload();
        // If nothing new started and no row failed, every queued image is on the server, so the
        // list is reloaded from it.
        if (!isUploading && !hasFailed()) {
            loadImages();
        }
    }

    private boolean hasFailed() {
        for (UploadSection section : dataList) {
            if (section.getState() == 3) {
                return true;
            }
        }
        return false;
    }

    private void deleteImage(final UploadSection section) {
        // Rows not yet on the server are only removed locally. Delete is hidden in state 2, so
        // only waiting or failed rows take this path.
        if (section.getState() != 4) {
            dataList.remove(section);
            adapter.notifyDataSetChanged();
            return;
        }
        DialogUtil.showAlertDialog(this, "提示", "确认删除该影像？", new DialogUtil.AlertDialogListener() {
            @Override
            public void OnPositiveClick() {
                AppApi.getInstance().deleteReportImage(new LoadingSubscriber<ResultResponse>(UploadActivity.this) {
                    @Override
                    public void onNext(ResultResponse resultResponse) {
                        // After the server delete the whole list is rebuilt, which also drops any
                        // local waiting or failed rows.
                        loadImages();
                    }
                }, section.getImgKy());
            }

            @Override
            public void OnNegativeClick() {
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // Headers are built in state 4, so isHeader is checked to count image rows only.
        int uploaded = 0;
        for (UploadSection section : dataList) {
            if (!section.isHeader() && section.getState() == 4) {
                uploaded++;
            }
        }
        // The upload check comes first, so tapping while an upload runs shows the wait message
        // even when images are already uploaded.
        if (isUploading) {
            showToast("影像正在上传，请稍候");
        } else if (uploaded == 0) {
            showToast("请上传影像资料");
        } else {
            String compId = appContext.getCompID();
            // Two company IDs select YDReportAccountActivity; every other ID, including null, gets
            // ReportAccountActivity.
            boolean yd = "C000007".equals(compId) || "C000041".equals(compId);
            Intent intent = new Intent(this, yd ? YDReportAccountActivity.class : ReportAccountActivity.class);
            intent.putExtra("TReportCaseInfo", caseInfo);
            intent.putExtra("operType", type);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the account screen is passed back to this screen's caller for any
        // request code, and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
