package com.eltevio.api;

import com.eltevio.core.UploadApi;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Forwards a request body and reports to the listener how much of it has been written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadApi.UploadListener listener;

    public ProgressRequestBody(RequestBody body, UploadApi.UploadListener listener) {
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
        // Each writeTo wraps the sink anew, so the count starts from zero if the body is written
        // again.
        BufferedSink progressSink = Okio.buffer(new CountingSink(sink));
        body.writeTo(progressSink);
        // Without this flush, bytes still held in the wrapper's buffer would never reach the real
        // sink.
        progressSink.flush();
    }

    /**
     * Counts the bytes that pass through and reports the running total after each write.
     */
    private class CountingSink extends ForwardingSink {
        private long written;

        CountingSink(BufferedSink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            written += byteCount;
            // This runs on the thread that writes the request. The total is the body's
            // contentLength(), which may be -1 when the length is unknown.
            listener.onProgress(written, contentLength());
        }
    }
}
