package com.obdenix.uubaoku.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Clears the app's cache folders and reports their size.
 */
public class CacheCleaner {

    /** Internal cache folder (Glide's disk cache lives there too). */
    public static void clearCache(Context context) {
        clearDirectory(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        clearDirectory(context.getExternalCacheDir());
    }

    /** In-memory image caches (only on the main thread, as Glide requires). */
    public static void clearCacheDirs(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) Glide.get(context).clearMemory();
    }

    /** The app's files folder. */
    public static void clearData(Context context) {
        clearDirectory(context.getFilesDir());
    }

    /** Both caches plus the given folders. */
    public static void clearAll(Context context, String... paths) {
        clearCache(context);
        clearExternalCache(context);
        if (paths == null) return;
        for (String path : paths) clearDirectory(new File(path));
    }

    /** Deletes what the folder holds, keeping the folder. */
    public static void clearDirectory(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) clearDirectory(f);
            f.delete();
        }
    }

    /** Size of both caches as text, e.g. "0K", "12.5KB", "3.2MB". */
    public static String getCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += folderSize(f);
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
