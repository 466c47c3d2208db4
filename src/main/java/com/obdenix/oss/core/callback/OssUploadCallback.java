/*
 * Lets an upload callback implement only onSuccess; the progress and failure hooks do nothing
 * unless overridden.
 */
package com.obdenix.oss.core.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.util.Map;

/**
 * Upload callback that must handle success; progress and failure are optional.
 */
public abstract class OssUploadCallback implements OSSCompletionCallback {

    @Override
    public void onProgress(OSSRequest request, long currentSize, long totalSize) {
    }

    /**
     * A subclass that does not override this gets no signal when an upload fails, including the
     * immediate failure when no client is configured.
     */
    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
    }

    @Override
    public abstract void onSuccess(OSSRequest request, OSSResult result, Map responseData);
}
