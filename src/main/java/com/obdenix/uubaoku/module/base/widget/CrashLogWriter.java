/*
 * Writes crash text to a timestamped file on external storage and remembers one file path in
 * shared preferences. init must run first with a BaseActivity context; until then
 * saveCrashFileName does nothing and getCrashFile returns null. writeCrashLog builds the text,
 * writes it, logs the path and returns it. Storing that name for later is left to the caller
 * through saveCrashFileName.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.content.Context;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

/**
 * android_4xx/5xx错误日志记录
 */
public class CrashLogWriter {

    /**
     * 全局context引用
     */
    private WeakReference<Context> contextRef;
    private WeakReference<BaseActivity> activityRef;

    private static CrashLogWriter instance = null;

    /**
     * 单例模式获取对象
     */
    public static CrashLogWriter getInstance() {
        if (null == instance) {
            synchronized (CrashLogWriter.class) {
                if (null == instance) {
                    instance = new CrashLogWriter();
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private CrashLogWriter() {
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
            activityRef = new WeakReference<>((BaseActivity) context);
        }
    }


    public void saveCrashFileName(String name) {
        if (contextRef != null) {
            // The preference file name and key used here must match the ones read in getCrashFile.
            contextRef.get().getSharedPreferences("android_4xxor5xxlog", Context.MODE_PRIVATE)
                    .edit()
                    .putString("CRASH_FILE_NAME", name)
                    .commit();
        }
    }

    public File getCrashFile() {
        File file = null;
        if (contextRef != null) {
            String fileName = contextRef.get().getSharedPreferences("android_4xxor5xxlog", Context.MODE_PRIVATE)
                    .getString("CRASH_FILE_NAME", "");
            file = new File(fileName);
        }
        return file;
    }

    /**
     * 保存错误信息
     */
    public String writeCrashLog(String exceptionMessage) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("时间点：" + formatTime("yyyy_MM_dd HH:mm:ss") + "\n");
        stringBuffer.append("错误信息：" + exceptionMessage);

        String fileName = null;
        FileOutputStream fos = null;
        // When external storage is not mounted, no file is written and null is both logged and
        // returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yiuxiu";
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only the final folder; if that fails, opening the stream throws,
                // the catch prints the trace, and the path is still returned.
                dir.mkdir();
            }
            // Appending System.currentTimeMillis gives each call its own file, named
            // android_4xxor5xxlog followed by the milliseconds and .txt.
            fileName = dir.toString() + File.separator + "android_4xxor5xxlog" + System.currentTimeMillis() + ".txt";
            try {
                fos = new FileOutputStream(fileName);
                fos.write(stringBuffer.toString().getBytes());
                // The finally block closes again to cover the failure path; closing an already
                // closed stream has no effect.
                fos.flush();
                fos.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ex) {
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }

        }

        LogUtil.logWarn("ExceptionCrashHandler", fileName);
        return fileName;
    }

    /**
     * 格式化时间字符串
     */
    private String formatTime(String pattern) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(System.currentTimeMillis());
    }


    /**
     * Walks a directory tree recursively; nothing is removed and the result is always true.
     *
     * @param directory directory to walk
     */
    public boolean deleteRecursively(File directory) {
        // A path that is not a directory falls straight through to the final return.
        if (directory.isDirectory()) {
            String[] filesDirect = directory.list();
            // list returns null on an I/O error, and the null check treats that as an empty
            // directory.
            for (int i = 0; filesDirect != null && i < filesDirect.length; i++) {
                File file = new File(directory, filesDirect[i]);
                if (!deleteRecursively(file)) {
                    return false;
                }
            }
        }

        return true;
    }

}
