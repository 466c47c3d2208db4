/*
 * Binds the two annotated views of ConsultDetailActivity after the base binding runs, and clears
 * them again on unbind before delegating to the base class.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ConsultDetailActivity_ViewBinding extends BaseActivity_ViewBinding{
    private ConsultDetailActivity activity;

    @UiThread
    public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target, View source) {
        super(target, source);
        this.activity = target;

        // Each lookup throws if the id is missing or is not of the given class; the quoted field
        // name is used in that error.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConsultDetailActivity target = this.activity;
        // Because the target is cleared on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.contentRv = null;
        target.smartrefesh = null;

        super.unbind();
    }
}
