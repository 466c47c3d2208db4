package com.baidu.platform.comapi.a;

import com.baidu.mapapi.http.HttpClient;

/**
 * [回调类]
 */
class b_2 extends HttpClient.ProtoResultCallback {

    final a_2 b;
    final a_2.a_3 a;

    /**
     * Both outcomes of the HTTP request go to the one callback passed in.
     */
    b_2(a_2 requester, a_2.a_3 callback) {
        b = requester;
        a = callback;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError httpError) {
        a.a(httpError);
    }

    @Override
    public void onSuccess(String responseString) {
        // The raw response passes through the requester before the callback receives it.
        a.a(a_2.access$9600(b, responseString));
    }
}
