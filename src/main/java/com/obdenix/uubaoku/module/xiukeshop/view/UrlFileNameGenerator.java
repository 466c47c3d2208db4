package com.obdenix.uubaoku.module.xiukeshop.view;

import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.ProxyCacheUtils;

public class UrlFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String extension = getFileExtension(url);

        // The MD5 of the whole url gives the base name, so different urls never share a name, and the
        // extension, if any, is appended after a dot.
        String name = ProxyCacheUtils.computeMD5(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;

    }

    /**
     * Returns file extension or an empty string if it can't be extracted.
     */
    private String getFileExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        String SEPARATORS = "" + '/';
        int lastSeparatorIndex = url.lastIndexOf(SEPARATORS);
        int MAX_EXTENSION_LENGTH = 4;
        // An extension is kept only if the last dot comes after the last slash and at most 4
        // characters follow it. "a/b.mp4" gives "mp4", while "a/b.m3u8x" gives "".
        String extension =
                dotIndex != -1
                        && dotIndex > lastSeparatorIndex
                        && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()
                        ? url.substring(dotIndex + 1, url.length())
                        : "";
        return extension;
    }
}
