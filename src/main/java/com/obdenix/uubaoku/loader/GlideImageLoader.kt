/*
 * Renders an ImageRequest with Glide. It picks one image source, applies the request's display
 * options to the Glide builder in place, and starts the load into the request's target view.
 * Sources are tried in a fixed order, and a bundled drawable is used with a log line when none is
 * usable. Int options count only when positive, so 0 means "not set".
 */
package com.obdenix.uubaoku.loader

import android.content.Context
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.obdenix.uubaoku.R
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation
import com.obdenix.uubaoku.util.LogUtil
import com.obdenix.uubaoku.widget.BlurTransformation
import com.obdenix.uubaoku.widget.CropCircleTransformation

class GlideImageLoader : ImageLoader {

    /**
     * Steps run in a fixed order: build the source request, apply the options, then load into
     * target.
     */
    override fun render(context: Context, builder: ImageRequest) {
        applyOptions(context, createRequest(context, builder), builder).into(builder.target)
    }

    private fun createRequest(context: Context, builder: ImageRequest): com.bumptech.glide.DrawableTypeRequest<*> {
        var glideRequest: com.bumptech.glide.DrawableTypeRequest<*>
        // The first matching branch wins. A request with both url and resId loads url, and a file
        // that does not exist falls through to uri.
        when {
            !TextUtils.isEmpty(builder.url) -> glideRequest = getRequestManager(context).load(builder.url)
            builder.resId > 0 -> {
                glideRequest = getRequestManager(context).load(builder.resId)
            }
            (builder.file != null && builder.file.exists()) -> {
                glideRequest = getRequestManager(context).load(builder.file)
            }
            builder.uri != null -> {
                glideRequest = getRequestManager(context).load(builder.uri)
            }
            else -> {
                // No usable source: a fixed drawable resource is shown instead of failing.
                LogUtil.log("url can not be null")
                glideRequest = getRequestManager(context).load(R.drawable.img_touxiang_zanwei)
            }
        }
        return glideRequest
    }

    /**
     * Glide.with ties the request's lifecycle to the given context.
     */
    private fun getRequestManager(context: Context): RequestManager {
        val requestManager = Glide.with(context)
        return requestManager
    }

    private fun applyOptions(context: Context, glideRequest: com.bumptech.glide.DrawableRequestBuilder<*>, request: ImageRequest): com.bumptech.glide.DrawableRequestBuilder<*> {
        // If both a placeholder resource and a drawable are set, both calls run in the order
        // written. The same holds for the two error options below.
        if (request.placeholderResId > 0) {
            glideRequest.placeholder(request.placeholderResId)
        }
        if (request.placeholderDrawable != null) {
            glideRequest.placeholder(request.placeholderDrawable)
        }
        if (request.errorResId > 0) {
            glideRequest.error(request.errorResId)
        }
        if (request.errorDrawable != null) {
            glideRequest.error(request.errorDrawable)
        }
        if (request.noAnimation) {
            glideRequest.dontAnimate()
        }
        // Resizing needs both sizes positive. For example, 100 by 0 leaves the default size.
        if (request.overrideWidth > 0 && request.overrideHeight > 0) {
            glideRequest.override(request.overrideWidth, request.overrideHeight)
        }
        // Always set, so a request without the flag uses the memory cache.
        glideRequest.skipMemoryCache(request.skipMemoryCache)
        // Center-crops first, then rounds every corner by cornerRadius.
        if (request.cornerRadius > 0) {
            glideRequest.bitmapTransform(
                CenterCrop(context),
                RoundedCornersTransformation(context, request.cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
        }
        if (request.cropCircle) {
            glideRequest.bitmapTransform(CropCircleTransformation(context))
        }
        // Blur runs only for a positive radius.
        if (request.blurRadius > 0) {
            glideRequest.bitmapTransform(BlurTransformation(context, request.blurRadius))
        }
        return glideRequest
    }

}
