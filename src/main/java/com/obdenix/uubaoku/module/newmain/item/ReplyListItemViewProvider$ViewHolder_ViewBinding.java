/*
 * Looks up the eight views of a reply row inside the given row view, stores each one cast to its
 * widget type in the holder's fields, and nulls them again on unbind. The constructor runs once
 * per holder. unbind may run only once: it clears its own target first, so a second call throws
 * IllegalStateException.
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

public class ReplyListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ReplyListItemViewProvider.ViewHolder target;

  @UiThread
  public ReplyListItemViewProvider$ViewHolder_ViewBinding(ReplyListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the row or the view is of another class, so the layout and the holder must stay in step.
    target.replyUserID = Utils.findRequiredViewAsType(source, R.id.replyUserID, "field 'replyUserID'", TextView.class);
    target.parentUserID = Utils.findRequiredViewAsType(source, R.id.parentUserID, "field 'parentUserID'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.reply_context = Utils.findRequiredViewAsType(source, R.id.reply_context, "field 'reply_context'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.replyUser_img = Utils.findRequiredViewAsType(source, R.id.replyUser_img, "field 'replyUser_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyListItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyUserID = null;
    target.parentUserID = null;
    target.tv1 = null;
    target.reply_context = null;
    target.comment_time = null;
    target.zan_num = null;
    target.img_zan = null;
    target.replyUser_img = null;
  }
}
