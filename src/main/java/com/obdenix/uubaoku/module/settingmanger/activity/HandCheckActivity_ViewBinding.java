/*
 * Generated Butterknife binding that fills HandCheckActivity's four view fields. The constructor
 * runs the base binding, then looks up each view by id in source and casts it, failing with a
 * message that names the field when a view is missing or of the wrong type. unbind nulls those
 * fields, then clears the base bindings, and refuses to run twice.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.ihsg.patternlocker.PatternLockerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class HandCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HandCheckActivity target;

    @UiThread
    public HandCheckActivity_ViewBinding(HandCheckActivity target, View source) {
        // The base binding runs first, so the inherited fields are bound before this class's own
        // fields.
        super(target, source);

        this.target = target;

        target.tet_name = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tet_name'", TextView.class);
        target.pattern_lock_view = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'pattern_lock_view'", PatternLockerView.class);
        target.tet_forget = Utils.findRequiredViewAsType(source, R.id.tet_forget, "field 'tet_forget'", TextView.class);
        target.tet_qiehuan = Utils.findRequiredViewAsType(source, R.id.tet_qiehuan, "field 'tet_qiehuan'", TextView.class);
    }

    @Override
    public void unbind() {
        HandCheckActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tet_name = null;
        target.pattern_lock_view = null;
        target.tet_forget = null;
        target.tet_qiehuan = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
