/*
 * Forwards to GlobalConfig.getInstance for the given context.
 */
package com.obdenix.uubaoku.loader

import android.content.Context

object GlobalConfigHolder {
    fun getGlobalConfig(context: Context): GlobalConfig {
        return GlobalConfig.getInstance(context)
    }
}
