/*
 * Serializable record of one module's id, display name and screen class name, all Strings that
 * start as null.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 健康模块：ANDROID_CLASS 为打开的界面
 */
public class TFunctionInfo implements Serializable {
    private String FUNC_ID;
    private String FUNC_NAME;
    /**
     * Only the class name as text is stored here, and nothing checks that a class with this name
     * exists.
     */
    private String ANDROID_CLASS;

    public String getFUNC_ID() {
        return FUNC_ID;
    }

    public void setFUNC_ID(String FUNC_ID) {
        this.FUNC_ID = FUNC_ID;
    }

    public String getFUNC_NAME() {
        return FUNC_NAME;
    }

    public void setFUNC_NAME(String FUNC_NAME) {
        this.FUNC_NAME = FUNC_NAME;
    }

    public String getANDROID_CLASS() {
        return ANDROID_CLASS;
    }

    public void setANDROID_CLASS(String ANDROID_CLASS) {
        this.ANDROID_CLASS = ANDROID_CLASS;
    }
}
