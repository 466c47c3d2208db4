/*
 * Fills the seven view fields of a reply row's ViewHolder from its inflated layout, and clears
 * them again on unbind. The constructor must run before any field is read. unbind may run only
 * once; a second call throws because target is already null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowDetailCommentlistItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as used.
   */
  private ShowDetailCommentlistItemViewProvider.ViewHolder target;

  @UiThread
  public ShowDetailCommentlistItemViewProvider$ViewHolder_ViewBinding(
      ShowDetailCommentlistItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.reply_context = Utils.findRequiredViewAsType(source, R.id.reply_context, "field 'reply_context'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.tet_huifu = Utils.findRequiredViewAsType(source, R.id.tet_huifu, "field 'tet_huifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailCommentlistItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.user_img = null;
    target.user_name = null;
    target.tvTime = null;
    target.reply_context = null;
    target.zan_num = null;
    target.img_zan = null;
    target.tet_huifu = null;
  }
}
