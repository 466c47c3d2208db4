package com.obdenix.uubaoku.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdenix.uubaoku.util.SpUtil;

/**
 * The screens' handle on the app preferences file (the one SpUtil uses).
 */
public class SpImp {
    private final SharedPreferences preferences;

    public SpImp(Context context) {
        preferences = context.getSharedPreferences(SpUtil.prefsFileName, Context.MODE_PRIVATE);
    }
}
