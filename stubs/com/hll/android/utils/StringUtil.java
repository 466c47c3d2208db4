// Stand-in for the com.hll.android.utils helper library (StringUtil).
package com.hll.android.utils;

public class StringUtil {
    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
