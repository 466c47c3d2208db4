/*
 * Connects the 27 views of UpFengFragment's form to its fields and releases them again. The
 * constructor first lets the base binding attach its own views, then looks up each field by id
 * with a required, typed lookup that fails when a view is absent or of another class. unbind nulls
 * the same fields and then calls the base unbind, so the fragment keeps no view references
 * afterwards. A second unbind throws, since target is cleared on the first.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

/**
 * Auto-generated file. Do not modify!
 */
public class UpFengFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, and its null value is how a repeated unbind is
   * detected.
   */
  private UpFengFragment target;

  @UiThread
  public UpFengFragment_ViewBinding(UpFengFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted description names the field in the error thrown when this id is missing from the
    // layout or the view is not of the requested class.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.selectSex = Utils.findRequiredViewAsType(source, R.id.selectSex, "field 'selectSex'", RelativeLayout.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", TextView.class);
    target.userQq = Utils.findRequiredViewAsType(source, R.id.userQq, "field 'userQq'", EditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", EditText.class);
    target.userDistrict = Utils.findRequiredViewAsType(source, R.id.userDistrict, "field 'userDistrict'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", EditText.class);
    target.userNeed = Utils.findRequiredViewAsType(source, R.id.userNeed, "field 'userNeed'", TextView.class);
    target.userNoNeed = Utils.findRequiredViewAsType(source, R.id.userNoNeed, "field 'userNoNeed'", TextView.class);
    target.userTaoBaoAddress = Utils.findRequiredViewAsType(source, R.id.userTaoBaoAddress, "field 'userTaoBaoAddress'", EditText.class);
    target.userTaoBaoName = Utils.findRequiredViewAsType(source, R.id.userTaoBaoName, "field 'userTaoBaoName'", EditText.class);
    target.userTaoBaoPass = Utils.findRequiredViewAsType(source, R.id.userTaoBaoPass, "field 'userTaoBaoPass'", EditText.class);
    // butNext, butUpdate and butApply are bound as TextView while btnSumit is a Button, so any
    // change to a widget's class in the layout must keep matching these types.
    target.butNext = Utils.findRequiredViewAsType(source, R.id.butNext, "field 'butNext'", TextView.class);
    target.linTaoBao = Utils.findRequiredViewAsType(source, R.id.linTaoBao, "field 'linTaoBao'", LinearLayout.class);
    target.userCardId = Utils.findRequiredViewAsType(source, R.id.userCardId, "field 'userCardId'", EditText.class);
    target.idCardImg1 = Utils.findRequiredViewAsType(source, R.id.idCardImg1, "field 'idCardImg1'", ImageView.class);
    target.idCardImg2 = Utils.findRequiredViewAsType(source, R.id.idCardImg2, "field 'idCardImg2'", ImageView.class);
    target.idCardImg3 = Utils.findRequiredViewAsType(source, R.id.idCardImg3, "field 'idCardImg3'", ImageView.class);
    target.btnSumit = Utils.findRequiredViewAsType(source, R.id.btnSumit, "field 'btnSumit'", Button.class);
    target.butUpdate = Utils.findRequiredViewAsType(source, R.id.butUpdate, "field 'butUpdate'", TextView.class);
    target.butApply = Utils.findRequiredViewAsType(source, R.id.butApply, "field 'butApply'", TextView.class);
    target.linOne = Utils.findRequiredViewAsType(source, R.id.linOne, "field 'linOne'", LinearLayout.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.linTwo, "field 'linTwo'", LinearLayout.class);
    target.linThree = Utils.findRequiredViewAsType(source, R.id.linThree, "field 'linThree'", LinearLayout.class);
    target.linShenhe = Utils.findRequiredViewAsType(source, R.id.linShenhe, "field 'linShenhe'", LinearLayout.class);
    target.linJuJue = Utils.findRequiredViewAsType(source, R.id.linJuJue, "field 'linJuJue'", LinearLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
  }

  @Override
  public void unbind() {
    UpFengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view lets those views be collected after unbind even while the fragment
    // instance lives on.
    target.userName = null;
    target.selectSex = null;
    target.userSex = null;
    target.userQq = null;
    target.userEmail = null;
    target.userDistrict = null;
    target.userAddress = null;
    target.userNeed = null;
    target.userNoNeed = null;
    target.userTaoBaoAddress = null;
    target.userTaoBaoName = null;
    target.userTaoBaoPass = null;
    target.butNext = null;
    target.linTaoBao = null;
    target.userCardId = null;
    target.idCardImg1 = null;
    target.idCardImg2 = null;
    target.idCardImg3 = null;
    target.btnSumit = null;
    target.butUpdate = null;
    target.butApply = null;
    target.linOne = null;
    target.linTwo = null;
    target.linThree = null;
    target.linShenhe = null;
    target.linJuJue = null;
    target.tvRefuse = null;

    // The base fields are released last, after this class's own fields, the reverse of the
    // constructor's base-first binding order.
    super.unbind();
  }
}
