/*
 * Connects the image, name, price, sales count and checkbox fields of AlreadyCarItemViewProvider's
 * holder to the views with those ids under the inflated layout, and sets them back to null when
 * unbind is called.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AlreadyCarItemViewProvider$ViewHolder_ViewBinding
        implements Unbinder {

    private AlreadyCarItemViewProvider.ViewHolder target;

    @UiThread
    public AlreadyCarItemViewProvider$ViewHolder_ViewBinding(AlreadyCarItemViewProvider.ViewHolder target,
            View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw IllegalStateException,
        // and the quoted field name appears in its message.
        target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
        target.goods_check = Utils.findRequiredViewAsType(source, R.id.goods_check, "field 'goods_check'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadyCarItemViewProvider.ViewHolder target = this.target;
        // target is null after the first unbind, so calling unbind again throws here. After
        // unbinding, the holder's fields no longer reference any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goods_img = null;
        target.goods_name = null;
        target.goods_price = null;
        target.goods_num = null;
        target.goods_check = null;
    }
}
