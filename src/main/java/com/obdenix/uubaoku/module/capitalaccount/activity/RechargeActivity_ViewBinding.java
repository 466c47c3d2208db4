/*
 * Binds five header views of RechargeActivity by id into its fields when constructed, after the
 * base binding runs, and clears them in unbind before delegating to the base class. Each lookup is
 * required, so a missing id or a view of another type fails during construction rather than later.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity from construction until the first unbind; null afterwards marks the
     * bindings as cleared.
     */
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.img_stop = Utils.findRequiredViewAsType(source, R.id.img_stop, "field 'img_stop'", ImageView.class);
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind call throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_close = null;
        target.ll_set = null;
        target.tv_title = null;
        target.tv_confirm = null;
        target.img_stop = null;

        // This class's fields are cleared first, then the base class clears its own.
        super.unbind();
    }
}
