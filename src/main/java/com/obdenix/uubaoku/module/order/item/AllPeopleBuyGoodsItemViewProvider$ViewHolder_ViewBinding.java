/*
 * Connects the six view fields of the goods-cell holder in AllPeopleBuyGoodsItemViewProvider to
 * views in an inflated layout, and later clears them. The constructor looks up each view by id
 * under the source view and casts it to the field's type. unbind drops those references so the
 * holder stops pointing at the views.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class AllPeopleBuyGoodsItemViewProvider$ViewHolder_ViewBinding
        implements Unbinder {

    private AllPeopleBuyGoodsItemViewProvider.ViewHolder target;

    @UiThread
    public AllPeopleBuyGoodsItemViewProvider$ViewHolder_ViewBinding(
            AllPeopleBuyGoodsItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from the layout or the view has another type, so the layout and the field types must
        // change together.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buyPrice, "field 'buyPrice'", TextView.class);
        target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
        target.rel_addtocart = Utils.findRequiredViewAsType(source, R.id.rel_addtocart, "field 'rel_addtocart'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPeopleBuyGoodsItemViewProvider.ViewHolder target = this.target;
        // A second call to unbind reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsName = null;
        target.goodsTitle = null;
        target.buyPrice = null;
        target.vipPrice = null;
        target.rel_addtocart = null;
    }
}
