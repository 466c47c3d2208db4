// Stand-in for GalleryFinal's ImageLoader. The stand-in gallery is the system picker, which draws its own thumbnails,
// so nothing calls the configured loader.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
