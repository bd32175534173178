/*
 * A serializable pair of two strings, m and p, with plain accessors; nothing here fills, checks or
 * encodes them.
 */
package com.galdador.utils;

import java.io.Serializable;

/**
 * 加密后的请求体：m 为 MD5 签名，p 为 AES 密文
 */
public class Entity implements Serializable {
    private String m;
    private String p;

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }
}
