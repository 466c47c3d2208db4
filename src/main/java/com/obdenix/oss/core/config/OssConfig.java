package com.obdenix.oss.core.config;

/**
 * Upload folder and result URL key, as named by the shop profile screen (same values as OssConstants).
 */
public class OssConfig {
    public static final String IMAGE_DIR = OssConstants.UPLOAD_DIR;
    public static final String KEY_URL = OssConstants.KEY_URL;
}
