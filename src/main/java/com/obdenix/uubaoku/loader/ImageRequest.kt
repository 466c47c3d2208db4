/*
 * Holds every setting for one image load as read-only values. The private constructor means
 * instances come only from create, which passes each argument on unchanged. GlideImageLoader
 * treats a value of 0 or less as "not set" for resId, the placeholder and error resources, the
 * override sizes, blurRadius and cornerRadius.
 */
package com.obdenix.uubaoku.loader

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import java.io.File

class ImageRequest private constructor(
	val url: String?,
	val resId: Int,
	val file: File?,
	val uri: Uri?,
	val placeholderResId: Int,
	val placeholderDrawable: Drawable?,
	val errorResId: Int,
	val errorDrawable: Drawable?,
	val noAnimation: Boolean,
	val skipMemoryCache: Boolean,
	val overrideWidth: Int,
	val overrideHeight: Int,
	val blurRadius: Int,
	val cornerRadius: Int,
	val cropCircle: Boolean,
	val target: ImageView?
) {
	companion object {
		/**
		 * Arguments follow the constructor order exactly. Many adjacent ones share a type, such as
		 * overrideWidth and overrideHeight, so a swapped pair still compiles.
		 */
		fun create(
			url: String?,
			resId: Int,
			file: File?,
			uri: Uri?,
			placeholderResId: Int,
			placeholderDrawable: Drawable?,
			errorResId: Int,
			errorDrawable: Drawable?,
			noAnimation: Boolean,
			skipMemoryCache: Boolean,
			overrideWidth: Int,
			overrideHeight: Int,
			blurRadius: Int,
			cornerRadius: Int,
			cropCircle: Boolean,
			target: ImageView?
		): ImageRequest {
			return ImageRequest(
				url,
				resId,
				file,
				uri,
				placeholderResId,
				placeholderDrawable,
				errorResId,
				errorDrawable,
				noAnimation,
				skipMemoryCache,
				overrideWidth,
				overrideHeight,
				blurRadius,
				cornerRadius,
				cropCircle,
				target
			)
		}
	}
}
