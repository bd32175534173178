/*
 * Holds the one upload item whose progress or status changed; the reference is final and set only
 * by the constructor, so a listener always reads the item the event was created with.
 */
package com.galdador.ehealth.event;

import com.galdador.ehealth.ui.upload.model.UploadSection;

/**
 * 一个上传项的进度或状态变了
 */
public class UploadProgressEvent {
    private final UploadSection section;

    public UploadProgressEvent(UploadSection section) {
        this.section = section;
    }

    public UploadSection getSection() {
        return section;
    }
}
