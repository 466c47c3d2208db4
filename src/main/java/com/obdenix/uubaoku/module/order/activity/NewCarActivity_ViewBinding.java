/*
 * Binds the views of the NewCarActivity layout to that activity's fields when constructed, and
 * clears them again in unbind, using ButterKnife's lookup helper. The constructor passes the same
 * root view to the base binding first. It then resolves each id under that root and assigns the
 * cast view straight into the activity's field. The kept activity reference is the only state
 * here: construction fills it, and unbind empties it, so a second unbind throws instead of running
 * twice.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class NewCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; a null value means unbind has already run.
   */
  private NewCarActivity activity;

  /**
   * Each lookup searches below the given root view and throws if the id is absent or the view is
   * not of the requested class. The quoted field text is what that error reports, so a layout
   * without contentRv, for example, fails here rather than leaving a null field.
   */
  @UiThread
  public NewCarActivity_ViewBinding(NewCarActivity activity, View view) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // class's own.
    super(activity, view);

    this.activity = activity;

    activity.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // Field names and ids differ on several lines, such as this one, selectAll_lay and mBtnJump
    // bound to R.id.btn. Renaming a layout id means changing the id argument, not the field.
    activity.youhuiguize_res = Utils.findRequiredViewAsType(view, R.id.res_youhuijuan_guize, "field 'youhuiguize_res'", RelativeLayout.class);
    activity.tet_youhuijuan = Utils.findRequiredViewAsType(view, R.id.tet_youhuijuan, "field 'tet_youhuijuan'", TextView.class);
    activity.selectAll_lay = Utils.findRequiredViewAsType(view, R.id.selectAllContainerLL, "field 'selectAll_lay'", LinearLayout.class);
    activity.submitBtn = Utils.findRequiredViewAsType(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    activity.contentRv = Utils.findRequiredViewAsType(view, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    activity.likeContentRv = Utils.findRequiredViewAsType(view, R.id.likeContentRv, "field 'likeContentRv'", RecyclerView.class);
    activity.lay_nodata_cart = Utils.findRequiredViewAsType(view, R.id.lay_nodata_cart, "field 'lay_nodata_cart'", LinearLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.ll_close = Utils.findRequiredViewAsType(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    activity.ll_set = Utils.findRequiredViewAsType(view, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    activity.tv_confirm = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    activity.lay_GorW = Utils.findRequiredViewAsType(view, R.id.lay_GorW, "field 'lay_GorW'", LinearLayout.class);
    activity.tet_all_guanzhu = Utils.findRequiredViewAsType(view, R.id.tet_all_guanzhu, "field 'tet_all_guanzhu'", TextView.class);
    activity.tet_all_delete = Utils.findRequiredViewAsType(view, R.id.tet_all_delete, "field 'tet_all_delete'", TextView.class);
    activity.tet_all_qingli = Utils.findRequiredViewAsType(view, R.id.tet_all_qingli, "field 'tet_all_qingli'", TextView.class);
    activity.totalPriceTv_youdian = Utils.findRequiredViewAsType(view, R.id.totalPriceTv_youdian, "field 'totalPriceTv_youdian'", TextView.class);
    activity.mHintLayout = Utils.findRequiredViewAsType(view, R.id.ll_hint_layout, "field 'mHintLayout'", LinearLayout.class);
    activity.mBottomBar = Utils.findRequiredViewAsType(view, R.id.ll_bottom_bar, "field 'mBottomBar'", LinearLayout.class);
    activity.mBtnJump = Utils.findRequiredViewAsType(view, R.id.btn, "field 'mBtnJump'", Button.class);
    activity.lay_app_reduce = Utils.findRequiredViewAsType(view, R.id.lay_app_reduce, "field 'lay_app_reduce'", LinearLayout.class);
    activity.tet_bottom_tips = Utils.findRequiredViewAsType(view, R.id.tet_bottom_tips, "field 'tet_bottom_tips'", TextView.class);
    activity.tet_toaddgoods = Utils.findRequiredViewAsType(view, R.id.tet_toaddgoods, "field 'tet_toaddgoods'", TextView.class);
    activity.tet_select_num = Utils.findRequiredViewAsType(view, R.id.tet_select_num, "field 'tet_select_num'", TextView.class);
    // The ...1 views use a second set of ids, separate from selectAllContainerLL and
    // tet_select_num, and both sets must exist in the layout.
    activity.selectAll_lay1 = Utils.findRequiredViewAsType(view, R.id.selectAllContainerLL1, "field 'selectAll_lay1'", LinearLayout.class);
    activity.selectAll_img1 = Utils.findRequiredViewAsType(view, R.id.selectAllIv1, "field 'selectAll_img1'", ImageView.class);
    activity.tet_select_num1 = Utils.findRequiredViewAsType(view, R.id.tet_select_num1, "field 'tet_select_num1'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets this.activity be cleared before the views are, so any
    // later call hits the exception above.
    NewCarActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Each view field added to the constructor needs a matching null assignment here, or the
    // activity keeps that view after unbinding.
    activity.scroll_view = null;
    activity.youhuiguize_res = null;
    activity.tet_youhuijuan = null;
    activity.selectAll_lay = null;
    activity.submitBtn = null;
    activity.contentRv = null;
    activity.likeContentRv = null;
    activity.lay_nodata_cart = null;
    activity.tv_title = null;
    activity.ll_close = null;
    activity.ll_set = null;
    activity.tv_confirm = null;
    activity.lay_GorW = null;
    activity.tet_all_guanzhu = null;
    activity.tet_all_delete = null;
    activity.tet_all_qingli = null;
    activity.totalPriceTv_youdian = null;
    activity.mHintLayout = null;
    activity.mBottomBar = null;
    activity.mBtnJump = null;
    activity.lay_app_reduce = null;
    activity.tet_bottom_tips = null;
    activity.tet_toaddgoods = null;
    activity.tet_select_num = null;
    activity.selectAll_lay1 = null;
    activity.selectAll_img1 = null;
    activity.tet_select_num1 = null;

    // The base fields are cleared last, which reverses the order in which they were bound.
    super.unbind();
  }
}
