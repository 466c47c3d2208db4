/*
 * Finds the check image and submit button of an OrderCommentViewProviderSubmit.ViewHolder in its
 * item view and assigns them to the holder, then nulls them on unbind. A missing id or a wrong
 * view type makes the constructor throw, and a second unbind throws because target is already
 * null.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class OrderCommentViewProviderSubmit$ViewHolder_ViewBinding implements Unbinder {
    private OrderCommentViewProviderSubmit.ViewHolder target;

    @UiThread
    public OrderCommentViewProviderSubmit$ViewHolder_ViewBinding(OrderCommentViewProviderSubmit.ViewHolder target, View source) {
        this.target = target;

        target.checkIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'checkIv'", ImageView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderCommentViewProviderSubmit.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind fail at the check above.
        this.target = null;

        target.checkIv = null;
        target.submitBtn = null;
    }
}
