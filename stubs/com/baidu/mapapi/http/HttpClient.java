// Stand-in for the Baidu map SDK's com.baidu.mapapi.http.HttpClient: only the result callback
// type that a request hands its outcome to, and the kinds of failure.
package com.baidu.mapapi.http;

public class HttpClient {
    public enum HttpStateError {NO_ERROR, NETWORK_ERROR, INNER_ERROR, REQUEST_ERROR, SERVER_ERROR}

    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }
}
