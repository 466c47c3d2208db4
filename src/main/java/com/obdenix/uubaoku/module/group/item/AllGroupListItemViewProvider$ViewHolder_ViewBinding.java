/*
 * Connects AllGroupListItemViewProvider.ViewHolder to the views of one inflated row and can later
 * detach it. The constructor looks up each view by id in the given root and stores it in the
 * holder's field of the same name. unbind drops its own holder reference first and then nulls
 * those same fields. ButterKnife.bind in the holder's constructor finds this class from the
 * holder's binary name with _ViewBinding appended, so this class name must stay in step with the
 * nested holder.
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

public class AllGroupListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private AllGroupListItemViewProvider.ViewHolder target;

  @UiThread
  public AllGroupListItemViewProvider$ViewHolder_ViewBinding(AllGroupListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type; the
    // quoted field name only labels that error message.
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
    AllGroupListItemViewProvider.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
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
