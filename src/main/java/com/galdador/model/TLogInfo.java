/*
 * Serializable holder of one String key, null until set.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 登录日志
 */
public class TLogInfo implements Serializable {
    private String SYSV_KY;

    public String getSYSV_KY() {
        return SYSV_KY;
    }

    public void setSYSV_KY(String SYSV_KY) {
        this.SYSV_KY = SYSV_KY;
    }
}
