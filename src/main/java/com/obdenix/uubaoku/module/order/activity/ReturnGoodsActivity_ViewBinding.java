/*
 * Binds the views of ReturnGoodsActivity's layout into the activity's fields and clears them
 * again. The constructor first lets BaseActivity_ViewBinding bind the base fields. It then looks
 * up each required view in source by id and casts it to the field's type. After one call to
 * unbind, every bound view field of the activity is null.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ReturnGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private ReturnGoodsActivity target;

  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.retureReason = Utils.findRequiredViewAsType(source, R.id.retureReason, "field 'retureReason'", TextView.class);
    target.returePrice = Utils.findRequiredViewAsType(source, R.id.returePrice, "field 'returePrice'", TextView.class);
    target.retureTime = Utils.findRequiredViewAsType(source, R.id.retureTime, "field 'retureTime'", TextView.class);
    target.retureNum = Utils.findRequiredViewAsType(source, R.id.retureNum, "field 'retureNum'", TextView.class);
    target.butSure = Utils.findRequiredViewAsType(source, R.id.butSure, "field 'butSure'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tet_address = Utils.findRequiredViewAsType(source, R.id.tet_address, "field 'tet_address'", TextView.class);
    target.tet_content1 = Utils.findRequiredViewAsType(source, R.id.tet_content1, "field 'tet_content1'", TextView.class);
    target.tet_content2 = Utils.findRequiredViewAsType(source, R.id.tet_content2, "field 'tet_content2'", TextView.class);
    target.expressName = Utils.findRequiredViewAsType(source, R.id.expressName, "field 'expressName'", TextView.class);
    target.linExpress = Utils.findRequiredViewAsType(source, R.id.linExpress, "field 'linExpress'", LinearLayout.class);
    target.edit_danhao = Utils.findRequiredViewAsType(source, R.id.edit_danhao, "field 'edit_danhao'", EditText.class);
    target.edit_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'edit_beizhu'", EditText.class);
    target.img_kuaidi = Utils.findRequiredViewAsType(source, R.id.img_kuaidi, "field 'img_kuaidi'", ImageView.class);
    target.rel_kefu = Utils.findRequiredViewAsType(source, R.id.rel_kefu, "field 'rel_kefu'", RelativeLayout.class);
    target.rel_call = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'rel_call'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.rec_cainiLike = Utils.findRequiredViewAsType(source, R.id.rec_cainiLike, "field 'rec_cainiLike'", RecyclerView.class);
    // The smartrefresh_no id is bound to the mSmartrefreshNo field, so the id and the field name
    // differ here.
    target.mSmartrefreshNo = Utils.findRequiredViewAsType(source, R.id.smartrefresh_no, "field 'mSmartrefreshNo'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.retureReason = null;
    target.returePrice = null;
    target.retureTime = null;
    target.retureNum = null;
    target.butSure = null;
    target.tv_title = null;
    target.ll_close = null;
    target.tet_address = null;
    target.tet_content1 = null;
    target.tet_content2 = null;
    target.expressName = null;
    target.linExpress = null;
    target.edit_danhao = null;
    target.edit_beizhu = null;
    target.img_kuaidi = null;
    target.rel_kefu = null;
    target.rel_call = null;
    target.lay = null;
    target.rec_cainiLike = null;
    target.mSmartrefreshNo = null;

    // The base bindings are released last, after the fields of this screen.
    super.unbind();
  }
}
