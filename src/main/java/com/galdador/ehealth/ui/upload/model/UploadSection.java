/*
 * Holds one row of the upload list, either a category header or an image, together with the upload
 * status that the activity and the adapter share. Only imgKy, state, progress, observable and
 * subscriber can change after construction. There is no equals override, so indexOf, contains and
 * remove on the list match rows by identity; two rows with the same data stay distinct.
 */
package com.galdador.ehealth.ui.upload.model;

import com.galdador.model.TReportCaseInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * 上传列表的一项：影像类别的标题行，或一张影像（本地待传的或服务端已有的）。
 * state：1 待上传，2 上传中，3 失败，4 已上传
 */
public class UploadSection {
    private final boolean header;
    private final TReportCaseInfo caseInfo;
    private final String title;
    private final String imgType;
    private final String imgTypeCode;
    /**
     * The server key of a listed image, empty for a new local image until its upload returns a
     * key.
     */
    private String imgKy;
    private final String imgUrl;
    private final String imagePath;
    private final String imageName;
    private int state;
    /**
     * Upload percent, 0 until the progress listener sets it.
     */
    private int progress;
    /**
     * Pending upload request: set before the upload starts and cleared when it succeeds.
     */
    private Observable observable;
    private Subscriber subscriber;

    /**
     * 类别标题行
     */
    public UploadSection(String title, String imgType, String imgTypeCode) {
        // Headers get state 4, so scans for waiting or failed rows pass over them, and empty
        // strings for every image field.
        this(true, null, title, imgType, imgTypeCode, "", "", "", "", 4);
    }

    /**
     * 一张影像；caseInfo 为空表示不属于某个报案；uploadType 为所在界面的用途
     */
    public UploadSection(TReportCaseInfo caseInfo, UploadType uploadType, String title, String imgType, String imgTypeCode,
                         String imgKy, String imgUrl, String imagePath, String imageName, int state) {
        this(false, caseInfo, title, imgType, imgTypeCode, imgKy, imgUrl, imagePath, imageName, state);
    }

    private UploadSection(boolean header, TReportCaseInfo caseInfo, String title, String imgType,
                          String imgTypeCode, String imgKy, String imgUrl, String imagePath, String imageName, int state) {
        this.header = header;
        this.caseInfo = caseInfo;
        this.title = title;
        this.imgType = imgType;
        this.imgTypeCode = imgTypeCode;
        this.imgKy = imgKy;
        this.imgUrl = imgUrl;
        this.imagePath = imagePath;
        this.imageName = imageName;
        this.state = state;
    }

    public boolean isHeader() {
        return header;
    }

    public TReportCaseInfo getCaseInfo() {
        return caseInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgTypeCode() {
        return imgTypeCode;
    }

    public String getImgKy() {
        return imgKy;
    }

    public void setImgKy(String imgKy) {
        this.imgKy = imgKy;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Observable getObservable() {
        return observable;
    }

    public void setObservable(Observable observable) {
        this.observable = observable;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
