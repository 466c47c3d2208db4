// Stand-in for ImagePicker's ImageLoader (com.lcw.library.imagepicker.utils). The stand-in picker is the system
// picker, which draws its own thumbnails, so nothing calls the configured loader.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
