/*
 * Loads an image URL into an ImageView with Glide, center-cropped. The same drawable shows while
 * loading and when the load fails, and Glide is bound to the view's own context.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

public class ImageLoader {
    public static void loadImage(String url, ImageView target) {
        Glide.with(target.getContext())
                .load(url)
                .error(R.drawable.img_goodszanwei_z)
                .placeholder(R.drawable.img_goodszanwei_z)
                .centerCrop()
                .into(target);
    }
}
