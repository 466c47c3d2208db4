/*
 * A one-method contract for loading an ImageRequest into its view.
 */
package com.obdenix.uubaoku.loader

import android.content.Context

interface ImageLoader {
    fun render(context: Context, request: ImageRequest)
}
