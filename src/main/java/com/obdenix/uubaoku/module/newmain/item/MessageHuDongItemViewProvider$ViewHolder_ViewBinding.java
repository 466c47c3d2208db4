/*
 * Looks up the six views of the interaction-message row, two square images and four texts, and
 * stores them in the holder. unbind() then clears the holder and each field, and it throws if the
 * holder was already cleared.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MessageHuDongItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value marks that unbind() has already run.
   */
  private MessageHuDongItemViewProvider.ViewHolder target;

  @UiThread
  public MessageHuDongItemViewProvider$ViewHolder_ViewBinding(MessageHuDongItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Both image slots must be SquareImageView in the layout, or the lookup fails and names the
    // field.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", SquareImageView.class);
    target.tet_message_time = Utils.findRequiredViewAsType(source, R.id.tet_message_time, "field 'tet_message_time'", TextView.class);
    target.tet_message_name = Utils.findRequiredViewAsType(source, R.id.tet_message_name, "field 'tet_message_name'", TextView.class);
    target.tet_message1 = Utils.findRequiredViewAsType(source, R.id.tet_message1, "field 'tet_message1'", TextView.class);
    target.messageType = Utils.findRequiredViewAsType(source, R.id.messageType, "field 'messageType'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHuDongItemViewProvider.ViewHolder target = this.target;
    // The check makes a second unbind() fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.tet_message_time = null;
    target.tet_message_name = null;
    target.tet_message1 = null;
    target.messageType = null;
    target.goodsImg = null;
  }
}
