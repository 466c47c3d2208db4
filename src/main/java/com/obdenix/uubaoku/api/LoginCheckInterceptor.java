/*
 * Inspects responses for the account being logged in elsewhere and broadcasts that on EventBus
 * without changing the response. intercept lets the call proceed and first checks with isEncoded
 * that the body bytes are not compressed. It then buffers the body, checks with isPlainText that
 * its first bytes look like text, parses it as JSON, and posts MultiHolder(7) events when the code
 * or status field matches. The parse reads a clone of the buffer, so whatever reads the body later
 * still gets all of it.
 */
package com.obdenix.uubaoku.api;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import com.google.gson.JsonObject;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.model.ExceptionLoginBean;
import com.obdenix.uubaoku.util.GsonUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import org.greenrobot.eventbus.EventBus;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 用来验证用户在其他地方登录的情况的拦截器
 */


public final class LoginCheckInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (request == null || chain == null) {
            return null;
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // Read before buffering. It is -1 when the length is unknown, so only a declared-empty
        // body (0) skips the parse below; a chunked body is still parsed.
        long contentLength = body.contentLength();
        // Compressed bytes cannot be decoded as text. A body with Content-Encoding: gzip skips
        // every check, while no header or "identity" goes on.
        if (!isEncoded(response.headers())) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                try {
                    // Uses the charset parameter of the content type and falls back to UTF-8 when
                    // none is given. An unknown charset name throws, and the response passes
                    // through unchecked.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }

            if (isPlainText(buffer)) {
                if (contentLength != 0 ) {
                    // Decoding a clone leaves the buffered bytes unconsumed for the next reader. A
                    // null result from GsonUtil ends the check here.
                    JsonObject jsonObject = GsonUtil.fromJson(buffer.clone().readString(charset), JsonObject.class);
                    if (jsonObject == null) {
                        return response;
                    }
                    // 异常登录的返回码
                    if (jsonObject.has("code") && jsonObject.get("code")!=null&&jsonObject.get("code").isJsonPrimitive()&&(
                            jsonObject.get("code").getAsString().equals("100018")
                                    ||(jsonObject.get("code").getAsString().equals("100019"))
                                    ||(jsonObject.get("code").getAsString().equals("100020"))
                                    ||(jsonObject.get("code").getAsString().equals("100021")))) {
                        // getAsString matches both the JSON string "100018" and the number 100018.
                        // A plain MultiHolder(7) is posted first, then a second one carrying the
                        // parsed data when data is present, so listeners get one or two events per
                        // match.
                        EventBus.getDefault().post(new MultiHolder(7));
                        if (jsonObject.has("data") && jsonObject.get("data")!=null){
                            try {
                                // If data is JSON null or is not an object, getAsJsonObject
                                // throws. The catch lets the response through even though the
                                // plain event has already gone out.
                                ExceptionLoginBean exceptionLoginBean = GsonUtil.fromJson(jsonObject.getAsJsonObject("data"),ExceptionLoginBean.class);
                                EventBus.getDefault().post(new MultiHolder(7,exceptionLoginBean));
                            }catch (Exception e){
                                ThrowableExtension.printStackTrace(e);
                            }
                        }

                    }
                    // This is tested independently of the code check, so
                    // {"code":"100020","status":"2","data":{...}} posts four events in total.
                    if (jsonObject.has("status") && jsonObject.get("status")!=null && jsonObject.get("status").isJsonPrimitive() && jsonObject.get("status").getAsString().equals("2")) {
                        EventBus.getDefault().post(new MultiHolder(7));
                        if (jsonObject.has("data")&& jsonObject.get("data")!=null) {
                            try {
                                ExceptionLoginBean exceptionLoginBean = GsonUtil.fromJson(jsonObject.getAsJsonObject("data"), ExceptionLoginBean.class);
                                EventBus.getDefault().post(new MultiHolder(7, exceptionLoginBean));
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }

                    }
                }
            }
        }

        return response;
    }

    /**
     * Any Content-Encoding value other than "identity", compared case-insensitively, counts as
     * encoded; a missing header does not.
     */
    private static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes. An empty buffer gives 0, the loop below exits at
            // once, and the body counts as text.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                // A multibyte character cut off at the 64-byte limit throws EOFException, which is
                // reported as not text.
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs and newlines pass, while a NUL byte or any other control character marks
                // the body as binary. At most 16 code points are examined.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
