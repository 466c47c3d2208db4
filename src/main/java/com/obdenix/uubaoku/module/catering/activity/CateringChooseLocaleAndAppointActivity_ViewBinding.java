/*
 * Connects CateringChooseLocaleAndAppointActivity's five view fields to the inflated layout. The
 * constructor looks up each view by id and type. unbind nulls the same fields and then calls the
 * base unbind.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringChooseLocaleAndAppointActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private CateringChooseLocaleAndAppointActivity target;

    @UiThread
    public CateringChooseLocaleAndAppointActivity_ViewBinding(CateringChooseLocaleAndAppointActivity target, View source) {
        super(target, source);
        this.target = target;

        // If a view is missing or has the wrong type, the lookup fails with an error naming the
        // quoted field.
        target.imgCateringBack = Utils.findRequiredViewAsType(source, R.id.img_catering_back, "field 'imgCateringBack'", ImageView.class);
        target.tvCateringTitle = Utils.findRequiredViewAsType(source, R.id.tv_catering_title, "field 'tvCateringTitle'", TextView.class);
        target.imgCateringChooseLogo = Utils.findRequiredViewAsType(source, R.id.img_catering_choose_logo, "field 'imgCateringChooseLogo'",
			ImageView.class);
        target.tvCateringChooseConfirm = Utils.findRequiredViewAsType(source, R.id.tv_catering_choose_confirm, "field 'tvCateringChooseConfirm'",
			TextView.class);
        target.tvCateringChooseCancel = Utils.findRequiredViewAsType(source, R.id.tv_catering_choose_cancel, "field 'tvCateringChooseCancel'",
			TextView.class);
    }

    @Override
    public void unbind() {
        CateringChooseLocaleAndAppointActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCateringBack = null;
        target.tvCateringTitle = null;
        target.imgCateringChooseLogo = null;
        target.tvCateringChooseConfirm = null;
        target.tvCateringChooseCancel = null;

        // The base class clears its fields only after this class has released all five of its own.
        super.unbind();
    }
}
