package com.obdenix.oss.core.config;

/**
 * Upload folders (ObjectKeyUtils.buildObjectKey) and the keys of the map an upload callback gets:
 * the uploaded file's URL and, for pictures, its size. The other names are the same folder or key
 * under the names callers use.
 */
public class OssConstants {
    public static final String DEFAULT_FOLDER = "app/";
    public static final String FILE_FOLDER = "file/";
    public static final String IMAGE_FOLDER = "image/";
    public static final String AVATAR_FOLDER = "avatar/";
    public static final String MEDIA_FOLDER = "media/";
    public static final String EXTRA_FOLDER = "extra/";
    public static final String OTHER_FOLDER = "other/";

    /** Folder callers upload to (buildObjectKey files it under DEFAULT_FOLDER). */
    public static final String UPLOAD_DIR = "upload";
    public static final String OBJECT_DIR = UPLOAD_DIR;
    public static final String UPLOAD_FOLDER = UPLOAD_DIR;
    public static final String FOLDER = UPLOAD_DIR;
    public static final String OBJECT_FOLDER = UPLOAD_DIR;
    public static final String OBJECT_KEY_PREFIX = UPLOAD_DIR;
    public static final String KEY_PREFIX = UPLOAD_DIR;
    public static final String objectFolder = UPLOAD_DIR;
    public static final String folder = UPLOAD_DIR;
    public static final String uploadDir = UPLOAD_DIR;

    /** URL of the uploaded file in the callback map. */
    public static final String KEY_URL = "url";
    public static final String URL_KEY = KEY_URL;
    public static final String RESULT_URL = KEY_URL;
    public static final String RESULT_URL_KEY = KEY_URL;
    public static final String RESULT_KEY_URL = KEY_URL;
    public static final String OBJECT_KEY = KEY_URL;
    public static final String urlKey = KEY_URL;
    public static final String resultUrlKey = KEY_URL;

    /** Picture width and height (pixels, as text) in the callback map. */
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
}
