/*
 * A serializable image record of four String fields with plain accessors that also implements
 * IUpload by exposing IMG_KY as its key.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 报案影像（含授权签名）
 */
public class TReportImage implements Serializable, IUpload {
    private String IMG_KY;
    private String IMG_TYPE_CODE;
    private String IMG_NAME;
    private String IMG_URL;

    /**
     * Serves the IUpload contract with IMG_KY, so getKey() and getIMG_KY() always return the same
     * value, null while the key is unset.
     */
    @Override
    public String getKey() {
        return IMG_KY;
    }

    public String getIMG_KY() {
        return IMG_KY;
    }

    public void setIMG_KY(String IMG_KY) {
        this.IMG_KY = IMG_KY;
    }

    public String getIMG_TYPE_CODE() {
        return IMG_TYPE_CODE;
    }

    public void setIMG_TYPE_CODE(String IMG_TYPE_CODE) {
        this.IMG_TYPE_CODE = IMG_TYPE_CODE;
    }

    public String getIMG_NAME() {
        return IMG_NAME;
    }

    public void setIMG_NAME(String IMG_NAME) {
        this.IMG_NAME = IMG_NAME;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }
}
