/*
 * ButterKnife binding for RedPackProblemActivity: the constructor runs the base binding, then
 * looks up ll_close and tv_title by id, failing at bind time if either is missing or has another
 * view type. unbind clears target first, so a repeated call throws IllegalStateException, then
 * nulls both fields before the base class clears its own.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedPackProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RedPackProblemActivity target;

    @UiThread
    public RedPackProblemActivity_ViewBinding(RedPackProblemActivity target, View source) {
        super(target, source);
        this.target = target;

        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPackProblemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_close = null;
        target.tv_title = null;

        super.unbind();
    }
}
