/*
 * Generic listener for one storage request: progress as current size out of total size, failure as
 * a client-side or service-side exception, and success with the typed result and a response map.
 */
package com.obdenix.oss.core.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.util.Map;

public interface OSSCompletionCallback<T1 extends OSSRequest, T2 extends OSSResult> {

    void onProgress(T1 request, long currentSize, long totalSize);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);

    void onSuccess(T1 request, T2 result, Map responseData);
}
