// Stand-in for the chat kit's MyImageUtils: the 400-pixel variant of an image URL, as the app's
// own CommonUtils.to400ImageUrl makes it.
package com.hyphenate.easeui.utils;

import com.obdenix.uubaoku.util.CommonUtils;

public class MyImageUtils {
    public static String setImagSize400(String url) {
        return CommonUtils.to400ImageUrl(url);
    }
}
