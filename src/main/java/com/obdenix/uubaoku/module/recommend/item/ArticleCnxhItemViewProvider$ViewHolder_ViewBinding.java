/*
 * Binds each view field of ArticleCnxhItemViewProvider.ViewHolder to the view with the matching id
 * inside the source view, and clears those fields again on unbind. The constructor must run before
 * the holder's fields are read, and unbind may be called only once.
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

public class ArticleCnxhItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private ArticleCnxhItemViewProvider.ViewHolder target;

  @UiThread
  public ArticleCnxhItemViewProvider$ViewHolder_ViewBinding(ArticleCnxhItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated type; the quoted field text
    // is used in the error raised when it does not.
    target.tet_article_name = Utils.findRequiredViewAsType(source, R.id.tet_article_name, "field 'tet_article_name'", TextView.class);
    target.img_article_one = Utils.findRequiredViewAsType(source, R.id.img_article_one, "field 'img_article_one'", ImageView.class);
    target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RelativeLayout.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.lay_article_img_three = Utils.findRequiredViewAsType(source, R.id.lay_article_img_three, "field 'lay_article_img_three'", LinearLayout.class);
    target.img_article_three_1 = Utils.findRequiredViewAsType(source, R.id.img_article_three_1, "field 'img_article_three_1'", ImageView.class);
    target.img_article_three_2 = Utils.findRequiredViewAsType(source, R.id.img_article_three_2, "field 'img_article_three_2'", ImageView.class);
    target.img_article_three_3 = Utils.findRequiredViewAsType(source, R.id.img_article_three_3, "field 'img_article_three_3'", ImageView.class);
    target.rel_article_imgthree_more = Utils.findRequiredViewAsType(source, R.id.rel_article_imgthree_more, "field 'rel_article_imgthree_more'", RelativeLayout.class);
    target.img_article_threemore_1 = Utils.findRequiredViewAsType(source, R.id.img_article_threemore_1, "field 'img_article_threemore_1'", ImageView.class);
    target.img_article_threemore_2 = Utils.findRequiredViewAsType(source, R.id.img_article_threemore_2, "field 'img_article_threemore_2'", ImageView.class);
    target.img_article_threemore_3 = Utils.findRequiredViewAsType(source, R.id.img_article_threemore_3, "field 'img_article_threemore_3'", ImageView.class);
    target.lay_article_bottm = Utils.findRequiredViewAsType(source, R.id.lay_article_bottm, "field 'lay_article_bottm'", LinearLayout.class);
    target.tet_article_from = Utils.findRequiredViewAsType(source, R.id.tet_article_from, "field 'tet_article_from'", TextView.class);
    target.img_article_close = Utils.findRequiredViewAsType(source, R.id.img_article_close, "field 'img_article_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCnxhItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the item's views.
    target.tet_article_name = null;
    target.img_article_one = null;
    target.rel_video = null;
    target.img_video = null;
    target.lay_article_img_three = null;
    target.img_article_three_1 = null;
    target.img_article_three_2 = null;
    target.img_article_three_3 = null;
    target.rel_article_imgthree_more = null;
    target.img_article_threemore_1 = null;
    target.img_article_threemore_2 = null;
    target.img_article_threemore_3 = null;
    target.lay_article_bottm = null;
    target.tet_article_from = null;
    target.img_article_close = null;
  }
}
