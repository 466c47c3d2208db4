// Stand-in for MobSDK (ShareSDK's base): there is no Mob server to register with, so init has
// nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
