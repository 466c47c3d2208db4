/*
 * Looks up each view of a comment header row by resource id and stores it in the matching field of
 * the ViewHolder, then sets those fields back to null on unbind. The constructor has to run before
 * the holder's view fields are read. unbind works once per binding: a second call finds target
 * already cleared and throws.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CommentListDetailTopItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private CommentListDetailTopItemViewProvider.ViewHolder target;

  @UiThread
  public CommentListDetailTopItemViewProvider$ViewHolder_ViewBinding(
      CommentListDetailTopItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id, or the view found there is not of the given
    // class, the call fails and the quoted field name appears in the error text.
    target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
    target.tet_username = Utils.findRequiredViewAsType(source, R.id.tet_username, "field 'tet_username'", TextView.class);
    target.reply_context = Utils.findRequiredViewAsType(source, R.id.reply_context, "field 'reply_context'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tet_huifu = Utils.findRequiredViewAsType(source, R.id.tet_huifu, "field 'tet_huifu'", TextView.class);
    target.img_usericon_zan1 = Utils.findRequiredViewAsType(source, R.id.img_usericon_zan1, "field 'img_usericon_zan1'", ImageView.class);
    target.img_usericon_zan2 = Utils.findRequiredViewAsType(source, R.id.img_usericon_zan2, "field 'img_usericon_zan2'", ImageView.class);
    target.img_usericon_zan3 = Utils.findRequiredViewAsType(source, R.id.img_usericon_zan3, "field 'img_usericon_zan3'", ImageView.class);
    target.tet_userzan_num = Utils.findRequiredViewAsType(source, R.id.tet_userzan_num, "field 'tet_userzan_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListDetailTopItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are reset is what makes the check above trip on any
    // later call.
    this.target = null;

    target.img_usericon = null;
    target.tet_username = null;
    target.reply_context = null;
    target.img_zan = null;
    target.zan_num = null;
    target.tvTime = null;
    target.tet_huifu = null;
    target.img_usericon_zan1 = null;
    target.img_usericon_zan2 = null;
    target.img_usericon_zan3 = null;
    target.tet_userzan_num = null;
  }
}
