/*
 * Connects each view field of GroupShareTeiJiaActivity to the view with the matching id in the
 * given source view, and clears those fields again on unbind. The constructor runs the base
 * binding first and then looks up each view, cast to the type of its field. unbind clears the
 * target reference, nulls every field set here, and then lets the base class unbind.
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

public class GroupShareTeiJiaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private GroupShareTeiJiaActivity target;

  @UiThread
  public GroupShareTeiJiaActivity_ViewBinding(GroupShareTeiJiaActivity target, View source) {
    // The base class binds its own fields first, before this class assigns the subclass fields
    // below.
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the expected type; the description string names
    // the field in the error if it is missing or of another type.
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
    target.ptJoinNum = Utils.findRequiredViewAsType(source, R.id.ptJoinNum, "field 'ptJoinNum'", TextView.class);
    target.butInviteJoin = Utils.findRequiredViewAsType(source, R.id.butInviteJoin, "field 'butInviteJoin'", TextView.class);
    target.butFaceShare = Utils.findRequiredViewAsType(source, R.id.butFaceShare, "field 'butFaceShare'", TextView.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.ptPeopleNum = Utils.findRequiredViewAsType(source, R.id.ptPeopleNum, "field 'ptPeopleNum'", TextView.class);
    target.ptGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ptGoodsPrice, "field 'ptGoodsPrice'", TextView.class);
    target.scGoodsPrice = Utils.findRequiredViewAsType(source, R.id.scGoodsPrice, "field 'scGoodsPrice'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.linGoods, "field 'linGoods'", LinearLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lay_num = Utils.findRequiredViewAsType(source, R.id.lay_num, "field 'lay_num'", LinearLayout.class);
    target.tet_s = Utils.findRequiredViewAsType(source, R.id.tet_s, "field 'tet_s'", TextView.class);
    target.tet_num = Utils.findRequiredViewAsType(source, R.id.tet_num, "field 'tet_num'", TextView.class);
    target.lay_goods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'lay_goods'", LinearLayout.class);
    target.tet_type = Utils.findRequiredViewAsType(source, R.id.tet_type, "field 'tet_type'", TextView.class);
    target.tet_goodsName = Utils.findRequiredViewAsType(source, R.id.tet_goodsName, "field 'tet_goodsName'", TextView.class);
    target.tet_wenzi = Utils.findRequiredViewAsType(source, R.id.tet_wenzi, "field 'tet_wenzi'", TextView.class);
    target.rel_guizhe_bao = Utils.findRequiredViewAsType(source, R.id.rel_guizhe_bao, "field 'rel_guizhe_bao'", RelativeLayout.class);
    target.rel_guizhe_te = Utils.findRequiredViewAsType(source, R.id.rel_guizhe_te, "field 'rel_guizhe_te'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupShareTeiJiaActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    target.countdownTime = null;
    target.ptJoinNum = null;
    target.butInviteJoin = null;
    target.butFaceShare = null;
    target.userList = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsTitle = null;
    target.ptPeopleNum = null;
    target.ptGoodsPrice = null;
    target.scGoodsPrice = null;
    target.goodsList = null;
    target.linGoods = null;
    target.ll_close = null;
    target.tv_title = null;
    target.lay_num = null;
    target.tet_s = null;
    target.tet_num = null;
    target.lay_goods = null;
    target.tet_type = null;
    target.tet_goodsName = null;
    target.tet_wenzi = null;
    target.rel_guizhe_bao = null;
    target.rel_guizhe_te = null;

    // The base class clears its own bindings last, after every field of this class has been
    // nulled.
    super.unbind();
  }
}
