// Stand-in for videocache's HttpProxyCacheServer (com.danikula.videocache): instead of a local proxy, it downloads each
// requested video once in the background into the cache directory; getProxyUrl answers the cached file once complete,
// the original url until then.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final FileNameGenerator nameGenerator;
    private final Set<String> downloading = new HashSet<>();

    private HttpProxyCacheServer(File cacheDir, FileNameGenerator nameGenerator) {
        this.cacheDir = cacheDir;
        this.nameGenerator = nameGenerator;
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        final File file = new File(cacheDir, nameGenerator.generate(url));
        if (file.isFile()) return Uri.fromFile(file).toString();
        download(url, file);
        return url;
    }

    private void download(final String url, final File file) {
        synchronized (downloading) {
            if (!downloading.add(url)) return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".download");
                try {
                    cacheDir.mkdirs();
                    InputStream in = new URL(url).openStream();
                    OutputStream out = new FileOutputStream(part);
                    try {
                        byte[] buf = new byte[16384];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    } finally {
                        in.close();
                        out.close();
                    }
                    part.renameTo(file);
                } catch (Exception e) {
                    part.delete();
                } finally {
                    synchronized (downloading) {
                        downloading.remove(url);
                    }
                }
            }
        }, "video-cache").start();
    }

    public static class Builder {
        private final Context context;
        private FileNameGenerator nameGenerator = new FileNameGenerator() {
            @Override
            public String generate(String url) {
                // The default name is the bare MD5 hex of the url; the library's default generator
                // also appends the url's file extension.
                return ProxyCacheUtils.computeMD5(url);
            }
        };

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            nameGenerator = generator;
            return this;
        }

        /**
         * Nothing limits the size of this directory or evicts old files here, whereas the
         * library's builder defaults to a least-recently-used cap of 512 MB.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir()
                    : context.getCacheDir(), "video-cache"), nameGenerator);
        }
    }
}
