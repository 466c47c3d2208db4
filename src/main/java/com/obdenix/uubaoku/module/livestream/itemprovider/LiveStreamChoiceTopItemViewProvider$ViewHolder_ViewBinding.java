/*
 * Looks up the top-goods strip views by id and stores them in the ViewHolder fields. unbind sets
 * them back to null. Each lookup throws IllegalStateException naming the field when its id is
 * absent from the source view or has another type. A second unbind throws because target is
 * already null.
 */
package com.obdenix.uubaoku.module.livestream.itemprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class LiveStreamChoiceTopItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound ViewHolder until unbind. Null marks the bindings as released.
     */
    private LiveStreamChoiceTopItemViewProvider.ViewHolder target;

    @UiThread
    public LiveStreamChoiceTopItemViewProvider$ViewHolder_ViewBinding(LiveStreamChoiceTopItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // lay_top is the whole strip. The lay_goodsN, img_goodsN and tet_goodsN triples form three
        // goods slots, numbered 1 to 3.
        target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
        target.lay_goods1 = Utils.findRequiredViewAsType(source, R.id.lay_goods1, "field 'lay_goods1'", LinearLayout.class);
        target.img_goods1 = Utils.findRequiredViewAsType(source, R.id.img_goods1, "field 'img_goods1'", ImageView.class);
        target.tet_goods1 = Utils.findRequiredViewAsType(source, R.id.tet_goods1, "field 'tet_goods1'", TextView.class);
        target.lay_goods2 = Utils.findRequiredViewAsType(source, R.id.lay_goods2, "field 'lay_goods2'", LinearLayout.class);
        target.img_goods2 = Utils.findRequiredViewAsType(source, R.id.img_goods2, "field 'img_goods2'", ImageView.class);
        target.tet_goods2 = Utils.findRequiredViewAsType(source, R.id.tet_goods2, "field 'tet_goods2'", TextView.class);
        target.lay_goods3 = Utils.findRequiredViewAsType(source, R.id.lay_goods3, "field 'lay_goods3'", LinearLayout.class);
        target.img_goods3 = Utils.findRequiredViewAsType(source, R.id.img_goods3, "field 'img_goods3'", ImageView.class);
        target.tet_goods3 = Utils.findRequiredViewAsType(source, R.id.tet_goods3, "field 'tet_goods3'", TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        LiveStreamChoiceTopItemViewProvider.ViewHolder target = this.target;
        // Stops a repeated unbind from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the guard.
        this.target = null;

        target.lay_top = null;
        target.lay_goods1 = null;
        target.img_goods1 = null;
        target.tet_goods1 = null;
        target.lay_goods2 = null;
        target.img_goods2 = null;
        target.tet_goods2 = null;
        target.lay_goods3 = null;
        target.img_goods3 = null;
        target.tet_goods3 = null;

    }

}
