/*
 * Looks up the views of the group-buy screen inside a root view and stores each in a field of the
 * given FightGroupActivity, then clears those fields again when unbind is called. The constructor
 * fills the fields right after the base binding has run, and unbind nulls them before handing off
 * to the base unbind, so the two stages unwind in reverse order. The target reference held between
 * those calls is the only state, and it makes the binding usable once.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

/**
 * Each view field of FightGroupActivity that is filled here needs a matching line in both the
 * constructor and unbind, or it will not be set or not be released.
 */
public class FightGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its being null is how a repeated unbind is detected.
   */
  private FightGroupActivity target;

  @UiThread
  public FightGroupActivity_ViewBinding(FightGroupActivity target, View source) {
    // The parent binding runs first, so whatever it sets on the target is ready before the fields
    // of this subclass.
    super(target, source);

    // Kept so that unbind can reach the same object and clear exactly these fields.
    this.target = target;

    // Butter Knife searches source for the ID and casts the result to the class given; a missing
    // view or a wrong type throws IllegalStateException, and the quoted field text only appears in
    // that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mIvRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'mIvRight1'", ImageView.class);
    target.mLlShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'mLlShare1'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLlSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'mLlSet'", LinearLayout.class);
    target.mRelShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'mRelShareZanwei'", RelativeLayout.class);
    // A third-party countdown widget, so the view in the layout must be that class or a subclass
    // for the cast to pass.
    target.mCountdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'mCountdownTime'", CountdownView.class);
    target.mTetS = Utils.findRequiredViewAsType(source, R.id.tet_s, "field 'mTetS'", TextView.class);
    target.mTetWenzi = Utils.findRequiredViewAsType(source, R.id.tet_wenzi, "field 'mTetWenzi'", TextView.class);
    target.mPtJoinNum = Utils.findRequiredViewAsType(source, R.id.ptJoinNum, "field 'mPtJoinNum'", TextView.class);
    target.mButInviteJoin = Utils.findRequiredViewAsType(source, R.id.butInviteJoin, "field 'mButInviteJoin'", TextView.class);
    target.mButFaceShare = Utils.findRequiredViewAsType(source, R.id.butFaceShare, "field 'mButFaceShare'", TextView.class);
    // Only the list view itself is bound; no adapter or layout manager is set on it in this class.
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'mUserList'", RecyclerView.class);
    // The layout must declare this project view type, not a plain ImageView, since the cast is to
    // SquareImageView.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'mGoodsImg'", SquareImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", TextView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'mGoodsTitle'", TextView.class);
    target.mPtPeopleNum = Utils.findRequiredViewAsType(source, R.id.ptPeopleNum, "field 'mPtPeopleNum'", TextView.class);
    target.mPtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ptGoodsPrice, "field 'mPtGoodsPrice'", TextView.class);
    target.mScGoodsPrice = Utils.findRequiredViewAsType(source, R.id.scGoodsPrice, "field 'mScGoodsPrice'", TextView.class);
    target.mLinGoods = Utils.findRequiredViewAsType(source, R.id.linGoods, "field 'mLinGoods'", LinearLayout.class);
    target.mTetType = Utils.findRequiredViewAsType(source, R.id.tet_type, "field 'mTetType'", TextView.class);
    target.mTetGoodsName = Utils.findRequiredViewAsType(source, R.id.tet_goodsName, "field 'mTetGoodsName'", TextView.class);
    target.mLayGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'mLayGoods'", LinearLayout.class);
    target.mRelGuizheBao = Utils.findRequiredViewAsType(source, R.id.rel_guizhe_bao, "field 'mRelGuizheBao'", RelativeLayout.class);
    target.mRelGuizheTe = Utils.findRequiredViewAsType(source, R.id.rel_guizhe_te, "field 'mRelGuizheTe'", RelativeLayout.class);
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'mGoodsList'", RecyclerView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Matching is by resource ID only, so the field name need not mirror the ID's spelling or
    // casing.
    target.mRlCountDownContainer = Utils.findRequiredViewAsType(source, R.id.rl_countdown_container, "field 'mRlCountDownContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FightGroupActivity target = this.target;
    // A second call finds the reference already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Dropping each reference lets the views be freed with the screen; code that reads these
    // fields after unbind gets null.
    target.mTvTitle = null;
    target.mLlClose = null;
    target.mTvName = null;
    target.mIvRight = null;
    target.mLlShare = null;
    target.mIvRight1 = null;
    target.mLlShare1 = null;
    target.mTvConfirm = null;
    target.mLlSet = null;
    target.mRelShareZanwei = null;
    target.mCountdownTime = null;
    target.mTetS = null;
    target.mTetWenzi = null;
    target.mPtJoinNum = null;
    target.mButInviteJoin = null;
    target.mButFaceShare = null;
    target.mUserList = null;
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsTitle = null;
    target.mPtPeopleNum = null;
    target.mPtGoodsPrice = null;
    target.mScGoodsPrice = null;
    target.mLinGoods = null;
    target.mTetType = null;
    target.mTetGoodsName = null;
    target.mLayGoods = null;
    target.mRelGuizheBao = null;
    target.mRelGuizheTe = null;
    target.mGoodsList = null;
    target.mTvDesc = null;
    target.mRlCountDownContainer = null;

    // The parent unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
