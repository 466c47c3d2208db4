package com.obdenix.oss.core.callback;

/**
 * 上传结果回调
 */
public interface ResultCallback {
    /**
     * 上传成功回调
     */
    void onSuccess(String key, String url);

    /**
     * 上传失败回调
     */
    void onError(Exception exception);
}
