/*
 * Attaches the real-name certification screen's views to the fields of a
 * RealNameCertificationActivity and detaches them again. The constructor lets the base binding run
 * first. It then finds each view by resource id inside source and casts it to the field's type
 * through ButterKnife's Utils.findRequiredViewAsType, which throws if a view is missing or of the
 * wrong type. unbind reverses this: it nulls every field set here, then calls the base unbind, and
 * it may run only once per binding.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RealNameCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind, and null afterwards, which is how a second unbind
   * is detected.
   */
  private RealNameCertificationActivity target;

  @UiThread
  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realNameTv, "field 'realNameTv'", EditText.class);
    target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt, "field 'cardEdt'", EditText.class);
    target.img1Iv = Utils.findRequiredViewAsType(source, R.id.img1Iv, "field 'img1Iv'", ImageView.class);
    target.img2Iv = Utils.findRequiredViewAsType(source, R.id.img2Iv, "field 'img2Iv'", ImageView.class);
    // The field img3Iv is filled from the idCardImg3Iv id, so the field name and the layout id
    // differ here.
    target.img3Iv = Utils.findRequiredViewAsType(source, R.id.idCardImg3Iv, "field 'img3Iv'", ImageView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lay_jujue = Utils.findRequiredViewAsType(source, R.id.lay_jujue, "field 'lay_jujue'", LinearLayout.class);
    target.img_delete1 = Utils.findRequiredViewAsType(source, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
    target.img_delete2 = Utils.findRequiredViewAsType(source, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
    target.img_delete3 = Utils.findRequiredViewAsType(source, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
    target.img_xiuke = Utils.findRequiredViewAsType(source, R.id.img_xiuke, "field 'img_xiuke'", ImageView.class);
    target.linearLayoutRZ = Utils.findRequiredViewAsType(source, R.id.realname_llrz, "field 'linearLayoutRZ'", LinearLayout.class);
    target.textSjxsxsm = Utils.findRequiredViewAsType(source, R.id.text_sjxsxsm, "field 'textSjxsxsm'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay = null;
    target.realNameTv = null;
    target.cardEdt = null;
    target.img1Iv = null;
    target.img2Iv = null;
    target.img3Iv = null;
    target.saveBtn = null;
    target.ll_close = null;
    target.tv_title = null;
    target.lay_jujue = null;
    target.img_delete1 = null;
    target.img_delete2 = null;
    target.img_delete3 = null;
    target.img_xiuke = null;
    target.linearLayoutRZ = null;
    target.textSjxsxsm = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
