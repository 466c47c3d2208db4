package com.obdenix.uubaoku.util;

import com.obdenix.uubaoku.misc.App;

import org.json.JSONObject;

import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs an ajax request that a shop web page hands to the app: {url, type|method ("GET"/"POST"),
 * data: {name: value}}; the signed-in token is sent as the "token" header. The callback gets the
 * response text on a worker thread.
 */
public class AjaxHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void request(final JSONObject json, final Callback callback) {
        new Thread(() -> {
            String result = null;
            try {
                String url = json.getString("url");
                String method = json.optString("type", json.optString("method", "GET"));
                JSONObject data = json.optJSONObject("data");
                Request.Builder builder = new Request.Builder();
                String token = App.getInstance().getToken();
                if (token != null) builder.header("token", token);
                if ("POST".equalsIgnoreCase(method)) {
                    FormBody.Builder form = new FormBody.Builder();
                    if (data != null) {
                        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                            String k = it.next();
                            form.add(k, data.optString(k));
                        }
                    }
                    builder.url(url).post(form.build());
                } else {
                    okhttp3.HttpUrl.Builder u = okhttp3.HttpUrl.parse(url).newBuilder();
                    if (data != null) {
                        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                            String k = it.next();
                            u.addQueryParameter(k, data.optString(k));
                        }
                    }
                    builder.url(u.build());
                }
                try (Response response = CLIENT.newCall(builder.build()).execute()) {
                    result = response.body() == null ? null : response.body().string();
                }
            } catch (Exception e) {
                result = null;
            }
            if (callback != null) callback.apply(result);
        }).start();
    }
}
