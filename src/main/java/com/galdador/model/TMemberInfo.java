package com.galdador.model;

import java.io.Serializable;

/**
 * 被保险人（成员）信息
 */
public class TMemberInfo implements Serializable {
    private String MEME_KY;
    private String MEME_NAME;
    private String MEME_CERT_ID;

    public String getMEME_KY() {
        return MEME_KY;
    }

    public void setMEME_KY(String MEME_KY) {
        this.MEME_KY = MEME_KY;
    }

    public String getMEME_NAME() {
        return MEME_NAME;
    }

    public void setMEME_NAME(String MEME_NAME) {
        this.MEME_NAME = MEME_NAME;
    }

    public String getMEME_CERT_ID() {
        return MEME_CERT_ID;
    }

    public void setMEME_CERT_ID(String MEME_CERT_ID) {
        this.MEME_CERT_ID = MEME_CERT_ID;
    }
}
