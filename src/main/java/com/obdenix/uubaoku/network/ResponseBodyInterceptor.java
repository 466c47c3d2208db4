/*
 * Proceeds with the request, reads the whole response body into a string and returns a copy whose
 * body is rebuilt from that string with the original content type.
 */
package com.obdenix.uubaoku.network;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 读取响应体后重新包装返回
 */

public class ResponseBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        
        Response response = chain.proceed(chain.request());
        
        MediaType mediaType = null;
        String string = null;
        if (response.body() != null) {
            mediaType = response.body().contentType();
        }
        if (response.body() != null) {
            // string() consumes the body, and an OkHttp body can be read only once, so the rebuilt
            // body keeps the content readable downstream.
            string = response.body().string();
        }
    
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, string))
                .build();
    }
}
