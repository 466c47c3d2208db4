/*
 * Builds storage object keys as folder + date path + file name: buildObjectKey picks the folder
 * from the type argument, and getDatePath adds segments for the current day, so keys built on one
 * day share a prefix.
 */
package com.obdenix.oss.core.util;

import com.obdenix.oss.core.config.OssConstants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ObjectKeyUtils {
    public static String buildObjectKey(String fileName, String type){
        String folderName;
        // Each branch assigns the constant it matched, so a known type passes through unchanged
        // and the chain only filters unknown values; constant-first equals keeps a null type from
        // throwing.
        if (OssConstants.FILE_FOLDER.equals(type)) {
            folderName = OssConstants.FILE_FOLDER;
        } else if (OssConstants.IMAGE_FOLDER.equals(type)) {
            folderName = OssConstants.IMAGE_FOLDER;
        } else if (OssConstants.AVATAR_FOLDER.equals(type)) {
            folderName = OssConstants.AVATAR_FOLDER;
        }else if (OssConstants.DEFAULT_FOLDER.equals(type)) {
            folderName = OssConstants.DEFAULT_FOLDER;
        }else if (OssConstants.MEDIA_FOLDER.equals(type)) {
            folderName = OssConstants.MEDIA_FOLDER;
        }else if (OssConstants.EXTRA_FOLDER.equals(type)) {
            folderName = OssConstants.EXTRA_FOLDER;
        }else if (OssConstants.OTHER_FOLDER.equals(type)) {
            folderName = OssConstants.OTHER_FOLDER;
        } else {
            folderName = OssConstants.DEFAULT_FOLDER; //未知类型使用默认目录
        }

        // Joined with nothing in between, so any separator after the folder must already be in the
        // constant; equal file names on one day give equal keys.
        String objectKey = folderName + getDatePath() + fileName;
        return objectKey;
    }

    public static String getDatePath() {
        SimpleDateFormat year_sdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat month_sdf = new SimpleDateFormat("MM");
        SimpleDateFormat day_sdf = new SimpleDateFormat("MM-dd");
        // Yields yyyy, MM, then MM-dd (the month appears twice), each followed by File.separator,
        // in the default time zone.
        String path = year_sdf.format(new Date())+ File.separator + month_sdf.format(new Date())+ File.separator + day_sdf.format(new Date())+ File.separator;
        return path;
    }
}
