/*
 * A serializable record of three String fields with plain accessors.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 应用版本信息
 */
public class TVersionInfo implements Serializable {
    /**
     * VERSION_CODE is held as text, so two codes must be parsed as integers before comparing them,
     * because as strings "10" sorts before "9".
     */
    private String VERSION_CODE;
    private String VERSION_NAME;
    /**
     * DOWNLOAD_URL is not checked and is null until set.
     */
    private String DOWNLOAD_URL;

    public String getVERSION_CODE() {
        return VERSION_CODE;
    }

    public void setVERSION_CODE(String VERSION_CODE) {
        this.VERSION_CODE = VERSION_CODE;
    }

    public String getVERSION_NAME() {
        return VERSION_NAME;
    }

    public void setVERSION_NAME(String VERSION_NAME) {
        this.VERSION_NAME = VERSION_NAME;
    }

    public String getDOWNLOAD_URL() {
        return DOWNLOAD_URL;
    }

    public void setDOWNLOAD_URL(String DOWNLOAD_URL) {
        this.DOWNLOAD_URL = DOWNLOAD_URL;
    }
}
