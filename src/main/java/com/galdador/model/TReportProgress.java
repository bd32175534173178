/*
 * A serializable pair of text fields, QUEUE_DESC and PROGRESS_DT, with plain accessors and no
 * checks.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 报案进度：一次队列变更
 */
public class TReportProgress implements Serializable {
    private String QUEUE_DESC;
    /**
     * PROGRESS_DT is text, so sorting by it as strings is chronological only if every entry uses
     * one zero-padded format; "2030-5-9" sorts after "2030-05-10".
     */
    private String PROGRESS_DT;

    public String getQUEUE_DESC() {
        return QUEUE_DESC;
    }

    public void setQUEUE_DESC(String QUEUE_DESC) {
        this.QUEUE_DESC = QUEUE_DESC;
    }

    public String getPROGRESS_DT() {
        return PROGRESS_DT;
    }

    public void setPROGRESS_DT(String PROGRESS_DT) {
        this.PROGRESS_DT = PROGRESS_DT;
    }
}
