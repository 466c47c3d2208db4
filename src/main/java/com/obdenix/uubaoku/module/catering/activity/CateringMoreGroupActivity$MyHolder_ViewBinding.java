/*
 * Fills the ten view fields of one MyHolder row from its item view and nulls them again on unbind.
 * ButterKnife.bind(this, itemView) in the MyHolder constructor reaches this class by its name. The
 * name, with its nested-class $ form, and the two-argument constructor must therefore stay as they
 * are.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CateringMoreGroupActivity$MyHolder_ViewBinding implements Unbinder {
    /**
     * The row holder being bound. It is set to null by unbind to mark the binding as cleared.
     */
    private CateringMoreGroupActivity.MyHolder target;

    /**
     * source is the row's item view. A missing id or a view of another type makes the lookup fail,
     * with the quoted field name in the message.
     */
    @UiThread
    public CateringMoreGroupActivity$MyHolder_ViewBinding(CateringMoreGroupActivity.MyHolder target, View source) {
        this.target = target;

        target.other_group_img = Utils.findRequiredViewAsType(source, R.id.other_group_img, "field 'other_group_img'", CircleImageView.class);
        target.other_group_name = Utils.findRequiredViewAsType(source, R.id.other_group_name, "field 'other_group_name'", TextView.class);
        target.other_group_num = Utils.findRequiredViewAsType(source, R.id.other_group_num, "field 'other_group_num'", TextView.class);
        target.lin_num = Utils.findRequiredViewAsType(source, R.id.lin_num, "field 'lin_num'", LinearLayout.class);
        target.but_go_ct = Utils.findRequiredViewAsType(source, R.id.but_go_ct, "field 'but_go_ct'", TextView.class);
        target.but_pt_success = Utils.findRequiredViewAsType(source, R.id.but_pt_success, "field 'but_pt_success'", TextView.class);
        target.but_pt_fail = Utils.findRequiredViewAsType(source, R.id.but_pt_fail, "field 'but_pt_fail'", TextView.class);
        target.tv_people_statu = Utils.findRequiredViewAsType(source, R.id.tv_people_statu, "field 'tv_people_statu'", TextView.class);
        target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
        target.cv_countdown = Utils.findRequiredViewAsType(source, R.id.cv_countdown, "field 'cv_countdown'", CountdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateringMoreGroupActivity.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.other_group_img = null;
        target.other_group_name = null;
        target.other_group_num = null;
        target.lin_num = null;
        target.but_go_ct = null;
        target.but_pt_success = null;
        target.but_pt_fail = null;
        target.tv_people_statu = null;
        target.lin_time = null;
        target.cv_countdown = null;
    }
}
