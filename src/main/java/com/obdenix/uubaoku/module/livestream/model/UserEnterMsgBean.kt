/*
 * Bundles a LinearLayout view with a message string and an integer type code.
 */
package com.obdenix.uubaoku.module.livestream.model

import android.widget.LinearLayout

import com.obdenix.uubaoku.model.BaseBean

data class UserEnterMsgBean(
    var layuserenter: LinearLayout,
    var msg: String,
    var type: Int
) : BaseBean()
