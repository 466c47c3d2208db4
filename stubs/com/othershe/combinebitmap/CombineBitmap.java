// Stand-in for CombineBitmap (com.othershe.combinebitmap): downloads the member images on a background thread (the
// placeholder stands in for any that fail), combines them with the layout manager and hands the result to the listener
// on the main thread.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.io.InputStream;
import java.net.URL;

public class CombineBitmap {
    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private ILayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp = 50, gapDp, placeholder;
        private String[] urls = new String[0];
        private OnProgressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setLayoutManager(ILayoutManager manager) {
            layoutManager = manager;
            return this;
        }

        public Builder setSize(int dp) {
            sizeDp = dp;
            return this;
        }

        public Builder setGap(int dp) {
            gapDp = dp;
            return this;
        }

        public Builder setPlaceholder(int drawableRes) {
            placeholder = drawableRes;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls == null ? new String[0] : urls;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            if (listener != null) listener.onStart();
            final float density = context.getResources().getDisplayMetrics().density;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap[] bitmaps = new Bitmap[urls.length];
                    for (int i = 0; i < urls.length; i++) bitmaps[i] = load(urls[i]);
                    // The gap colour is fixed in this stub, while the library's Builder lets it be
                    // chosen with setGapColor.
                    final Bitmap result = layoutManager.combineBitmap((int) (sizeDp * density), (int) (gapDp * density),
                            Color.rgb(221, 222, 224), bitmaps);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onComplete(result);
                        }
                    });
                }
            }, "combine-bitmap").start();
        }

        private Bitmap load(String url) {
            Bitmap bitmap = null;
            if (url != null && url.startsWith("http")) {
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception ignored) {
                    // falls back to the placeholder
                }
            }
            if (bitmap == null && placeholder != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), placeholder);
            return bitmap;
        }
    }
}
