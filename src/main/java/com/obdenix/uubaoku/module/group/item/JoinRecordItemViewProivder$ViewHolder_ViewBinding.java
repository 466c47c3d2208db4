/*
 * Connects and disconnects the five view fields of a join-record holder. The constructor finds
 * each view by id in the row and checks its type, failing on a missing id. unbind() nulls those
 * fields and the holder reference, and a second call throws.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class JoinRecordItemViewProivder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check in unbind() relies on it.
   */
  private JoinRecordItemViewProivder.ViewHolder target;

  @UiThread
  public JoinRecordItemViewProivder$ViewHolder_ViewBinding(JoinRecordItemViewProivder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception when the lookup fails.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.joinTime = Utils.findRequiredViewAsType(source, R.id.joinTime, "field 'joinTime'", TextView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.joinNum, "field 'joinNum'", TextView.class);
    // joinGroupNum is the view that shows the record's LuckyNum.
    target.joinGroupNum = Utils.findRequiredViewAsType(source, R.id.joinGroupNum, "field 'joinGroupNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinRecordItemViewProivder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.joinTime = null;
    target.joinNum = null;
    target.joinGroupNum = null;
  }
}
