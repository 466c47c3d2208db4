/*
 * Binds the views of CateringSubmitCommentActivity's layout into that activity's fields, and
 * clears them again later. The constructor first lets BaseActivity_ViewBinding bind its own part.
 * It then looks up each of 42 ids under source and stores the cast view in the matching field of
 * target. unbind nulls the same 42 fields in the same order and calls super.unbind last. Between
 * the two calls the binding keeps a reference to target, and a null reference is how a second
 * unbind is detected.
 */
package com.obdenix.uubaoku.module.catering.activity;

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
import com.obdenix.uubaoku.module.catering.view.RatingBar;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

/**
 * Every field assigned here is written directly on the activity, so the activity must declare each
 * one with an accessible modifier and a compatible type.
 */
public class CateringSubmitCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so that unbind can reach the activity's fields. The first unbind sets it to null.
   */
  private CateringSubmitCommentActivity target;

  @UiThread
  public CateringSubmitCommentActivity_ViewBinding(CateringSubmitCommentActivity target,
      View source) {
    // The super constructor runs before any lookup here, so the base class's fields are bound
    // first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType finds the view with the given id under source and casts it to the
    // given class. If the id is missing, it throws and uses the quoted field description in the
    // message, so a layout that drops any of these ids fails at bind time rather than later with a
    // null field. The lookups from tv_title down to ll_catering_takeout_toolbar mix TextView,
    // ImageView, LinearLayout and RelativeLayout. Each class argument must match what the layout
    // actually declares.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.llCateringTakeoutToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_toolbar, "field 'llCateringTakeoutToolbar'", LinearLayout.class);
    // CircleImageView is the project's own view from the newmain.view package. The layout must use
    // that class at this id for the cast to succeed.
    target.imgCateringSubmitcommentDispatch = Utils.findRequiredViewAsType(source, R.id.img_catering_submitcomment_dispatch, "field 'imgCateringSubmitcommentDispatch'", CircleImageView.class);
    target.tvCateringSubmitcommentDispatchName = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_dispatch_name, "field 'tvCateringSubmitcommentDispatchName'", TextView.class);
    target.tvCateringSubmitcommentDispatchServer = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_dispatch_server, "field 'tvCateringSubmitcommentDispatchServer'", TextView.class);
    target.tvCateringSubmitcommentDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_dispatch_time, "field 'tvCateringSubmitcommentDispatchTime'", TextView.class);
    // findRequiredView takes no class argument and returns a plain View, so this field only has to
    // be declared as View.
    target.viewCateringSubmitcommentXian = Utils.findRequiredView(source, R.id.view_catering_submitcomment_xian, "field 'viewCateringSubmitcommentXian'");
    target.imgCateringSubmitcommentDispatchNosatisfied = Utils.findRequiredViewAsType(source, R.id.img_catering_submitcomment_dispatch_nosatisfied, "field 'imgCateringSubmitcommentDispatchNosatisfied'", ImageView.class);
    target.tvCateringSubmitcommentDispatchNosatisfied = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_dispatch_nosatisfied, "field 'tvCateringSubmitcommentDispatchNosatisfied'", TextView.class);
    target.llCateringSubmitcommentDispatchNosatisfied = Utils.findRequiredViewAsType(source, R.id.ll_catering_submitcomment_dispatch_nosatisfied, "field 'llCateringSubmitcommentDispatchNosatisfied'", LinearLayout.class);
    target.imgCateringSubmitcommentDispatchSatisfied = Utils.findRequiredViewAsType(source, R.id.img_catering_submitcomment_dispatch_satisfied, "field 'imgCateringSubmitcommentDispatchSatisfied'", ImageView.class);
    target.tvCateringSubmitcommentDispatchSatisfied = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_dispatch_satisfied, "field 'tvCateringSubmitcommentDispatchSatisfied'", TextView.class);
    target.llCateringSubmitcommentDispatchSatisfied = Utils.findRequiredViewAsType(source, R.id.ll_catering_submitcomment_dispatch_satisfied, "field 'llCateringSubmitcommentDispatchSatisfied'", LinearLayout.class);
    target.llCateringSubmitcommentDispatchSatisfiedornot = Utils.findRequiredViewAsType(source, R.id.ll_catering_submitcomment_dispatch_satisfiedornot, "field 'llCateringSubmitcommentDispatchSatisfiedornot'", LinearLayout.class);
    // RecyclerView here is the support-library v7 class. The layout has to declare that same
    // class, not a different RecyclerView implementation.
    target.rvCateringSubmitcommentSatisfied = Utils.findRequiredViewAsType(source, R.id.rv_catering_submitcomment_satisfied, "field 'rvCateringSubmitcommentSatisfied'", RecyclerView.class);
    target.rlCateringSubmitCommentDispatch = Utils.findRequiredViewAsType(source, R.id.rl_catering_submit_comment_dispatch, "field 'rlCateringSubmitCommentDispatch'", RelativeLayout.class);
    target.imgCateringSubmitcommentShop = Utils.findRequiredViewAsType(source, R.id.img_catering_submitcomment_shop, "field 'imgCateringSubmitcommentShop'", CircleImageView.class);
    target.tvCateringSubmitcommentShopname = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_shopname, "field 'tvCateringSubmitcommentShopname'", TextView.class);
    target.llCateringSubmitcommentShopinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_submitcomment_shopinfo, "field 'llCateringSubmitcommentShopinfo'", LinearLayout.class);
    // RatingBar is imported from the project's catering.view package rather than android.widget. A
    // standard rating bar at this id would therefore fail the type cast.
    target.rbCateringSubmitcomment = Utils.findRequiredViewAsType(source, R.id.rb_catering_submitcomment, "field 'rbCateringSubmitcomment'", RatingBar.class);
    target.rvCateringSubmitcommentShoptag = Utils.findRequiredViewAsType(source, R.id.rv_catering_submitcomment_shoptag, "field 'rvCateringSubmitcommentShoptag'", RecyclerView.class);
    // The EditText for the typed comment and the TextView beside it are bound as separate fields.
    // Any link between them, such as updating one from the other, belongs to the activity and not
    // to this binding.
    target.etCateringSubmitcomment = Utils.findRequiredViewAsType(source, R.id.et_catering_submitcomment, "field 'etCateringSubmitcomment'", EditText.class);
    target.tvCateringSubmitcommentCommentsize = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_commentsize, "field 'tvCateringSubmitcommentCommentsize'", TextView.class);
    target.rvCateringSubmitcommentImg = Utils.findRequiredViewAsType(source, R.id.rv_catering_submitcomment_img, "field 'rvCateringSubmitcommentImg'", RecyclerView.class);
    target.rvCateringSubmitcommentGoodfavour = Utils.findRequiredViewAsType(source, R.id.rv_catering_submitcomment_goodfavour, "field 'rvCateringSubmitcommentGoodfavour'", RecyclerView.class);
    // The id and the field name on this line are used exactly as declared in R and in the
    // activity. Renaming either one requires changing this line to match.
    target.imgCateirngSubmitcommentIsanonymous = Utils.findRequiredViewAsType(source, R.id.img_cateirng_submitcomment_isanonymous, "field 'imgCateirngSubmitcommentIsanonymous'", ImageView.class);
    target.tvCateringSubmitcommentIsanonymous = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_isanonymous, "field 'tvCateringSubmitcommentIsanonymous'", TextView.class);
    target.llCateringSubmitcommentIsanonymous = Utils.findRequiredViewAsType(source, R.id.ll_catering_submitcomment_isanonymous, "field 'llCateringSubmitcommentIsanonymous'", LinearLayout.class);
    target.tvCateringSubmitcommentSubmit = Utils.findRequiredViewAsType(source, R.id.tv_catering_submitcomment_submit, "field 'tvCateringSubmitcommentSubmit'", TextView.class);
    // rl_root is bound last. Its position has no effect on the others, because each lookup
    // searches source independently.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Clears every field set by the constructor so the activity no longer refers to the views once
   * the binding is released.
   */
  @Override
  public void unbind() {
    CateringSubmitCommentActivity target = this.target;
    // Throws IllegalStateException on a second call, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call fails at the check above
    // instead of nulling the same fields again.
    this.target = null;

    // The nulling order mirrors the constructor. A field added there needs a matching line here,
    // or the activity keeps a reference to that view after unbind.
    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
    target.llCateringTakeoutToolbar = null;
    target.imgCateringSubmitcommentDispatch = null;
    target.tvCateringSubmitcommentDispatchName = null;
    target.tvCateringSubmitcommentDispatchServer = null;
    target.tvCateringSubmitcommentDispatchTime = null;
    target.viewCateringSubmitcommentXian = null;
    target.imgCateringSubmitcommentDispatchNosatisfied = null;
    target.tvCateringSubmitcommentDispatchNosatisfied = null;
    target.llCateringSubmitcommentDispatchNosatisfied = null;
    target.imgCateringSubmitcommentDispatchSatisfied = null;
    target.tvCateringSubmitcommentDispatchSatisfied = null;
    target.llCateringSubmitcommentDispatchSatisfied = null;
    target.llCateringSubmitcommentDispatchSatisfiedornot = null;
    target.rvCateringSubmitcommentSatisfied = null;
    target.rlCateringSubmitCommentDispatch = null;
    target.imgCateringSubmitcommentShop = null;
    target.tvCateringSubmitcommentShopname = null;
    target.llCateringSubmitcommentShopinfo = null;
    target.rbCateringSubmitcomment = null;
    target.rvCateringSubmitcommentShoptag = null;
    target.etCateringSubmitcomment = null;
    target.tvCateringSubmitcommentCommentsize = null;
    target.rvCateringSubmitcommentImg = null;
    target.rvCateringSubmitcommentGoodfavour = null;
    target.imgCateirngSubmitcommentIsanonymous = null;
    target.tvCateringSubmitcommentIsanonymous = null;
    target.llCateringSubmitcommentIsanonymous = null;
    target.tvCateringSubmitcommentSubmit = null;
    target.rlRoot = null;

    // super.unbind runs last, so the base class clears its own fields only after this class has
    // cleared the activity's fields.
    super.unbind();
  }
}
