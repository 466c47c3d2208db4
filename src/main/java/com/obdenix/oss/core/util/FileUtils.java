/*
 * Reports whether a path exists locally; File.exists is also true for directories.
 */
package com.obdenix.oss.core.util;

import java.io.File;

public class FileUtils {

    /**
     * 判断文件是否存在
     *
     * @param filePath  文件全路径
     */
    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }
}
