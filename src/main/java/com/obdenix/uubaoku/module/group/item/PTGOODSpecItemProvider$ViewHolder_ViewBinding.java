/*
 * Binds the four views of a spec row into a PTGOODSpecItemProvider.ViewHolder, then releases them.
 * The constructor looks up each view by id in the row's view and stores it in the matching holder
 * field. unbind nulls those same fields. It may run only once per binding: a second call finds
 * target already null and throws.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;

public class PTGOODSpecItemProvider$ViewHolder_ViewBinding implements Unbinder {
    private PTGOODSpecItemProvider.ViewHolder target;

    @UiThread
    public PTGOODSpecItemProvider$ViewHolder_ViewBinding(PTGOODSpecItemProvider.ViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field and is used in the error raised when the layout has no
        // view with this id.
        target.proName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'proName'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radioGroup1'", RadioGroup.class);
        target.flowlayout_guige = Utils.findRequiredViewAsType(source, R.id.flowlayout_guige, "field 'flowlayout_guige'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PTGOODSpecItemProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the check above rejects any later
        // call.
        this.target = null;

        target.proName = null;
        target.radioGroup = null;
        target.radioGroup1 = null;
        target.flowlayout_guige = null;
    }
}
