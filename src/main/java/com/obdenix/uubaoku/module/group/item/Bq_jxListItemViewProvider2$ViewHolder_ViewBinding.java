/*
 * Wires the Bq_jxListItemViewProvider2 row holder to its layout. The constructor looks up and
 * casts six views: the goods image, the winner's round picture, and four text views. unbind nulls
 * all six and refuses a second call.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class Bq_jxListItemViewProvider2$ViewHolder_ViewBinding implements Unbinder {
    private Bq_jxListItemViewProvider2.ViewHolder target;

    @UiThread
    public Bq_jxListItemViewProvider2$ViewHolder_ViewBinding(Bq_jxListItemViewProvider2.ViewHolder target,
                                                             View source) {
        this.target = target;

        // If any of these ids is missing from the inflated layout, or has another view type, the
        // constructor throws. Every view looked up later is then skipped.
        target.goods_img = Utils.findRequiredViewAsType(source, R.id.bq_jx_goods_img, "field 'goods_img'", SquareImageView.class);
        target.winner_name = Utils.findRequiredViewAsType(source, R.id.bq_jx_winner, "field 'winner_name'", TextView.class);
        target.award = Utils.findRequiredViewAsType(source, R.id.bq_jx_award, "field 'award'", TextView.class);
        target.lucky_num = Utils.findRequiredViewAsType(source, R.id.bq_jx_lucky_num, "field 'lucky_num'", TextView.class);
        target.look_time = Utils.findRequiredViewAsType(source, R.id.bq_jx_time, "field 'look_time'", TextView.class);
        // The winner picture is cast to CircleImageView, so the layout must use that view class
        // for bq_jx_winner_img.
        target.winner_img = Utils.findRequiredViewAsType(source, R.id.bq_jx_winner_img, "field 'winner_img'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Bq_jxListItemViewProvider2.ViewHolder target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind throws instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views are nulled in the same set the constructor filled. A field added to the holder
        // needs a line both here and above.
        target.goods_img = null;
        target.winner_name = null;
        target.award = null;
        target.lucky_num = null;
        target.look_time = null;
        target.winner_img = null;
    }
}
