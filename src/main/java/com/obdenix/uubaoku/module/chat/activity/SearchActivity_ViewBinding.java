/*
 * Binds the TextView with id tet_nodata from the source view into SearchActivity's tet_nodata
 * field, after the base activity bindings, and clears it again on unbind.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tet_nodata = Utils.findRequiredViewAsType(source, R.id.tet_nodata, "field 'tet_nodata'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Because the target reference is dropped on the first call, a second unbind throws. The
        // field is cleared before the base class releases its own bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tet_nodata = null;

        super.unbind();
    }
}
