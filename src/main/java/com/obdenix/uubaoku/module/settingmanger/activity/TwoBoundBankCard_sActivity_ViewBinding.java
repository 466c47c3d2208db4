/*
 * Connects a TwoBoundBankCard_sActivity to its layout. The constructor runs the base binding, then
 * finds the two required image views (the bank logo and the scan button) by id and assigns them to
 * the activity. unbind reverses this.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TwoBoundBankCard_sActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TwoBoundBankCard_sActivity target;

    @UiThread
    public TwoBoundBankCard_sActivity_ViewBinding(TwoBoundBankCard_sActivity target, View source) {
        super(target, source);

        this.target = target;

        target.img_bank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'img_bank'", ImageView.class);
        target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
    }

    @Override
    public void unbind() {
        TwoBoundBankCard_sActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the stored target first means a second unbind call hits the
        // IllegalStateException instead of clearing the fields twice.
        this.target = null;

        target.img_bank = null;
        target.img_scan = null;

        super.unbind();
    }
}
