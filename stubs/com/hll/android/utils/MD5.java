// Stand-in for the com.hll.android.utils helper library (MD5).
package com.hll.android.utils;

public class MD5 {
    public static String MD5Encode(String s) {
        return StringUtils.md5(s);
    }
}
