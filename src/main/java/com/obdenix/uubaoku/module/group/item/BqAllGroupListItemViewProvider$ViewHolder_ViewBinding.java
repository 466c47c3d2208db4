/*
 * Binds the ten view fields of a group-list row holder to the views found by id under the row's
 * root view, and clears those fields again on unbind. The constructor looks up each id under the
 * given source view, casts it to the field's type and stores it on the holder. unbind may be
 * called only once after that: it drops the held holder, then nulls every field it set.
 */
package com.obdenix.uubaoku.module.group.item;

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

public class BqAllGroupListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private BqAllGroupListItemViewProvider.ViewHolder target;

    @UiThread
    public BqAllGroupListItemViewProvider$ViewHolder_ViewBinding(BqAllGroupListItemViewProvider.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing under source or the view is not of the
        // given class. The quoted text names the field in that error.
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
        BqAllGroupListItemViewProvider.ViewHolder target = this.target;
        // A repeated unbind throws here instead of silently nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the holder
        // even while the nulling below runs.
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
