/*
 * Looks up the five views of an AlreadyFollowItemViewProvider.ViewHolder in its item view and
 * stores them in the holder's fields, then nulls those fields again on unbind. The constructor
 * must run before unbind, and unbind may run only once per instance.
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

public class AlreadyFollowItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private AlreadyFollowItemViewProvider.ViewHolder target;

    @UiThread
    public AlreadyFollowItemViewProvider$ViewHolder_ViewBinding(AlreadyFollowItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted field text goes into that error message.
        target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
        target.goods_check = Utils.findRequiredViewAsType(source, R.id.goods_check, "field 'goods_check'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlreadyFollowItemViewProvider.ViewHolder target = this.target;
        // A second unbind finds target already cleared and fails here instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goods_img = null;
        target.goods_name = null;
        target.goods_price = null;
        target.goods_num = null;
        target.goods_check = null;
    }
}
