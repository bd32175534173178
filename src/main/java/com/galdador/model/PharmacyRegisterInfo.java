/*
 * Holds a single String reference to the authorization image. It is null until set, and nothing
 * checks its form.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 药店直付开通登记信息
 */
public class PharmacyRegisterInfo implements Serializable {
    private String AUTHORIZATION_IMAGE;

    public String getAUTHORIZATION_IMAGE() {
        return AUTHORIZATION_IMAGE;
    }

    public void setAUTHORIZATION_IMAGE(String AUTHORIZATION_IMAGE) {
        this.AUTHORIZATION_IMAGE = AUTHORIZATION_IMAGE;
    }
}
