package com.base.utils;

import android.content.Context;
import android.os.Environment;

/**
 * [图片存储Utils]
 *
 */

public class FileUtilForPhoto {
    /**
     * sdcard整目录整路径
     */
    private static String externalDir;
    /**
     * 缓存目录
     */
    private static String cacheDir;

    static {
        // Runs once, when the class loads, not per instance.
        externalDir = Environment.getExternalStorageDirectory().getPath();
    }

    public FileUtilForPhoto(Context context) {
        // Each new instance overwrites the shared static cacheDir for all users of the class.
        cacheDir = context.getCacheDir().getPath();
    }
}
