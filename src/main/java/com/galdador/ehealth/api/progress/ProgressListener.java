/*
 * Callback contract through which a request body reports its upload progress.
 */
package com.galdador.ehealth.api.progress;

/**
 * 上传进度：已写出的字节数、总字节数、是否完成；在写出请求的线程上回调
 */
public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
