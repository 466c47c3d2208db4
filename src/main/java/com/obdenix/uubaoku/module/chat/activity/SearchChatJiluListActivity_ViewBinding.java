/*
 * Binds the TextView with id tet_nodata from the source view into the tet_nodata field of
 * SearchChatJiluListActivity, after the base activity bindings, and on unbind clears that field
 * and then the base bindings.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SearchChatJiluListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchChatJiluListActivity target;

    @UiThread
    public SearchChatJiluListActivity_ViewBinding(SearchChatJiluListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tet_nodata = Utils.findRequiredViewAsType(source, R.id.tet_nodata, "field 'tet_nodata'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchChatJiluListActivity target = this.target;
        // The target reference is dropped on the first call, so calling unbind a second time
        // throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tet_nodata = null;

        super.unbind();
    }
}
