/*
 * Connects a JoinRecordItemViewProvider.ViewHolder to the views of one inflated record row. The
 * constructor looks up each view by its id under the given root, casts it to the field's type and
 * stores it in the holder. unbind later drops all of those references. The two steps pair up once
 * per holder, and the binding keeps a reference to the holder until unbind runs.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinRecordItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind can be detected.
   */
  private JoinRecordItemViewProvider.ViewHolder target;

  @UiThread
  public JoinRecordItemViewProvider$ViewHolder_ViewBinding(JoinRecordItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source, so a layout without tv_time
    // fails here when the holder is created rather than later at bind time; the quoted text names
    // the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'userName'", TextView.class);
    target.userIp = Utils.findRequiredViewAsType(source, R.id.tv_userIp, "field 'userIp'", TextView.class);
    target.userNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'userNum'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.tv_userTime, "field 'userTime'", TextView.class);
    target.lin_record = Utils.findRequiredViewAsType(source, R.id.lin_record, "field 'lin_record'", LinearLayout.class);
    target.rel_record = Utils.findRequiredViewAsType(source, R.id.rel_record, "field 'rel_record'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinRecordItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.user_img = null;
    target.userName = null;
    target.userIp = null;
    target.userNum = null;
    target.userTime = null;
    target.lin_record = null;
    target.rel_record = null;
  }
}
