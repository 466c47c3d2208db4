/*
 * Looks up the fourteen views of the activity-message row and stores them in the holder: a name, a
 * time, ten numbered message lines, a detail container and a source line. The constructor does
 * every lookup once, and each lookup needs its id under the given root view with the stated class.
 * unbind() clears the stored holder first and then each of the fourteen fields. A second unbind()
 * call throws, because the holder is already gone.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class MessageHuoDongItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it is used to detect a repeated call.
   */
  private MessageHuoDongItemViewProvider.ViewHolder target;

  @UiThread
  public MessageHuoDongItemViewProvider$ViewHolder_ViewBinding(MessageHuoDongItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or the wrong view class makes the lookup fail, with the quoted field name in
    // its message.
    target.tet_message_name = Utils.findRequiredViewAsType(source, R.id.tet_message_name, "field 'tet_message_name'", TextView.class);
    target.tet_message_time = Utils.findRequiredViewAsType(source, R.id.tet_message_time, "field 'tet_message_time'", TextView.class);
    target.tet_message1 = Utils.findRequiredViewAsType(source, R.id.tet_message1, "field 'tet_message1'", TextView.class);
    target.tet_message2 = Utils.findRequiredViewAsType(source, R.id.tet_message2, "field 'tet_message2'", TextView.class);
    target.tet_message3 = Utils.findRequiredViewAsType(source, R.id.tet_message3, "field 'tet_message3'", TextView.class);
    target.tet_message4 = Utils.findRequiredViewAsType(source, R.id.tet_message4, "field 'tet_message4'", TextView.class);
    target.tet_message5 = Utils.findRequiredViewAsType(source, R.id.tet_message5, "field 'tet_message5'", TextView.class);
    target.tet_message6 = Utils.findRequiredViewAsType(source, R.id.tet_message6, "field 'tet_message6'", TextView.class);
    target.tet_message7 = Utils.findRequiredViewAsType(source, R.id.tet_message7, "field 'tet_message7'", TextView.class);
    target.tet_message8 = Utils.findRequiredViewAsType(source, R.id.tet_message8, "field 'tet_message8'", TextView.class);
    target.tet_message9 = Utils.findRequiredViewAsType(source, R.id.tet_message9, "field 'tet_message9'", TextView.class);
    target.tet_message10 = Utils.findRequiredViewAsType(source, R.id.tet_message10, "field 'tet_message10'", TextView.class);
    // lay_detail is the only field looked up as a LinearLayout; all the others are TextViews.
    target.lay_detail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'lay_detail'", LinearLayout.class);
    target.tet_fromapp = Utils.findRequiredViewAsType(source, R.id.tet_fromapp, "field 'tet_fromapp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHuoDongItemViewProvider.ViewHolder target = this.target;
    // Guards against clearing twice, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared.
    this.target = null;

    target.tet_message_name = null;
    target.tet_message_time = null;
    target.tet_message1 = null;
    target.tet_message2 = null;
    target.tet_message3 = null;
    target.tet_message4 = null;
    target.tet_message5 = null;
    target.tet_message6 = null;
    target.tet_message7 = null;
    target.tet_message8 = null;
    target.tet_message9 = null;
    target.tet_message10 = null;
    target.lay_detail = null;
    target.tet_fromapp = null;
  }
}
