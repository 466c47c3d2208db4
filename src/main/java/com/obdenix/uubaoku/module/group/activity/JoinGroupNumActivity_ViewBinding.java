/*
 * Connects JoinGroupNumActivity's four injected view fields to the views in its inflated layout,
 * and clears them again. The constructor first lets the base binding do its part, then looks each
 * view up by id and casts it, failing if one is absent or of another type. unbind reverses this,
 * nulling the fields before calling the base unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class JoinGroupNumActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JoinGroupNumActivity target;

    @UiThread
    public JoinGroupNumActivity_ViewBinding(JoinGroupNumActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvjoinNum = Utils.findRequiredViewAsType(source, R.id.joinNum, "field 'tvjoinNum'", TextView.class);
        target.numGrid = Utils.findRequiredViewAsType(source, R.id.numGrid, "field 'numGrid'", GridView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        JoinGroupNumActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvjoinNum = null;
        target.numGrid = null;
        target.ll_close = null;
        target.tv_title = null;

        super.unbind();
    }
}
