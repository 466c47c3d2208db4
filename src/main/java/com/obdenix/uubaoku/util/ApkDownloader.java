package com.obdenix.uubaoku.util;

import android.os.Handler;
import android.os.Looper;

import com.obdenix.uubaoku.listener.LoadCallback;
import com.obdenix.uubaoku.misc.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runnable that downloads an APK into the app's external files folder; the callback runs on the
 * main thread (onStart, onProgress in percent, onSuccess with the file path or onError, onFinish).
 */
public class ApkDownloader implements Runnable {
    private final String url;
    private final LoadCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ApkDownloader(String url, LoadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        main.post(callback::onStart);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new java.io.IOException("HTTP " + response.code());
            }
            File dir = App.getContext().getExternalFilesDir(null);
            if (dir == null) dir = App.getContext().getFilesDir();
            File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        final long percent = done * 100 / total;
                        main.post(() -> callback.onProgress(percent));
                    }
                }
            }
            final String path = file.getAbsolutePath();
            main.post(() -> callback.onSuccess(path));
        } catch (Exception e) {
            main.post(() -> callback.onError(e));
        }
        main.post(callback::onFinish);
    }
}
