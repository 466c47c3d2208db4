/*
 * Fills the four @BindView header fields of RedPackActivity from the given root view after the
 * base class binding runs, and nulls them again in unbind before handing off to the base unbind.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedPackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by the first unbind, so it also records whether bindings
     * are still active.
     */
    private RedPackActivity target;

    @UiThread
    public RedPackActivity_ViewBinding(RedPackActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, so the
        // layout must contain all four.
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPackActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_close = null;
        target.tv_title = null;
        target.ll_set = null;
        target.tv_confirm = null;

        super.unbind();
    }
}
