/*
 * Fills the eight view fields of UserDegreeLogItemViewProvider.ViewHolder with views found by id
 * in an inflated item layout, and nulls them again on unbind. The constructor does every lookup at
 * once, and each binding can be unbound only once.
 */
package com.obdenix.uubaoku.module.merchant.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class UserDegreeLogItemViewProvider$ViewHolder_ViewBinding
        implements Unbinder {
    /**
     * Held until unbind. A null value marks the binding as already cleared.
     */
    private UserDegreeLogItemViewProvider.ViewHolder target;

    @UiThread
    public UserDegreeLogItemViewProvider$ViewHolder_ViewBinding(UserDegreeLogItemViewProvider.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class. The quoted field name goes into that exception's message.
        target.userImg = Utils.findRequiredViewAsType(view, R.id.userImg, "field 'userImg'", CircleImageView.class);
        target.userPhone = Utils.findRequiredViewAsType(view, R.id.userPhone, "field 'userPhone'", TextView.class);
        target.userLevel = Utils.findRequiredViewAsType(view, R.id.userLevel, "field 'userLevel'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(view, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.tunhuoPrice = Utils.findRequiredViewAsType(view, R.id.tunhuoPrice, "field 'tunhuoPrice'", TextView.class);
        target.fmsNum = Utils.findRequiredViewAsType(view, R.id.fmsNum, "field 'fmsNum'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(view, R.id.endTime, "field 'endTime'", TextView.class);
        target.userRemark = Utils.findRequiredViewAsType(view, R.id.userRemark, "field 'userRemark'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call set target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserDegreeLogItemViewProvider.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before the fields is what lets a repeated unbind be detected. It
        // also drops this object's reference to the holder.
        this.target = null;
        target.userImg = null;
        target.userPhone = null;
        target.userLevel = null;
        target.orderPrice = null;
        target.tunhuoPrice = null;
        target.fmsNum = null;
        target.endTime = null;
        target.userRemark = null;
    }
}
