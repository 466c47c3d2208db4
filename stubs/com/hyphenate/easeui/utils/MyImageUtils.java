// Stand-in for the chat kit's MyImageUtils: the 400-pixel variant of an image URL whose path or
// resize parameters name a size ("/220/" or "h_220,w_220" and the like); other URLs unchanged.
package com.hyphenate.easeui.utils;

public class MyImageUtils {
    public static String setImagSize400(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        String sized = url.replaceFirst("/(50|120|220|800)/", "/400/");
        if (!sized.equals(url)) {
            return sized;
        }
        return url.replaceAll("h_\\d+,w_\\d+", "h_400,w_400");
    }
}
