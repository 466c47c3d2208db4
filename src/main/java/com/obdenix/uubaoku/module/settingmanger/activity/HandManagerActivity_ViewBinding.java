/*
 * Binds the settings screen's six views by id when constructed and clears them on unbind, after
 * passing the target and root view to the base binding.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class HandManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HandManagerActivity target;

    @UiThread
    public HandManagerActivity_ViewBinding(HandManagerActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name if the id is missing from the
        // layout or its view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.lay_update = Utils.findRequiredViewAsType(source, R.id.lay_update, "field 'lay_update'", LinearLayout.class);
        target.subToggle_hand = Utils.findRequiredViewAsType(source, R.id.subToggle_hand, "field 'subToggle_hand'", ToggleButton.class);
        target.subToggle_guiji = Utils.findRequiredViewAsType(source, R.id.subToggle_guiji, "field 'subToggle_guiji'", ToggleButton.class);
        target.tet_pass = Utils.findRequiredViewAsType(source, R.id.tet_pass, "field 'tet_pass'", TextView.class);
    }

    @Override
    public void unbind() {
        HandManagerActivity target = this.target;
        // A second unbind is an error. Target is nulled before the fields, so the check catches
        // any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.tv_title = null;
        target.ll_close = null;
        target.lay_update = null;
        target.subToggle_hand = null;
        target.subToggle_guiji = null;
        target.tet_pass = null;

        // The base class's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
