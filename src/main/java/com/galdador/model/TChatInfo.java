/*
 * Serializable record of one chat entry's title, content and time, all Strings that start as null.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 在线咨询会话
 */
public class TChatInfo implements Serializable {
    private String CHAT_TITLE;
    private String CHAT_CONTENT;
    /**
     * The time is text, so sorting entries by it compares characters rather than instants.
     */
    private String CHAT_TIME;

    public String getCHAT_TITLE() {
        return CHAT_TITLE;
    }

    public void setCHAT_TITLE(String CHAT_TITLE) {
        this.CHAT_TITLE = CHAT_TITLE;
    }

    public String getCHAT_CONTENT() {
        return CHAT_CONTENT;
    }

    public void setCHAT_CONTENT(String CHAT_CONTENT) {
        this.CHAT_CONTENT = CHAT_CONTENT;
    }

    public String getCHAT_TIME() {
        return CHAT_TIME;
    }

    public void setCHAT_TIME(String CHAT_TIME) {
        this.CHAT_TIME = CHAT_TIME;
    }
}
