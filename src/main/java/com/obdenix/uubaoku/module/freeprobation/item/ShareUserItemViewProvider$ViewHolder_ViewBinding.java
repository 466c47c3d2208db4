/*
 * Connects a ShareUserItemViewProvider.ViewHolder to its row's views. The constructor finds six
 * views by id, type-checks them and assigns the holder's fields, and unbind nulls those fields
 * again. The holder is kept only between the two calls, so unbind may run once.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ShareUserItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShareUserItemViewProvider.ViewHolder target;

  @UiThread
  public ShareUserItemViewProvider$ViewHolder_ViewBinding(ShareUserItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.degreeName = Utils.findRequiredViewAsType(source, R.id.degreeName, "field 'degreeName'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.linTime, "field 'linTime'", LinearLayout.class);
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserItemViewProvider.ViewHolder target = this.target;
    // A repeat unbind sees target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.userImg = null;
    target.userName = null;
    target.degreeName = null;
    target.userTime = null;
    target.linTime = null;
    target.countdownTime = null;
  }
}
