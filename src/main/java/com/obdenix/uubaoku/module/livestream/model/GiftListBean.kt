/*
 * Data holder for one selectable list item: image URL, title, integer price, description, sort
 * key, creation time and selection flag.
 */
package com.obdenix.uubaoku.module.livestream.model

import com.obdenix.uubaoku.model.BaseBean

data class GiftListBean(
        var ID: String,
        var ImageUrl: String,
        var Title: String,
        var Price: Int,
        var Describe: String,
        var Sort: Int,
        var CreateTime: String,
        var isSelected: Boolean
        ): BaseBean()
