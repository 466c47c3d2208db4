/*
 * Binds the three views of MyBq_EndFragment by id when constructed and clears them in unbind, on
 * top of the bindings made by BaseFragment_ViewBinding.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyBq_EndFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyBq_EndFragment target;

    @UiThread
    public MyBq_EndFragment_ViewBinding(MyBq_EndFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time when the id is missing from the layout or the
        // view is not of the given class, so the fragment's fields are never left unset.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
        target.rec_nodata_bq_end = Utils.findRequiredViewAsType(source, R.id.rec_nodata_bq_end, "field 'rec_nodata_bq_end'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyBq_EndFragment target = this.target;
        // target is nulled first, so a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.smartrefesh = null;
        target.rec_nodata_bq_end = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
