// Stand-in for VideoCompressor (com.vincent.videocompressor): no video encoder is available to it, so it copies the
// source to the destination on a background thread, reporting start, progress and success/failure on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Low, medium and high all run the same copy here, whereas the library re-encodes at a
     * different bitrate for each level. The library also returns its compress task so the caller
     * can cancel it; this void method gives no handle.
     */
    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, listener);
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, listener);
    }

    public static void compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, listener);
    }

    private static void compress(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    File src = new File(srcPath);
                    final long total = Math.max(1, src.length());
                    File dest = new File(destPath);
                    if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                    InputStream in = new FileInputStream(src);
                    OutputStream out = new FileOutputStream(dest);
                    try {
                        byte[] buf = new byte[65536];
                        long done = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final float percent = done * 100f / total;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) listener.onSuccess();
                        else listener.onFail();
                    }
                });
            }
        }, "video-compress").start();
    }
}
