/*
 * Binds the views of the weekly settings screen to fields of MaidanWeekSettingActivity and
 * releases them again. The constructor lets the base binding bind its own views first, then looks
 * up each view by resource ID in the given root and stores it on the activity. unbind clears the
 * same fields, then lets the base class clear its own, and may run only once per binding.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MaidanWeekSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity from construction until unbind; a null value marks this binding as
     * already cleared.
     */
    private MaidanWeekSettingActivity target;

    /**
     * Must run on the UI thread; source is the root view that all seventeen lookups search, and
     * each lookup throws an IllegalStateException naming the field if the ID is absent or the view
     * has a different type.
     */
    @UiThread
    public MaidanWeekSettingActivity_ViewBinding(MaidanWeekSettingActivity target, View source) {
        // The base binding runs first, so any views it assigns are in place before this class sets
        // its own.
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
        target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
        // The seven check boxes tag1 to tag7 are bound in order, and each field name here must
        // match the activity's field, so renaming one needs the same change here and in unbind.
        target.cbMaidanweeksettingTag1 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag1, "field 'cbMaidanweeksettingTag1'", CheckBox.class);
        target.cbMaidanweeksettingTag2 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag2, "field 'cbMaidanweeksettingTag2'", CheckBox.class);
        target.cbMaidanweeksettingTag3 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag3, "field 'cbMaidanweeksettingTag3'", CheckBox.class);
        target.cbMaidanweeksettingTag4 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag4, "field 'cbMaidanweeksettingTag4'", CheckBox.class);
        target.cbMaidanweeksettingTag5 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag5, "field 'cbMaidanweeksettingTag5'", CheckBox.class);
        target.cbMaidanweeksettingTag6 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag6, "field 'cbMaidanweeksettingTag6'", CheckBox.class);
        target.cbMaidanweeksettingTag7 = Utils.findRequiredViewAsType(source, R.id.cb_maidanweeksetting_tag7, "field 'cbMaidanweeksettingTag7'", CheckBox.class);
        target.tvMaidanSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_maidan_setting_save, "field 'tvMaidanSettingSave'", TextView.class);
    }

    @Override
    public void unbind() {
        MaidanWeekSettingActivity target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind call fail at the check above.
        this.target = null;

        // Every view bound in the constructor is nulled here, so the activity no longer refers to
        // the old view tree; code that runs after unbind sees null in these fields.
        target.tvTitle = null;
        target.llClose = null;
        target.textCancel = null;
        target.llCancel = null;
        target.tvName = null;
        target.tvConfirm = null;
        target.llSet = null;
        target.relShareZanwei = null;
        target.layInclude2 = null;
        target.cbMaidanweeksettingTag1 = null;
        target.cbMaidanweeksettingTag2 = null;
        target.cbMaidanweeksettingTag3 = null;
        target.cbMaidanweeksettingTag4 = null;
        target.cbMaidanweeksettingTag5 = null;
        target.cbMaidanweeksettingTag6 = null;
        target.cbMaidanweeksettingTag7 = null;
        target.tvMaidanSettingSave = null;

        // The base binding clears its own fields last, the reverse of the order used in the
        // constructor.
        super.unbind();
    }
}
