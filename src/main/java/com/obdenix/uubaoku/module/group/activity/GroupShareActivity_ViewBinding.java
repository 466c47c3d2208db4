/*
 * Connects GroupShareActivity's annotated view fields to the views inside a source view and later
 * clears them. The constructor first lets the base binding bind its own views, then finds each
 * view by id and casts it to the field's type. ButterKnife's findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind works only once: it drops the activity reference,
 * nulls every field, then unbinds the base class.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class GroupShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private GroupShareActivity activity;

  @UiThread
  public GroupShareActivity_ViewBinding(GroupShareActivity activity, View source) {
    // The base class binds its own views before any field of this activity is set.
    super(activity, source);

    this.activity = activity;

    // The quoted field name appears in the exception message when the view is missing or has the
    // wrong type.
    activity.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
    activity.ptJoinNum = Utils.findRequiredViewAsType(source, R.id.ptJoinNum, "field 'ptJoinNum'", TextView.class);
    activity.butInviteJoin = Utils.findRequiredViewAsType(source, R.id.butInviteJoin, "field 'butInviteJoin'", TextView.class);
    activity.butFaceShare = Utils.findRequiredViewAsType(source, R.id.butFaceShare, "field 'butFaceShare'", TextView.class);
    activity.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
    activity.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    activity.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    activity.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    activity.ptPeopleNum = Utils.findRequiredViewAsType(source, R.id.ptPeopleNum, "field 'ptPeopleNum'", TextView.class);
    activity.ptGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ptGoodsPrice, "field 'ptGoodsPrice'", TextView.class);
    activity.scGoodsPrice = Utils.findRequiredViewAsType(source, R.id.scGoodsPrice, "field 'scGoodsPrice'", TextView.class);
    activity.linGoods = Utils.findRequiredViewAsType(source, R.id.linGoods, "field 'linGoods'", LinearLayout.class);
    activity.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    activity.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.lay_num = Utils.findRequiredViewAsType(source, R.id.lay_num, "field 'lay_num'", LinearLayout.class);
    activity.tet_s = Utils.findRequiredViewAsType(source, R.id.tet_s, "field 'tet_s'", TextView.class);
    activity.tet_num = Utils.findRequiredViewAsType(source, R.id.tet_num, "field 'tet_num'", TextView.class);
    activity.lay_goods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'lay_goods'", LinearLayout.class);
    activity.tet_type = Utils.findRequiredViewAsType(source, R.id.tet_type, "field 'tet_type'", TextView.class);
    activity.tet_goodsName = Utils.findRequiredViewAsType(source, R.id.tet_goodsName, "field 'tet_goodsName'", TextView.class);
    activity.tet_wenzi = Utils.findRequiredViewAsType(source, R.id.tet_wenzi, "field 'tet_wenzi'", TextView.class);
    activity.rel_guizhe_bao = Utils.findRequiredViewAsType(source, R.id.rel_guizhe_bao, "field 'rel_guizhe_bao'", RelativeLayout.class);
    activity.rel_guizhe_te = Utils.findRequiredViewAsType(source, R.id.rel_guizhe_te, "field 'rel_guizhe_te'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupShareActivity activity = this.activity;
    // A second unbind fails here instead of clearing fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.activity = null;

    // Nulling the fields lets the views be released while the activity object lives on; touching
    // them afterwards gives a NullPointerException.
    activity.countdownTime = null;
    activity.ptJoinNum = null;
    activity.butInviteJoin = null;
    activity.butFaceShare = null;
    activity.userList = null;
    activity.goodsImg = null;
    activity.goodsName = null;
    activity.goodsTitle = null;
    activity.ptPeopleNum = null;
    activity.ptGoodsPrice = null;
    activity.scGoodsPrice = null;
    activity.linGoods = null;
    activity.goodsList = null;
    activity.ll_close = null;
    activity.tv_title = null;
    activity.lay_num = null;
    activity.tet_s = null;
    activity.tet_num = null;
    activity.lay_goods = null;
    activity.tet_type = null;
    activity.tet_goodsName = null;
    activity.tet_wenzi = null;
    activity.rel_guizhe_bao = null;
    activity.rel_guizhe_te = null;

    // Base views are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
