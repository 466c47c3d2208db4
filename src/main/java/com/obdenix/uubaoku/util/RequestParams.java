package com.obdenix.uubaoku.util;

import java.util.HashMap;

/**
 * The params map handed to an OSS upload with the file's type; the upload adds its results to it.
 */
public class RequestParams {

    public static HashMap<String, String> buildParams(String fileType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("FileType", fileType);
        return params;
    }
}
