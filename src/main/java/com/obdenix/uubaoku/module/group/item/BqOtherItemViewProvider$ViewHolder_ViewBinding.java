/*
 * Connects the views of an open-group row to its ViewHolder fields, and releases them again. The
 * constructor finds each of the row's views by id, casts it to the field's declared type
 * (including the circle avatar view and the countdown view) and stores it. unbind clears its
 * target reference before nulling every field.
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

public class BqOtherItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private BqOtherItemViewProvider.ViewHolder target;

  @UiThread
  public BqOtherItemViewProvider$ViewHolder_ViewBinding(BqOtherItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, and it names the
    // field from the description string, so the layout and the holder must agree.
    target.other_group_img = Utils.findRequiredViewAsType(source, R.id.other_group_img, "field 'other_group_img'", CircleImageView.class);
    target.other_group_name = Utils.findRequiredViewAsType(source, R.id.other_group_name, "field 'other_group_name'", TextView.class);
    target.other_group_num = Utils.findRequiredViewAsType(source, R.id.other_group_num, "field 'other_group_num'", TextView.class);
    target.lin_num = Utils.findRequiredViewAsType(source, R.id.lin_num, "field 'lin_num'", LinearLayout.class);
    target.but_go_ct = Utils.findRequiredViewAsType(source, R.id.but_go_ct, "field 'but_go_ct'", TextView.class);
    target.but_pt_success = Utils.findRequiredViewAsType(source, R.id.but_pt_success, "field 'but_pt_success'", TextView.class);
    target.but_pt_fail = Utils.findRequiredViewAsType(source, R.id.but_pt_fail, "field 'but_pt_fail'", TextView.class);
    target.tv_people_statu = Utils.findRequiredViewAsType(source, R.id.tv_people_statu, "field 'tv_people_statu'", TextView.class);
    target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
    // The layout must provide a CountdownView here, because the provider calls start on it.
    target.cv_countdown = Utils.findRequiredViewAsType(source, R.id.cv_countdown, "field 'cv_countdown'", CountdownView.class);
    // The outer row layout is bound too; the provider copies this field into its own public field
    // on each bind.
    target.lay_baotuan_one = Utils.findRequiredViewAsType(source, R.id.lay_baotuan_one, "field 'lay_baotuan_one'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BqOtherItemViewProvider.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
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
    target.lay_baotuan_one = null;
  }
}
