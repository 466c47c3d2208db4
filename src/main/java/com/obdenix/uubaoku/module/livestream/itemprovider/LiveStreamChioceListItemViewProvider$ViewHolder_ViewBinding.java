/*
 * Looks up each view of the chosen-list item layout by id and stores it in the matching ViewHolder
 * field. unbind sets those fields back to null. Utils.findRequiredViewAsType throws
 * IllegalStateException, naming the field through the description string, when an id is missing
 * from the source view or the view has another type. A binding can be cleared only once; a second
 * unbind finds target already null and throws.
 */
package com.obdenix.uubaoku.module.livestream.itemprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class LiveStreamChioceListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Null means the bindings have already been
     * released.
     */
    private LiveStreamChioceListItemViewProvider.ViewHolder target;

    @UiThread
    public LiveStreamChioceListItemViewProvider$ViewHolder_ViewBinding(LiveStreamChioceListItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Every lookup searches only inside source, so each id listed here must exist in the view
        // passed in, or construction fails.
        target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
        target.tet_seenum = Utils.findRequiredViewAsType(source, R.id.tet_seenum, "field 'tet_seenum'", TextView.class);
        target.tet_livestream_zan_num = Utils.findRequiredViewAsType(source, R.id.tet_livestream_zan_num, "field 'tet_livestream_zan_num'", TextView.class);
        target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
        target.tet_user_name = Utils.findRequiredViewAsType(source, R.id.tet_user_name, "field 'tet_user_name'", TextView.class);
        target.tet_user_address = Utils.findRequiredViewAsType(source, R.id.tet_user_address, "field 'tet_user_address'", TextView.class);
        target.rel_goods1 = Utils.findRequiredViewAsType(source, R.id.rel_goods1, "field 'rel_goods1'", RelativeLayout.class);
        target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
        target.tet_goodsprice_one = Utils.findRequiredViewAsType(source, R.id.tet_goodsprice_one, "field 'tet_goodsprice_one'", TextView.class);
        target.rel_goods2 = Utils.findRequiredViewAsType(source, R.id.rel_goods2, "field 'rel_goods2'", RelativeLayout.class);
        target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
        target.tet_goodsnum_two = Utils.findRequiredViewAsType(source, R.id.tet_goodsnum_two, "field 'tet_goodsnum_two'", TextView.class);
        target.tet_lv_name = Utils.findRequiredViewAsType(source, R.id.tet_lv_name, "field 'tet_lv_name'", TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        LiveStreamChioceListItemViewProvider.ViewHolder target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call reaches the guard above.
        this.target = null;

        // Dropping the view references lets the item views be garbage-collected even while the
        // holder object is still referenced elsewhere.
        target.img_goods = null;
        target.tet_seenum = null;
        target.tet_livestream_zan_num = null;
        target.img_usericon = null;
        target.tet_user_name = null;
        target.tet_user_address = null;
        target.rel_goods1 = null;
        target.img_one = null;
        target.tet_goodsprice_one = null;
        target.rel_goods2 = null;
        target.img_two = null;
        target.tet_goodsnum_two = null;
        target.tet_lv_name = null;

    }

}
