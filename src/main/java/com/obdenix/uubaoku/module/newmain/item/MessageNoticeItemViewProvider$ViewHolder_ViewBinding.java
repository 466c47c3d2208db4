/*
 * Connects a MessageNoticeItemViewProvider.ViewHolder to its layout. The constructor finds the
 * title, time and content views by id and stores them in the holder, and unbind sets them back to
 * null. It is reached from ButterKnife.bind in the holder's constructor.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class MessageNoticeItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeItemViewProvider.ViewHolder target;

  @UiThread
  public MessageNoticeItemViewProvider$ViewHolder_ViewBinding(
      MessageNoticeItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a TextView, throws with the
    // quoted field name in the message.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'messageTitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeItemViewProvider.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.messageTime = null;
    target.messageContent = null;
  }
}
