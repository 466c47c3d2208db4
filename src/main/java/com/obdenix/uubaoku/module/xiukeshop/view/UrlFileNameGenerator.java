package com.obdenix.uubaoku.module.xiukeshop.view;

import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.ProxyCacheUtils;

public class UrlFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String extension = getFileExtension(url);

        // 链接较长时，直接取最后一个“.”之前的18个字符及其后的部分作为文件名
        int i = url.lastIndexOf('.');
        // For example, a 60-character URL whose last dot is at index 50 yields the substring from
        // index 32. That is 18 characters, then the dot and what follows it.
        if (url.length() > 18 && i > 18) {
            return url.substring(i - 18);
        }
        // Otherwise the MD5 of the url gives the base name, and the extension, if any, is appended after a
        // dot.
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
