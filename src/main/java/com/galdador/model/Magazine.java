/*
 * Serializable holder for one issue's title, date and page address. All three are Strings that
 * start as null and are set and read without checks.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 健康期刊的一期：MAGA_URL 为 http_url 下的页面地址
 */
public class Magazine implements Serializable {
    private String MAGA_TITLE;
    /**
     * The date is stored as text in whatever form it arrives, and nothing here parses it.
     */
    private String MAGA_DATE;
    private String MAGA_URL;

    public String getMAGA_TITLE() {
        return MAGA_TITLE;
    }

    public void setMAGA_TITLE(String MAGA_TITLE) {
        this.MAGA_TITLE = MAGA_TITLE;
    }

    public String getMAGA_DATE() {
        return MAGA_DATE;
    }

    public void setMAGA_DATE(String MAGA_DATE) {
        this.MAGA_DATE = MAGA_DATE;
    }

    public String getMAGA_URL() {
        return MAGA_URL;
    }

    public void setMAGA_URL(String MAGA_URL) {
        this.MAGA_URL = MAGA_URL;
    }
}
