/*
 * Looks up each view of the return-reason screen in source by resource id and assigns it to the
 * matching field of ReturnReasonActivity; unbind later sets every one of those fields back to
 * null. The base binding is set up first through super and released last, after this class's
 * fields. Each lookup is required, so a layout missing any of these ids, or holding a view of
 * another class under one, fails while the activity is binding rather than later on first use.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

public class ReturnReasonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReturnReasonActivity target;

  /**
   * Must run on the UI thread because views are touched; each string names the field for the error
   * message if its lookup fails.
   */
  @UiThread
  public ReturnReasonActivity_ViewBinding(ReturnReasonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.linReturnMoneyReason = Utils.findRequiredViewAsType(source, R.id.linReturnMoneyReason, "field 'linReturnMoneyReason'", LinearLayout.class);
    target.linReturnGoodsReason = Utils.findRequiredViewAsType(source, R.id.linReturnGoodsReason, "field 'linReturnGoodsReason'", LinearLayout.class);
    target.returnType = Utils.findRequiredViewAsType(source, R.id.returnType, "field 'returnType'", TextView.class);
    target.returnMoneyReason = Utils.findRequiredViewAsType(source, R.id.returnMoneyReason, "field 'returnMoneyReason'", TextView.class);
    target.returnGoodsReason = Utils.findRequiredViewAsType(source, R.id.returnGoodsReason, "field 'returnGoodsReason'", TextView.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.returnMoney, "field 'returnMoney'", EditText.class);
    target.returnRemarks = Utils.findRequiredViewAsType(source, R.id.returnRemarks, "field 'returnRemarks'", TextView.class);
    target.returnExplain = Utils.findRequiredViewAsType(source, R.id.returnExplain, "field 'returnExplain'", EditText.class);
    // Field names and ids differ here: img1, img2 and img3 fill imgOne, imgTwo and imgThree.
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img2, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img3, "field 'imgThree'", ImageView.class);
    target.butSubmit = Utils.findRequiredViewAsType(source, R.id.butSubmit, "field 'butSubmit'", TextView.class);
    target.lay_huowu = Utils.findRequiredViewAsType(source, R.id.lay_huowu, "field 'lay_huowu'", LinearLayout.class);
    target.tet_huowu = Utils.findRequiredViewAsType(source, R.id.tet_huowu, "field 'tet_huowu'", TextView.class);
    target.img_jiantou_guowu = Utils.findRequiredViewAsType(source, R.id.img_jiantou_guowu, "field 'img_jiantou_guowu'", ImageView.class);
    target.img_jiantou_yuanyin = Utils.findRequiredViewAsType(source, R.id.img_jiantou_yuanyin, "field 'img_jiantou_yuanyin'", ImageView.class);
    target.imageListGv = Utils.findRequiredViewAsType(source, R.id.imageListGv, "field 'imageListGv'", InnerGridView.class);
    // The id img_thjt feeds a field whose name does not match it, so search by id when changing
    // the layout.
    target.img_jiantou_yuanyin_returnGoods = Utils.findRequiredViewAsType(source, R.id.img_thjt, "field 'img_jiantou_yuanyin_returnGoods'", ImageView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnReasonActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are released in the same order they were bound; any field added to the constructor
    // needs a matching line here.
    target.contentRv = null;
    target.linReturnMoneyReason = null;
    target.linReturnGoodsReason = null;
    target.returnType = null;
    target.returnMoneyReason = null;
    target.returnGoodsReason = null;
    target.returnMoney = null;
    target.returnRemarks = null;
    target.returnExplain = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.butSubmit = null;
    target.lay_huowu = null;
    target.tet_huowu = null;
    target.img_jiantou_guowu = null;
    target.img_jiantou_yuanyin = null;
    target.imageListGv = null;
    target.img_jiantou_yuanyin_returnGoods = null;
    target.lay = null;

    super.unbind();
  }
}
