/*
 * Fills the view fields of a NewJianhaoShowNewUserItemViewProvider.ViewHolder from an inflated
 * item layout, and later clears them. The constructor looks up each field's view by resource id
 * inside the given source view. unbind() reverses this by nulling the same fields, so the holder
 * no longer references those views. The calls are meant to run in order: one construction, then at
 * most one unbind.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class NewJianhaoShowNewUserItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind() sets this to null, and that is how a second
   * unbind call is detected.
   */
  private NewJianhaoShowNewUserItemViewProvider.ViewHolder target;

  @UiThread
  public NewJianhaoShowNewUserItemViewProvider$ViewHolder_ViewBinding(
      NewJianhaoShowNewUserItemViewProvider.ViewHolder target, View source) {
    // Kept so that unbind() can later clear the same holder.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the stated class.
    // If the view is missing or of another type, the lookup fails with an exception, and the
    // quoted field name identifies which field it was. Every id here must therefore exist in the
    // item layout.
    target.show_user_recommendDgreeName = Utils.findRequiredViewAsType(source, R.id.show_user_recommendDgreeName, "field 'show_user_recommendDgreeName'", TextView.class);
    target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RelativeLayout.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.img_goods1 = Utils.findRequiredViewAsType(source, R.id.img_goods1, "field 'img_goods1'", ImageView.class);
    target.img_goods2 = Utils.findRequiredViewAsType(source, R.id.img_goods2, "field 'img_goods2'", ImageView.class);
    target.img_goods3 = Utils.findRequiredViewAsType(source, R.id.img_goods3, "field 'img_goods3'", ImageView.class);
    target.img_goods4 = Utils.findRequiredViewAsType(source, R.id.img_goods4, "field 'img_goods4'", ImageView.class);
    target.img_goods5 = Utils.findRequiredViewAsType(source, R.id.img_goods5, "field 'img_goods5'", ImageView.class);
    target.img_goods6 = Utils.findRequiredViewAsType(source, R.id.img_goods6, "field 'img_goods6'", ImageView.class);
    target.lay_img = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'lay_img'", LinearLayout.class);
    target.lay_img1 = Utils.findRequiredViewAsType(source, R.id.lay_img1, "field 'lay_img1'", LinearLayout.class);
    target.lay_img3 = Utils.findRequiredViewAsType(source, R.id.lay_img3, "field 'lay_img3'", LinearLayout.class);
    target.img_goods1_1 = Utils.findRequiredViewAsType(source, R.id.img_goods1_1, "field 'img_goods1_1'", ImageView.class);
    target.img_goods3_1 = Utils.findRequiredViewAsType(source, R.id.img_goods3_1, "field 'img_goods3_1'", ImageView.class);
    target.img_goods3_2 = Utils.findRequiredViewAsType(source, R.id.img_goods3_2, "field 'img_goods3_2'", ImageView.class);
    target.img_goods3_3 = Utils.findRequiredViewAsType(source, R.id.img_goods3_3, "field 'img_goods3_3'", ImageView.class);
    target.tet_biaoti = Utils.findRequiredViewAsType(source, R.id.tet_biaoti, "field 'tet_biaoti'", TextView.class);
    target.lay_zan = Utils.findRequiredViewAsType(source, R.id.lay_zan, "field 'lay_zan'", LinearLayout.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.tet_zan_num = Utils.findRequiredViewAsType(source, R.id.tet_zan_num, "field 'tet_zan_num'", TextView.class);
    target.lay_save = Utils.findRequiredViewAsType(source, R.id.lay_save, "field 'lay_save'", LinearLayout.class);
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", ImageView.class);
    target.tet_save_num = Utils.findRequiredViewAsType(source, R.id.tet_save_num, "field 'tet_save_num'", TextView.class);
    target.lay_more = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'lay_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewJianhaoShowNewUserItemViewProvider.ViewHolder target = this.target;
    // On a second call target is already null, so the call throws; unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference marks this binding as used up. The local copy still lets the fields
    // below be reached for clearing.
    this.target = null;

    // Nulling every field releases the holder's hold on the views, so a holder that outlives its
    // layout does not keep them alive.
    target.show_user_recommendDgreeName = null;
    target.rel_video = null;
    target.img_video = null;
    target.img_goods1 = null;
    target.img_goods2 = null;
    target.img_goods3 = null;
    target.img_goods4 = null;
    target.img_goods5 = null;
    target.img_goods6 = null;
    target.lay_img = null;
    target.lay_img1 = null;
    target.lay_img3 = null;
    target.img_goods1_1 = null;
    target.img_goods3_1 = null;
    target.img_goods3_2 = null;
    target.img_goods3_3 = null;
    target.tet_biaoti = null;
    target.lay_zan = null;
    target.img_zan = null;
    target.tet_zan_num = null;
    target.lay_save = null;
    target.img_save = null;
    target.tet_save_num = null;
    target.lay_more = null;
  }
}
