/*
 * Fills the view fields of a video-comment row's ViewHolder from its inflated layout, and clears
 * them again on unbind. The constructor looks up each of eleven views by resource id in the source
 * view and casts each one to its field's type, so it must run before any field is read. unbind
 * sets the fields back to null and can run only once per binding.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowDetailCommentVideoItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ShowDetailCommentVideoItemViewProvider.ViewHolder target;

  @UiThread
  public ShowDetailCommentVideoItemViewProvider$ViewHolder_ViewBinding(
      ShowDetailCommentVideoItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type, so a layout missing any of these ids cannot be bound.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.reply_context = Utils.findRequiredViewAsType(source, R.id.reply_context, "field 'reply_context'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.tet_huifu = Utils.findRequiredViewAsType(source, R.id.tet_huifu, "field 'tet_huifu'", TextView.class);
    target.lin_reply_context = Utils.findRequiredViewAsType(source, R.id.lin_reply_context, "field 'lin_reply_context'", LinearLayout.class);
    target.tet_reply_context1 = Utils.findRequiredViewAsType(source, R.id.tet_reply_context1, "field 'tet_reply_context1'", TextView.class);
    target.tet_reply_context2 = Utils.findRequiredViewAsType(source, R.id.tet_reply_context2, "field 'tet_reply_context2'", TextView.class);
    target.tet_reply_context_more = Utils.findRequiredViewAsType(source, R.id.tet_reply_context_more, "field 'tet_reply_context_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailCommentVideoItemViewProvider.ViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
    target.user_img = null;
    target.user_name = null;
    target.tvTime = null;
    target.reply_context = null;
    target.zan_num = null;
    target.img_zan = null;
    target.tet_huifu = null;
    target.lin_reply_context = null;
    target.tet_reply_context1 = null;
    target.tet_reply_context2 = null;
    target.tet_reply_context_more = null;
  }
}
