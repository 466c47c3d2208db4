/*
 * ButterKnife binding that looks up each bound view of ProbationShareActivity in the source view,
 * assigns it to the activity's field, and clears those fields again on unbind. The base class
 * binding runs first in the constructor and last in unbind.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ProbationShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProbationShareActivity target;

  @UiThread
  public ProbationShareActivity_ViewBinding(ProbationShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.youtaoPrice = Utils.findRequiredViewAsType(source, R.id.youtaoPrice, "field 'youtaoPrice'", TextView.class);
    target.scPrice = Utils.findRequiredViewAsType(source, R.id.scPrice, "field 'scPrice'", TextView.class);
    target.QRcode = Utils.findRequiredViewAsType(source, R.id.QRcode, "field 'QRcode'", ImageView.class);
    target.QRcode1 = Utils.findRequiredViewAsType(source, R.id.QRcode1, "field 'QRcode1'", ImageView.class);
    target.img_weixin_share = Utils.findRequiredViewAsType(source, R.id.img_weixin_share, "field 'img_weixin_share'", ImageView.class);
    target.img_pengyou_share = Utils.findRequiredViewAsType(source, R.id.img_pengyou_share, "field 'img_pengyou_share'", ImageView.class);
    target.img_qq_share = Utils.findRequiredViewAsType(source, R.id.img_qq_share, "field 'img_qq_share'", ImageView.class);
    target.butCancel = Utils.findRequiredViewAsType(source, R.id.butCancel, "field 'butCancel'", TextView.class);
    target.linGoodsInfo = Utils.findRequiredViewAsType(source, R.id.linGoodsInfo, "field 'linGoodsInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProbationShareActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws "Bindings already
    // cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected after unbinding; any later use of
    // these fields sees null.
    target.goodsImg = null;
    target.userImg = null;
    target.userName = null;
    target.goodsName = null;
    target.youtaoPrice = null;
    target.scPrice = null;
    target.QRcode = null;
    target.QRcode1 = null;
    target.img_weixin_share = null;
    target.img_pengyou_share = null;
    target.img_qq_share = null;
    target.butCancel = null;
    target.linGoodsInfo = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
