/*
 * Binds the views of a TwoBoundBankCardActivity. The constructor first runs the base binding, then
 * looks up six required views in the source view by id and stores them in the activity's fields.
 * unbind clears them again. Each lookup passes the expected view type and a field label, which the
 * helper uses to describe a missing or mismatched view.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TwoBoundBankCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind is detected.
     */
    private TwoBoundBankCardActivity target;

    @UiThread
    public TwoBoundBankCardActivity_ViewBinding(TwoBoundBankCardActivity target, View source) {
        super(target, source);

        this.target = target;

        target.img_bank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'img_bank'", ImageView.class);
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
        target.img_yinhangka = Utils.findRequiredViewAsType(source, R.id.img_yinhangka, "field 'img_yinhangka'", ImageView.class);
        target.lay_xiuke = Utils.findRequiredViewAsType(source, R.id.lay_xiuke, "field 'lay_xiuke'", LinearLayout.class);
      target.rel_xiuke = Utils.findRequiredViewAsType(source, R.id.rel_xiuke, "field 'rel_xiuke'", RelativeLayout.class);
        target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
    }

    @Override
    public void unbind() {
        TwoBoundBankCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference before the fields makes any repeated unbind fail at the null
        // check above.
        this.target = null;

        target.img_bank = null;
        target.lay = null;
        target.img_yinhangka = null;
      target.lay_xiuke = null;
      target.rel_xiuke = null;
        target.img_scan = null;

        // The base binding is released last, after this class's own fields, mirroring the
        // constructor where super ran first.
        super.unbind();
    }
}
