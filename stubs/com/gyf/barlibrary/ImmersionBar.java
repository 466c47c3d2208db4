// Stand-in for ImmersionBar (com.gyf.barlibrary): the app only releases it when a screen is destroyed; the stand-in keeps
// no per-activity state (the app sets its status-bar style itself), so there is nothing to release.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public void destroy() {
    }
}
