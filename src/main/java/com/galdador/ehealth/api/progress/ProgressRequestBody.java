/*
 * Wraps an OkHttp request body so that, as it is written, each chunk passes through a counting
 * sink that reports the running byte total to a ProgressListener. The content type and length come
 * from the wrapped body.
 */
package com.galdador.ehealth.api.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装请求体，写出时把进度报告给 ProgressListener
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once, before writing. If the body reports -1 (unknown), written never
        // equals total, so done is never true.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    // Example: a 1000-byte body written in chunks of 600 and 400 reports (600,
                    // 1000, false) and then (1000, 1000, true).
                    listener.update(written, total, written == total);
                }
            }
        });
        body.writeTo(counting);
        // The flush pushes the last buffered bytes through the counting sink. Without it, the
        // final chunk would not be counted or forwarded before writeTo returns.
        counting.flush();
    }
}
