/*
 * Adapts GalleryFinal's image-loader contract to Glide. Each local path is loaded as a file URI
 * and scaled to the requested width and height. The given drawable is shown while loading and on
 * error, and both disk and memory caching are turned off. The custom target stores the Glide
 * request under a dedicated tag key rather than the view's plain tag.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.obdenix.uubaoku.R;

public class GlideImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable mForeverLoadingImageDrawable, int width, int height) {
        Glide.with(activity)
                .load("file://" + path)
                .error(mForeverLoadingImageDrawable)
                .placeholder(mForeverLoadingImageDrawable)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new ImageViewTarget<GlideDrawable>(imageView) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void setRequest(Request request) {
                        // This setRequest/getRequest pair lets Glide find and cancel the earlier
                        // request when the same view is reused for another image.
                        imageView.setTag(R.id.adapter_item_tag_key, request);
                    }

                    @Override
                    public Request getRequest() {
                        return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                    }
                });
    }

    /**
     * Left empty; the requests above already skip the memory cache.
     */
    @Override
    public void clearMemoryCache() {
    }
}
