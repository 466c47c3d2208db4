/*
 * Injects PayPwdSettingActivity's three view fields from the source view and nulls them again on
 * unbind, leaving inherited bindings to BaseActivity_ViewBinding.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;

public class PayPwdSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PayPwdSettingActivity target;

    @UiThread
    public PayPwdSettingActivity_ViewBinding(PayPwdSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", HorizontalStepView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayPwdSettingActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepView = null;
        target.tv_title = null;
        target.ll_close = null;

        // The base class clears its own bindings after this class's fields are released.
        super.unbind();
    }
}
