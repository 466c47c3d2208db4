// Stand-in for ImagePicker (com.lcw.library.imagepicker): starts the multi-image-selector stand-in's picker for images
// and/or videos; the result intent carries the picked paths under "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImagePicker {
    private static final String EXTRA_SELECT_IMAGES = "selectItems";

    private boolean showCamera, showImage = true, showVideo = true;
    private int maxCount = 1;

    public static ImagePicker getInstance() {
        return new ImagePicker();
    }

    /** The system picker shows its own title. */
    public ImagePicker setTitle(String title) {
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    public ImagePicker setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public ImagePicker setImageLoader(ImageLoader loader) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        String mime = showImage && showVideo ? "*/*" : showVideo ? "video/*" : "image/*";
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_MIME, mime)
                .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, maxCount > 1 ? MultiImageSelectorActivity.MODE_MULTI : MultiImageSelectorActivity.MODE_SINGLE)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount)
                .putExtra(MultiImageSelectorActivity.EXTRA_RESULT_KEY, EXTRA_SELECT_IMAGES), requestCode);
    }
}
