/*
 * Connects the view fields of OtherGoodsItemViewProvider.ViewHolder to the views inside one
 * inflated card, and later releases them. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name. The constructor fills every field in one pass. unbind drops
 * those references and may run only once per binding.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class OtherGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private OtherGoodsItemViewProvider.ViewHolder target;

    @UiThread
    public OtherGoodsItemViewProvider$ViewHolder_ViewBinding(OtherGoodsItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once when the id is missing from source or the view is not of the
        // given class, and the error names the quoted field. A layout change therefore surfaces
        // here rather than later during a bind.
        target.goods_type = Utils.findRequiredViewAsType(source,
                R.id.tv_goodsType, "field 'goods_type'", TextView.class);
        target.goods_img = Utils.findRequiredViewAsType(source,
                R.id.goods_img, "field 'goods_img'", SquareImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source,
                R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(source,
                R.id.goods_title, "field 'goods_title'", TextView.class);
        target.pt_num = Utils.findRequiredViewAsType(source,
                R.id.pt_num, "field 'pt_num'", TextView.class);
        target.pt_price_z = Utils.findRequiredViewAsType(source,
                R.id.pt_price_z, "field 'pt_price_z'", TextView.class);
        target.pt_price_x = Utils.findRequiredViewAsType(source,
                R.id.pt_price_x, "field 'pt_price_x'", TextView.class);
        target.sc_price = Utils.findRequiredViewAsType(source,
                R.id.sc_price, "field 'sc_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is cleared before the view fields, so a second unbind finds null and
        // throws instead of running twice.
        OtherGoodsItemViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goods_type = null;
        target.goods_img = null;
        target.goods_name = null;
        target.goods_title = null;
        target.pt_num = null;
        target.pt_price_z = null;
        target.pt_price_x = null;
        target.sc_price = null;
    }
}
