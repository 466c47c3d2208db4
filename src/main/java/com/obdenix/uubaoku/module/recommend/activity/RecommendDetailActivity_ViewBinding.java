/*
 * Connects the detail screen's layout views to the fields of a RecommendDetailActivity, and later
 * clears them. The constructor first lets the base binding run with the same target and root. It
 * then looks up eighteen views in the root by resource id and stores each one in the matching
 * field as the expected type. unbind clears exactly those eighteen fields and then hands over to
 * the base binding. This releases everything in the reverse of the constructor's order.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RecommendDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind. A null value marks the binding as already released.
   */
  private RecommendDetailActivity target;

  @UiThread
  public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target, View source) {
    // The base binding handles the activity's inherited fields before this class sets its own.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the view
    // is missing, the call fails with an error that uses the quoted description to name the field.
    // The constructor therefore either binds every view or none of the activity's own fields is
    // usable.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", LinearLayout.class);
    target.tet_pinlin = Utils.findRequiredViewAsType(source, R.id.tet_pinlin, "field 'tet_pinlin'", TextView.class);
    target.rel_pinglun = Utils.findRequiredViewAsType(source, R.id.rel_pinglun, "field 'rel_pinglun'", RelativeLayout.class);
    target.img_pinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'img_pinglun'", ImageView.class);
    target.tet_pinglun_num = Utils.findRequiredViewAsType(source, R.id.tet_pinglun_num, "field 'tet_pinglun_num'", TextView.class);
    target.img_articlesave = Utils.findRequiredViewAsType(source, R.id.img_articlesave, "field 'img_articlesave'", ImageView.class);
    target.img_articlephoto = Utils.findRequiredViewAsType(source, R.id.img_articlephoto, "field 'img_articlephoto'", ImageView.class);
    target.img_articleshare = Utils.findRequiredViewAsType(source, R.id.img_articleshare, "field 'img_articleshare'", ImageView.class);
    target.lay_pignlun = Utils.findRequiredViewAsType(source, R.id.lay_pignlun, "field 'lay_pignlun'", LinearLayout.class);
    target.edit_pinglun = Utils.findRequiredViewAsType(source, R.id.edit_pinglun, "field 'edit_pinglun'", EditText.class);
    target.send_text_pinglun = Utils.findRequiredViewAsType(source, R.id.send_text_pinglun, "field 'send_text_pinglun'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.lay_user = Utils.findRequiredViewAsType(source, R.id.lay_user, "field 'lay_user'", LinearLayout.class);
    target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
    target.tet_username = Utils.findRequiredViewAsType(source, R.id.tet_username, "field 'tet_username'", TextView.class);
    target.tet_addarticle = Utils.findRequiredViewAsType(source, R.id.tet_addarticle, "field 'tet_addarticle'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendDetailActivity target = this.target;
    // The first unbind nulls target, so a second call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no references to
    // these views after release.
    target.contentRv = null;
    target.lay_bottom = null;
    target.tet_pinlin = null;
    target.rel_pinglun = null;
    target.img_pinglun = null;
    target.tet_pinglun_num = null;
    target.img_articlesave = null;
    target.img_articlephoto = null;
    target.img_articleshare = null;
    target.lay_pignlun = null;
    target.edit_pinglun = null;
    target.send_text_pinglun = null;
    target.iv_back = null;
    target.lay_user = null;
    target.img_usericon = null;
    target.tet_username = null;
    target.tet_addarticle = null;
    target.tv_confirm = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
