/*
 * Binds the title text, the close area and the refresh layout of SpecialPriceActivity after the
 * base binding, and clears them again in unbind.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SpecialPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SpecialPriceActivity target;

    @UiThread
    public SpecialPriceActivity_ViewBinding(SpecialPriceActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each id must exist in source with the given type. Otherwise ButterKnife's Utils throws
        // and names the quoted field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SpecialPriceActivity target = this.target;
        // unbind can run only once: target is dropped before the fields are nulled, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ll_close = null;
        target.smartrefesh = null;

        // The base fields are cleared after this class's three fields.
        super.unbind();
    }
}
