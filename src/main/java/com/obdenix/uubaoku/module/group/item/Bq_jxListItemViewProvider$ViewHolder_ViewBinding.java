/*
 * Wires the Bq_jxListItemViewProvider row holder to its layout. The constructor looks up the goods
 * image and three text views by id in the inflated row and casts each to its field type. unbind
 * nulls them again so the holder stops referencing the views.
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

public class Bq_jxListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private Bq_jxListItemViewProvider.ViewHolder target;

    @UiThread
    public Bq_jxListItemViewProvider$ViewHolder_ViewBinding(Bq_jxListItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message that findRequiredViewAsType
        // throws when the id is absent or the view has another type.
        target.jx_img_goods = Utils.findRequiredViewAsType(source, R.id.jx_img_goods, "field 'jx_img_goods'", SquareImageView.class);
        // The layout id is tv_name_goods while the field is goods_name, so renaming either side
        // needs this line changed too.
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'goods_name'", TextView.class);
        target.win_name = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'win_name'", TextView.class);
        target.tv_award = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tv_award'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Bq_jxListItemViewProvider.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jx_img_goods = null;
        target.goods_name = null;
        target.win_name = null;
        target.tv_award = null;
    }
}
