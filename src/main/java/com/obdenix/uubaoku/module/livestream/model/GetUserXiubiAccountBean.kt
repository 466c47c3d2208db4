/*
 * Carries a user's Xiubi account figures with string getters; the two counts use plain toString,
 * while WithDrawMoney goes through NumberFormatter.format.
 */
package com.obdenix.uubaoku.module.livestream.model

import com.obdenix.uubaoku.model.BaseBean
import com.obdenix.uubaoku.util.NumberFormatter

data class GetUserXiubiAccountBean constructor(var XiubiEnable: Long, var XiubiTotal: Long, var WithDrawMoney: Double, var Rate: Double) : BaseBean() {
    fun getXiubiEnableStr(): String? {
        return XiubiEnable.toString()
    }

    fun getXiubiTotalStr(): String? {
        return XiubiTotal.toString()
    }

    fun getWithDrawMoneyStr(): String? {
        return NumberFormatter.format(WithDrawMoney)
    }
}
