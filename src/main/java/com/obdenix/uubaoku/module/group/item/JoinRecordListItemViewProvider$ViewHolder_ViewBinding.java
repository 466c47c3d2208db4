/*
 * Fills the six view fields of a JoinRecordListItemViewProvider.ViewHolder from a layout using the
 * join_user_* ids and releases them on unbind. The constructor must run once before the holder's
 * views are read, and unbind at most once afterward.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinRecordListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private JoinRecordListItemViewProvider.ViewHolder target;

  @UiThread
  public JoinRecordListItemViewProvider$ViewHolder_ViewBinding(JoinRecordListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the ids (user_img from join_user_img); the quoted name in each
    // lookup is what the error for a missing view reports.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.join_user_img, "field 'user_img'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.join_user_name, "field 'userName'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.join_user_time, "field 'userTime'", TextView.class);
    target.userCs = Utils.findRequiredViewAsType(source, R.id.join_user_cs, "field 'userCs'", TextView.class);
    target.userNum = Utils.findRequiredViewAsType(source, R.id.join_user_num, "field 'userNum'", TextView.class);
    target.userMsg = Utils.findRequiredViewAsType(source, R.id.join_user_msg, "field 'userMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinRecordListItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.userName = null;
    target.userTime = null;
    target.userCs = null;
    target.userNum = null;
    target.userMsg = null;
  }
}
