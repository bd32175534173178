/*
 * Lets any upload result give back the key the server assigned to the stored record.
 */
package com.galdador.model;

/**
 * 上传成功后服务端返回的记录：其识别码
 */
public interface IUpload {
    String getKey();
}
