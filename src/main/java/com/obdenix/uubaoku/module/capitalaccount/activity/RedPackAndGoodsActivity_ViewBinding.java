/*
 * ButterKnife binding for RedPackAndGoodsActivity: after the base binding runs, the constructor
 * fills the four header fields by id, and findRequiredViewAsType fails at bind time if an id is
 * missing or has another view type. unbind clears target before the fields, so a second call
 * throws instead of clearing twice, and then lets the base class clear its own bindings.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedPackAndGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RedPackAndGoodsActivity target;

    @UiThread
    public RedPackAndGoodsActivity_ViewBinding(RedPackAndGoodsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPackAndGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_close = null;
        target.tv_title = null;
        target.ll_set = null;
        target.tv_confirm = null;

        super.unbind();
    }
}
