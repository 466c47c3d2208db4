/*
 * Binds the activity's view fields to the inflated layout. The constructor lets the base class
 * bind its own views first, then finds each view by ID and casts it to the field's type, failing
 * if the view is absent. unbind clears the same fields and then lets the base class clear its own.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SearchXiukeShopActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; that null marks the bindings as already cleared.
     */
    private SearchXiukeShopActivity target;

    @UiThread
    public SearchXiukeShopActivity_ViewBinding(SearchXiukeShopActivity target, View source) {
        super(target, source);
        this.target = target;
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
        target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.edKerWord = Utils.findRequiredViewAsType(source, R.id.edKerWord, "field 'edKerWord'", EditText.class);
        target.butSearch = Utils.findRequiredViewAsType(source, R.id.butSearch, "field 'butSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchXiukeShopActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contentRv = null;
        target.smartrefesh = null;
        target.lay_nodata = null;
        target.backImg = null;
        target.edKerWord = null;
        target.butSearch = null;
        super.unbind();
    }
}
