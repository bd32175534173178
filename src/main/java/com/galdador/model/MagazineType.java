/*
 * Serializable pair of a category id and a display name. Both are Strings, null until set, with no
 * checks.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 健康期刊类别
 */
public class MagazineType implements Serializable {
    private String TYPE_ID;
    private String TYPE_NAME;

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }
}
