/*
 * A process-wide singleton that holds one OSS client built by configure() and runs uploads through
 * it. upload() sends a local file to the bucket under the given key without blocking and forwards
 * progress. On success it fills the caller's params map, or a new one, and passes it to the
 * callback. configure() must run before any upload; until then, or after it returns early, each
 * upload fails at once. uploadFile, asyncUpload, uploadImage and uploadVideo behave identically to
 * upload().
 */
package com.obdenix.oss.core;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads files to the account's OSS bucket (Aliyun OSS SDK). configure() takes the key pair,
 * endpoint and bucket from the server's OSS config; each upload hands the callback its params map
 * with the file's URL (bucket address + key) under OssConstants.KEY_URL and, for pictures, their
 * width and height.
 */
public class OssManager {
    /**
     * Created eagerly; every caller shares the client, bucket and address below.
     */
    private static final OssManager INSTANCE = new OssManager();
    private Context context;
    private OSSClient client;
    private String bucket;
    private String bucketAddress;

    public static OssManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the application context; it builds no client, so uploads still fail until
     * configure() runs.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void configure(Context context, String accessKeyId, String accessKeySecret,
                          String endpoint, String bucketAddress, String bucket) {
        this.context = context.getApplicationContext();
        // With no endpoint or bucket the method returns after storing the context, keeping any
        // client, bucket and address from an earlier call.
        if (endpoint == null || bucket == null) return;
        // An IP endpoint (path-style access) needs the Host header given explicitly.
        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
        conf.setIpWithHeader(java.net.URI.create(endpoint).getAuthority());
        this.client = new OSSClient(this.context, endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), conf);
        this.bucket = bucket;
        this.bucketAddress = bucketAddress;
    }

    public void upload(String key, String path, Map params, OSSCompletionCallback callback) {
        // A non-null params map is written into directly, so the caller sees the added entries in
        // its own object.
        final Map result = params != null ? params : new HashMap();
        final PutObjectRequest request = new PutObjectRequest(bucket, key, path);
        // The request is built first so the immediate failure has one to report; this failure
        // callback runs on the calling thread.
        if (client == null) {
            callback.onFailure(request, new ClientException("OSS is not configured"), null);
            return;
        }
        request.setProgressCallback((req, current, total) -> callback.onProgress(req, current, total));
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult putResult) {
                // The URL is the bucket address plus "/" plus the key, unless the address already
                // ends with "/". Address "base" and key "k" give "base/k"; a null or empty address
                // gives just "k".
                String base = bucketAddress == null ? "" : bucketAddress;
                if (!base.isEmpty() && !base.endsWith("/")) base += "/";
                result.put(OssConstants.KEY_URL, base + key);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the file header for its size. A file that is not a decodable picture
                // leaves outWidth at 0 or below, so no width or height entries are added.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (options.outWidth > 0) {
                    result.put(OssConstants.KEY_WIDTH, String.valueOf(options.outWidth));
                    result.put(OssConstants.KEY_HEIGHT, String.valueOf(options.outHeight));
                }
                callback.onSuccess(req, putResult, result);
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException,
                                  ServiceException serviceException) {
                callback.onFailure(req, clientException, serviceException);
            }
        });
    }

    public void uploadFile(String key, String path, Map params, OSSCompletionCallback callback) {
        upload(key, path, params, callback);
    }

    public void asyncUpload(String key, String path, Map params, OSSCompletionCallback callback) {
        upload(key, path, params, callback);
    }

    public void uploadImage(String key, String path, Map params, OSSCompletionCallback callback) {
        upload(key, path, params, callback);
    }

    public void uploadVideo(String key, String path, Map params, OSSCompletionCallback callback) {
        upload(key, path, params, callback);
    }
}
