/*
 * Holds a mutable list of gifts together with an integer XiubiEnable value.
 */
package com.obdenix.uubaoku.module.livestream.model

import com.obdenix.uubaoku.model.BaseBean

data class GetGiftListBean constructor(var XiubiEnable: Int, var GiftList: MutableList<GiftListBean>) : BaseBean()
