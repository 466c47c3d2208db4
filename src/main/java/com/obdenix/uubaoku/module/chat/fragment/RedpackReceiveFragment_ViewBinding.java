/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the root view and assigns them
 * to the fragment's fields. unbind sets them to null again. The binding keeps the fragment in
 * frament until unbind.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class RedpackReceiveFragment_ViewBinding extends BaseFragment_ViewBinding {

    private RedpackReceiveFragment frament;

    @UiThread
    public RedpackReceiveFragment_ViewBinding(RedpackReceiveFragment fragment, View source) {
        super(fragment, source);
        this.frament = fragment;

        // findRequiredViewAsType fails if the id is missing or the view has another type, naming
        // the field in the message.
        fragment.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RedpackReceiveFragment fragment = this.frament;
        // Calling unbind twice throws, because the first call already set frament to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.frament = null;

        fragment.mRecyclerview = null;
        fragment.smartRefreshLayout = null;
        super.unbind();
    }
}
