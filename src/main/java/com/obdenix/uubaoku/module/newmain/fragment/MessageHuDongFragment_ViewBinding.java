package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

/**
 * Ties MessageHuDongFragment's contentRv, smartrefesh and lay_nodata_hudong fields to the views
 * with matching ids in the inflated layout, after the base binding runs, and releases them in
 * unbind. A second unbind throws IllegalStateException because target is already null, and the
 * base class clears its own bindings last.
 */
public class MessageHuDongFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MessageHuDongFragment target;

    @UiThread
    public MessageHuDongFragment_ViewBinding(MessageHuDongFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so a layout lacking one of these ids fails here rather than
        // later when the fragment uses the view.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
        target.lay_nodata_hudong = Utils.findRequiredViewAsType(source, R.id.lay_nodata_hudong, "field 'lay_nodata_hudong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageHuDongFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.smartrefesh = null;
        target.lay_nodata_hudong = null;

        super.unbind();
    }
}
