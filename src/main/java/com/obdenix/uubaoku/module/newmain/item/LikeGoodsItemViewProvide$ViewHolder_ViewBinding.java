/*
 * Binds the seven view fields of a like-goods row holder to views found in the inflated row by
 * resource id, and clears them again on unbind. The constructor fills every field at once, so a
 * row layout that lacks one of these ids, or holds a view of another type, fails when the holder
 * is built rather than later during binding.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class LikeGoodsItemViewProvide$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private LikeGoodsItemViewProvide.ViewHolder target;

    @UiThread
    public LikeGoodsItemViewProvide$ViewHolder_ViewBinding(LikeGoodsItemViewProvide.ViewHolder target, View source) {
        this.target = target;

        target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.goods_price_z = Utils.findRequiredViewAsType(source, R.id.goods_price_z, "field 'goods_price_z'", TextView.class);
        target.goods_price_x = Utils.findRequiredViewAsType(source, R.id.goods_price_x, "field 'goods_price_x'", TextView.class);
        target.buy_goods_num = Utils.findRequiredViewAsType(source, R.id.buy_goods_num, "field 'buy_goods_num'", TextView.class);
        target.rel_toCart = Utils.findRequiredViewAsType(source, R.id.rel_toCart, "field 'rel_toCart'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeGoodsItemViewProvide.ViewHolder target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the binding keeps no reference to
        // the holder afterwards.
        this.target = null;

        target.goods_img = null;
        target.goods_name = null;
        target.goods_title = null;
        target.goods_price_z = null;
        target.goods_price_x = null;
        target.buy_goods_num = null;
        target.rel_toCart = null;
    }
}
