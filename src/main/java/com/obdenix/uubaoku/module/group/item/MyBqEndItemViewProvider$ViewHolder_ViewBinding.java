/*
 * Fills the view fields of a MyBqEndItemViewProvider.ViewHolder from an inflated item row and
 * clears them again. The constructor looks up fifteen views by id inside the given root, assigns
 * each one directly into the holder and keeps the holder as target. unbind drops the target and
 * then nulls the same fields. A binding is used for one holder and can be unbound at most once,
 * because a second call throws.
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

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MyBqEndItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding writes. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private MyBqEndItemViewProvider.ViewHolder target;

    @UiThread
    public MyBqEndItemViewProvider$ViewHolder_ViewBinding(final MyBqEndItemViewProvider.ViewHolder target, View view) {
        this.target = target;

        // Each lookup searches the root for the id and checks the view against the given class. A
        // missing view, or a view of another type, fails with an exception that names the field
        // from the quoted text. The layout must therefore contain all fifteen ids with matching
        // types.
        target.img_tuan_start = Utils.findRequiredViewAsType(view, R.id.img_tuan_start, "field 'img_tuan_start'", ImageView.class);
        target.order_num = Utils.findRequiredViewAsType(view, R.id.order_num, "field 'order_num'", TextView.class);
        target.tuan_prize = Utils.findRequiredViewAsType(view, R.id.tuan_prize, "field 'tuan_prize'", TextView.class);
        // The layout must provide img_goods as a SquareImageView, not as a plain ImageView.
        target.img_goods = Utils.findRequiredViewAsType(view, R.id.img_goods, "field 'img_goods'", SquareImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(view, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.tuan_user_name = Utils.findRequiredViewAsType(view, R.id.tuan_user_name, "field 'tuan_user_name'", TextView.class);
        target.tuan_start = Utils.findRequiredViewAsType(view, R.id.tuan_start, "field 'tuan_start'", TextView.class);
        target.tuan_num = Utils.findRequiredViewAsType(view, R.id.tuan_num, "field 'tuan_num'", TextView.class);
        target.tuan_lucky_num = Utils.findRequiredViewAsType(view, R.id.tuan_lucky_num, "field 'tuan_lucky_num'", TextView.class);
        target.goods_sprice = Utils.findRequiredViewAsType(view, R.id.goods_sprice, "field 'goods_sprice'", TextView.class);
        target.tuan_lucky_detail = Utils.findRequiredViewAsType(view, R.id.tuan_lucky_detail, "field 'tuan_lucky_detail'", TextView.class);
        target.lin_cha_num = Utils.findRequiredViewAsType(view, R.id.lin_cha_num, "field 'lin_cha_num'", LinearLayout.class);
        target.order_cha_num = Utils.findRequiredViewAsType(view, R.id.order_cha_num, "field 'order_cha_num'", TextView.class);
        target.tet_chawuliu = Utils.findRequiredViewAsType(view, R.id.tet_chawuliu, "field 'tet_chawuliu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the holder's fields are nulled.
        MyBqEndItemViewProvider.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind stops at the check above and does not null the fields
        // again.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views. Any use of these
        // fields after unbind gives a NullPointerException.
        target.img_tuan_start = null;
        target.order_num = null;
        target.tuan_prize = null;
        target.img_goods = null;
        target.goods_name = null;
        target.goods_title = null;
        target.tuan_user_name = null;
        target.tuan_start = null;
        target.tuan_num = null;
        target.tuan_lucky_num = null;
        target.goods_sprice = null;
        target.tuan_lucky_detail = null;
        target.lin_cha_num = null;
        target.order_cha_num = null;
        target.tet_chawuliu = null;
    }
}
