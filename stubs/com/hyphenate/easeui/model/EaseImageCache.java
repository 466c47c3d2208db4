// Stand-in for the EaseUI chat kit's EaseImageCache: an in-memory cache of decoded chat images.
package com.hyphenate.easeui.model;

import android.graphics.Bitmap;
import android.util.LruCache;

public class EaseImageCache {
    private static final EaseImageCache INSTANCE = new EaseImageCache();

    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private EaseImageCache() {
    }

    public static EaseImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        // A null key or bitmap gives null and stores nothing, whereas android.util.LruCache itself
        // throws on either.
        return key == null || bitmap == null ? null : cache.put(key, bitmap);
    }
}
