/*
 * Looks up the fifteen views of an in-progress group row and stores them in a
 * MyBqJoinItemViewProvider.ViewHolder, and later clears them. The constructor resolves each id
 * within the given root view and assigns it to the matching holder field before any bind reads
 * them. unbind first takes the holder out of target and then nulls every field, so calling it a
 * second time throws.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MyBqJoinItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is null once unbind has run, and that null is what the check in
     * unbind tests for.
     */
    private MyBqJoinItemViewProvider.ViewHolder target;

    @UiThread
    public MyBqJoinItemViewProvider$ViewHolder_ViewBinding(final MyBqJoinItemViewProvider.ViewHolder target, View view) {
        this.target = target;

        // Each lookup resolves the id within the root and checks its type. A missing or mistyped
        // view fails with an exception that names the quoted field, so the row layout must define
        // every one of these ids with the listed class.
        target.img_tuan = Utils.findRequiredViewAsType(view, R.id.img_tuan, "field 'img_tuan'", ImageView.class);
        target.order_num = Utils.findRequiredViewAsType(view, R.id.order_num, "field 'order_num'", TextView.class);
        target.tuan_prize = Utils.findRequiredViewAsType(view, R.id.tuan_prize, "field 'tuan_prize'", TextView.class);
        target.img_goods = Utils.findRequiredViewAsType(view, R.id.img_goods, "field 'img_goods'", SquareImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(view, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.tuan_user_name = Utils.findRequiredViewAsType(view, R.id.tuan_user_name, "field 'tuan_user_name'", TextView.class);
        target.tuan_start = Utils.findRequiredViewAsType(view, R.id.tuan_start, "field 'tuan_start'", TextView.class);
        target.tuan_num = Utils.findRequiredViewAsType(view, R.id.tuan_num, "field 'tuan_num'", TextView.class);
        target.goods_sprice = Utils.findRequiredViewAsType(view, R.id.goods_sprice, "field 'goods_sprice'", TextView.class);
        target.lin_time = Utils.findRequiredViewAsType(view, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
        target.lin_cha_num = Utils.findRequiredViewAsType(view, R.id.lin_cha_num, "field 'lin_cha_num'", LinearLayout.class);
        target.order_cha_num = Utils.findRequiredViewAsType(view, R.id.order_cha_num, "field 'order_cha_num'", TextView.class);
        // The layout must provide countdown_time as a CountdownView, because the bind code calls
        // its start method.
        target.countdown_time = Utils.findRequiredViewAsType(view, R.id.countdown_time, "field 'countdown_time'", CountdownView.class);
        target.tuan_request_ct = Utils.findRequiredViewAsType(view, R.id.tuan_request_ct, "field 'tuan_request_ct'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local because the field is cleared before the views are released.
        MyBqJoinItemViewProvider.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes any repeated unbind fail at the check
        // above.
        this.target = null;

        // After this, the holder no longer refers to any view of the row, and reading these fields
        // gives a NullPointerException.
        target.img_tuan = null;
        target.order_num = null;
        target.tuan_prize = null;
        target.img_goods = null;
        target.goods_name = null;
        target.goods_title = null;
        target.tuan_user_name = null;
        target.tuan_start = null;
        target.tuan_num = null;
        target.goods_sprice = null;
        target.lin_time = null;
        target.lin_cha_num = null;
        target.order_cha_num = null;
        target.countdown_time = null;
        target.tuan_request_ct = null;
    }
}
