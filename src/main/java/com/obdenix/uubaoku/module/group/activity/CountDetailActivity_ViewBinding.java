/*
 * Binds the calculation-detail screen's views for ButterKnife: after the base binding runs, the
 * constructor fetches six views by id into CountDetailActivity's fields, and unbind() sets them
 * back to null before the base bindings are cleared.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CountDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CountDetailActivity target;

    @UiThread
    public CountDetailActivity_ViewBinding(CountDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // The RecyclerView is looked up under R.id.dataList rather than an id named after the
        // field, matching the activity's @BindView; renaming only one side makes this lookup throw
        // at bind time.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'contentRv'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
        target.countResult = Utils.findRequiredViewAsType(source, R.id.countResult, "field 'countResult'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CountDetailActivity target = this.target;
        // Throws on a second call, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.tvTime = null;
        target.tvData = null;
        target.countResult = null;
        target.ll_close = null;
        target.tv_title = null;

        super.unbind();
    }
}
