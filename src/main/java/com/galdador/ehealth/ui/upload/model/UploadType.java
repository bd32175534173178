/*
 * Purpose of an upload screen, passed to UploadActivity as an extra.
 */
package com.galdador.ehealth.ui.upload.model;

/**
 * 上传界面的用途：报案影像，或其他（如电子签名）
 */
public enum UploadType {
    ReportImage,
    UNKNOWN
}
