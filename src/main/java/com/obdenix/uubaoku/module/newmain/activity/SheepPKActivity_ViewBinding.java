/*
 * Connects each view field of SheepPKActivity to the view with the matching id in the given root
 * view, and clears those fields again on unbind. The constructor fills every field after the base
 * class binds its own views, and unbind nulls them before handing on to the base class.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class SheepPKActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null afterwards, which marks the bindings as cleared.
   */
  private SheepPKActivity target;

  /**
   * Must run on the UI thread; each lookup throws if a view with that id is missing or is not of
   * the requested type, and the quoted field name appears in that error.
   */
  @UiThread
  public SheepPKActivity_ViewBinding(SheepPKActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCivPkHead = Utils.findRequiredViewAsType(source, R.id.civ_pk_head, "field 'mCivPkHead'", CircleImageView.class);
    target.mTvPkName = Utils.findRequiredViewAsType(source, R.id.tv_pk_name, "field 'mTvPkName'", TextView.class);
    target.mTvPkRanking = Utils.findRequiredViewAsType(source, R.id.tv_pk_ranking, "field 'mTvPkRanking'", TextView.class);
    target.mTvPkPraise = Utils.findRequiredViewAsType(source, R.id.tv_pk_praise, "field 'mTvPkPraise'", TextView.class);
    target.mIvPkPraise = Utils.findRequiredViewAsType(source, R.id.iv_pk_praise, "field 'mIvPkPraise'", ImageView.class);
    target.mTvPkStep = Utils.findRequiredViewAsType(source, R.id.tv_pk_step, "field 'mTvPkStep'", TextView.class);
    target.img_topfengmian_sheeppk = Utils.findRequiredViewAsType(source, R.id.img_topfengmian_sheeppk, "field 'img_topfengmian_sheeppk'", ImageView.class);
    target.mLlFavorite = Utils.findRequiredViewAsType(source, R.id.ll_favorite, "field 'mLlFavorite'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tet_username_sheeppk = Utils.findRequiredViewAsType(source, R.id.tet_username_sheeppk, "field 'tet_username_sheeppk'", TextView.class);
    // The id rv is stored in mRvCommon, the full ranking list.
    target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvCommon'", RecyclerView.class);
    target.mRvFavorite = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'mRvFavorite'", RecyclerView.class);
    target.img_touxiang_sheeppk = Utils.findRequiredViewAsType(source, R.id.img_touxiang_sheeppk, "field 'img_touxiang_sheeppk'", CircleImageView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mLeftIconIv = Utils.findRequiredViewAsType(source, R.id.leftIconIv, "field 'mLeftIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
    target.mRightIconIv = Utils.findRequiredViewAsType(source, R.id.rightIconIv, "field 'mRightIconIv'", ImageView.class);
    target.lay_myyoudian = Utils.findRequiredViewAsType(source, R.id.lay_myyoudian, "field 'lay_myyoudian'", LinearLayout.class);
    target.tet_youdian_num = Utils.findRequiredViewAsType(source, R.id.tet_youdian_num, "field 'tet_youdian_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SheepPKActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails the check above.
    this.target = null;

    target.mCivPkHead = null;
    target.mTvPkName = null;
    target.mTvPkRanking = null;
    target.mTvPkPraise = null;
    target.mIvPkPraise = null;
    target.mTvPkStep = null;
    target.img_topfengmian_sheeppk = null;
    target.mLlFavorite = null;
    target.mNestedScrollView = null;
    target.tet_username_sheeppk = null;
    target.mRvCommon = null;
    target.mRvFavorite = null;
    target.img_touxiang_sheeppk = null;
    target.mLlParent = null;
    target.mLeftIconIv = null;
    target.mTitleTv = null;
    target.mRightIconIv = null;
    target.lay_myyoudian = null;
    target.tet_youdian_num = null;

    // The base class fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
