/*
 * Declares load lifecycle callbacks: start, long progress, success with a path, error, and finish.
 */
package com.obdenix.uubaoku.listener;

public interface LoadCallback {
    void onStart();

    void onProgress(long progress);

    void onSuccess(String path);

    void onError(Throwable throwable);

    void onFinish();
}
