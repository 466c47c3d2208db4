// Stand-in for Luban (top.zibin.luban): compresses each loaded image larger than ignoreBy KB into a down-sampled JPEG in
// the target directory (smaller files are handed back as they are) and reports each result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<File> sources = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        sources.add(new File(path));
        return this;
    }

    public Luban load(File file) {
        sources.add(file);
        return this;
    }

    public Luban load(List<String> paths) {
        for (String p : paths) load(p);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * In this stub the images are compressed one by one on the calling thread, and onStart is
     * called directly on that thread. The library's launch compresses in the background and posts
     * onStart to the main thread.
     */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        for (final File source : sources) {
            if (listener != null) listener.onStart();
            File out = null;
            Throwable error = null;
            try {
                out = compress(source);
            } catch (Throwable e) {
                error = e;
            }
            final File result = out;
            final Throwable failure = error;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    if (failure != null) listener.onError(failure);
                    else listener.onSuccess(result);
                }
            });
        }
    }

    private File compress(File source) throws IOException {
        if (!source.isFile()) throw new IOException("no such image: " + source);
        if (source.length() <= ignoreKb * 1024L) return source;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        // No EXIF orientation is applied to the decoded bitmap here, whereas the library rotates
        // JPEG images to match their orientation tag.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), opts);
        if (bitmap == null) throw new IOException("not an image: " + source);
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
