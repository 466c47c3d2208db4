/*
 * Gives empty bodies for all three OSSCompletionCallback events, so a subclass overrides only the
 * events it needs.
 */
package com.obdenix.oss.core.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.util.Map;

/**
 * OSSCompletionCallback 的空实现
 */
public class OSSCallbackAdapter implements OSSCompletionCallback {

    /**
     * Implements the raw interface, so parameters are plain OSSRequest, OSSResult and an untyped
     * Map; each event does nothing unless overridden.
     */
    @Override
    public void onProgress(OSSRequest request, long currentSize, long totalSize) {

    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {

    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result, Map responseData) {

    }
}
