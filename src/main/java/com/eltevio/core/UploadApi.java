/*
 * Declares the callbacks that an upload reports its result, failure, error and byte progress
 * through; ProgressRequestBody calls onProgress.
 */
package com.eltevio.core;

/**
 * Callbacks of an upload.
 */
public class UploadApi {

    public interface UploadListener {
        void onSuccess(String result);

        void onFailure(String code, String message);

        void onError(String message);

        void onProgress(long currentLength, long totalLength);
    }
}
