/*
 * Assigns SearchGoodsDetailActivity's two view fields from views looked up by id in the source
 * view, after the base class binds its own, and sets them back to null in unbind.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SearchGoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchGoodsDetailActivity target;

    @UiThread
    public SearchGoodsDetailActivity_ViewBinding(SearchGoodsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // If the id is absent or the view has a different type, this fails with a message that
        // names the field.
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tableLayout'", TabLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchGoodsDetailActivity target = this.target;
        // Unbinding works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableLayout = null;
        target.contentRv = null;

        // The subclass fields are cleared first, and then the base class clears its own, the
        // reverse of the constructor's order.
        super.unbind();
    }
}
