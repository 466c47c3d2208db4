/*
 * Connects each view field of one ShowUserItemViewProvider.ViewHolder to its child in the inflated
 * row, looked up by resource id and cast to the field's type. Its later unbind() sets every field
 * back to null. ButterKnife finds this class by its name when ButterKnife.bind runs in the
 * holder's constructor, so the constructor runs once for each new holder. The target reference is
 * the only state it keeps, and it is cleared on the first unbind.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.freeprobation.view.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowUserItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value is how unbind() knows the bindings are already
   * cleared.
   */
  private ShowUserItemViewProvider.ViewHolder target;

  @UiThread
  public ShowUserItemViewProvider$ViewHolder_ViewBinding(ShowUserItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is not in the row or the view has a
    // different type, and the quoted field text goes into that message. A layout missing any of
    // these ids therefore fails when the holder is built, not later on first use.
    target.show_user_img = Utils.findRequiredViewAsType(source, R.id.show_user_img, "field 'show_user_img'", CircleImageView.class);
    target.show_user_recommendDgreeName = Utils.findRequiredViewAsType(source, R.id.show_user_recommendDgreeName, "field 'show_user_recommendDgreeName'", TextView.class);
    target.show_user_recommendDgreeType = Utils.findRequiredViewAsType(source, R.id.show_user_recommendDgreeType, "field 'show_user_recommendDgreeType'", TextView.class);
    target.img_star1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'img_star1'", ImageView.class);
    target.img_star2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'img_star2'", ImageView.class);
    target.img_star3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'img_star3'", ImageView.class);
    target.img_star4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'img_star4'", ImageView.class);
    target.img_star5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'img_star5'", ImageView.class);
    target.show_goods_name = Utils.findRequiredViewAsType(source, R.id.show_goods_name, "field 'show_goods_name'", TextView.class);
    target.img_grid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'img_grid'", NoScrollGridView.class);
    target.show_goods_time = Utils.findRequiredViewAsType(source, R.id.show_goods_time, "field 'show_goods_time'", TextView.class);
    target.img_msg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'img_msg'", ImageView.class);
    target.show_comment_list = Utils.findRequiredViewAsType(source, R.id.show_comment_list, "field 'show_comment_list'", RecyclerView.class);
    target.other_goods_list = Utils.findRequiredViewAsType(source, R.id.other_goods_list, "field 'other_goods_list'", RecyclerView.class);
    target.lin_goods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'lin_goods'", LinearLayout.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buyNum, "field 'buyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowUserItemViewProvider.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call hits the check
    // above.
    this.target = null;

    // After this the holder no longer points at any row view.
    target.show_user_img = null;
    target.show_user_recommendDgreeName = null;
    target.show_user_recommendDgreeType = null;
    target.img_star1 = null;
    target.img_star2 = null;
    target.img_star3 = null;
    target.img_star4 = null;
    target.img_star5 = null;
    target.show_goods_name = null;
    target.img_grid = null;
    target.show_goods_time = null;
    target.img_msg = null;
    target.show_comment_list = null;
    target.other_goods_list = null;
    target.lin_goods = null;
    target.buyNum = null;
  }
}
