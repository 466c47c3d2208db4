/*
 * Bundles a user name, gift image URL, gift name and count with a live LinearLayout reference.
 */
package com.obdenix.uubaoku.module.livestream.model

import android.widget.LinearLayout
import com.obdenix.uubaoku.model.BaseBean

data class GiftEnterMsgBean constructor(var laygiftenter: LinearLayout, var UserName: String, var GiftImgUrl: String, var GiftName: String, var GiftNum: Int) : BaseBean()
