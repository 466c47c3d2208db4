/*
 * Connects a MessageHuoDongItemViewProvider1.ViewHolder to its layout. The constructor looks up
 * four views by id inside the item view and stores them in the holder's fields, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor reaches this class by the holder's
 * class name plus "_ViewBinding".
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class MessageHuoDongItemViewProvider1$ViewHolder_ViewBinding implements Unbinder {
  private MessageHuoDongItemViewProvider1.ViewHolder target;

  @UiThread
  public MessageHuoDongItemViewProvider1$ViewHolder_ViewBinding(
      MessageHuoDongItemViewProvider1.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. An id missing from the layout, or a view of another type, ends
    // binding with an exception that names the quoted field.
    target.tet_message_time = Utils.findRequiredViewAsType(source, R.id.tet_message_time, "field 'tet_message_time'", TextView.class);
    target.img_huodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'img_huodong'", ImageView.class);
    target.tet_message_name = Utils.findRequiredViewAsType(source, R.id.tet_message_name, "field 'tet_message_name'", TextView.class);
    target.tet_message1 = Utils.findRequiredViewAsType(source, R.id.tet_message1, "field 'tet_message1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHuoDongItemViewProvider1.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tet_message_time = null;
    target.img_huodong = null;
    target.tet_message_name = null;
    target.tet_message1 = null;
  }
}
