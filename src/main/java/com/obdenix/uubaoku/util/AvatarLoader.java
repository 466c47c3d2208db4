package com.obdenix.uubaoku.util;

import android.widget.ImageView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.loader.GlobalConfig;

/**
 * Loads avatar-like pictures, with the default avatar while loading and on error.
 */
public class AvatarLoader {

    public static void loadAvatar(ImageView view, String url) {
        GlobalConfig.getInstance(view.getContext()).load(url)
                .placeholder(R.drawable.img_touxiang_zanwei)
                .error(R.drawable.img_touxiang_zanwei)
                .into(view);
    }

    /** Rounded-corner picture. */
    public static void setRoundCircleImage(ImageView view, String url) {
        GlobalConfig.getInstance(view.getContext()).load(url).radius(10)
                .placeholder(R.drawable.ic_jiazai)
                .error(R.drawable.ic_jiazai)
                .into(view);
    }
}
