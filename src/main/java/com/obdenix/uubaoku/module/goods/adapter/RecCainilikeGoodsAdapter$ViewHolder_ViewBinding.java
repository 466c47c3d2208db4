/*
 * Binds the eight views of RecCainilikeGoodsAdapter.ViewHolder from an inflated goods card by ID,
 * casting each to its field type. unbind sets every field back to null and drops the target
 * reference, so the binding can be cleared only once. It is created when the holder calls
 * ButterKnife.bind in its constructor, and then holds the holder until unbind.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class RecCainilikeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecCainilikeGoodsAdapter.ViewHolder target;

    @UiThread
    public RecCainilikeGoodsAdapter$ViewHolder_ViewBinding(RecCainilikeGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its ID is missing from source, using the quoted field
        // description in the message. goods_img is cast to the app's SquareImageView.
        target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.goods_price_z = Utils.findRequiredViewAsType(source, R.id.goods_price_z, "field 'goods_price_z'", TextView.class);
        target.goods_price_x = Utils.findRequiredViewAsType(source, R.id.goods_price_x, "field 'goods_price_x'", TextView.class);
        target.buy_goods_num = Utils.findRequiredViewAsType(source, R.id.buy_goods_num, "field 'buy_goods_num'", TextView.class);
        target.img_addtocart = Utils.findRequiredViewAsType(source, R.id.img_addtocart, "field 'img_addtocart'", ImageView.class);
        target.tet_markprice = Utils.findRequiredViewAsType(source, R.id.tet_markprice, "field 'tet_markprice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecCainilikeGoodsAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, which keeps the two
        // member lists in step.
        target.goods_img = null;
        target.goods_name = null;
        target.goods_title = null;
        target.goods_price_z = null;
        target.goods_price_x = null;
        target.buy_goods_num = null;
        target.img_addtocart = null;
        target.tet_markprice = null;
    }
}
