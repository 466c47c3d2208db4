/*
 * Binds the list screen's views for ButterKnife: the constructor runs the base binding first, then
 * looks up five views by id into the activity's fields, and unbind() nulls them before clearing
 * the base bindings.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class Bq_jiexiaoListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private Bq_jiexiaoListActivity target;

    @UiThread
    public Bq_jiexiaoListActivity_ViewBinding(Bq_jiexiaoListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or the view is not of the requested class, so a layout change shows up at bind
        // time rather than as a later null.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rel_zhineng = Utils.findRequiredViewAsType(source, R.id.rel_zhineng, "field 'rel_zhineng'", RelativeLayout.class);
        target.rel_close = Utils.findRequiredViewAsType(source, R.id.rel_close, "field 'rel_close'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Bq_jiexiaoListActivity target = this.target;
        // A second unbind() finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.ll_close = null;
        target.tv_title = null;
        target.rel_zhineng = null;
        target.rel_close = null;

        super.unbind();
    }
}
