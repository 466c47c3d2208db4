/*
 * Binds the fragment's @BindView fields. The constructor runs the base binding, then looks up each
 * view by id in source and assigns it to the matching field, and unbind sets those fields back to
 * null. Each lookup fails if the id is missing from the layout or the view is not of the given
 * class, and the field name string appears in that error.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class TiXianToTunHuoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment while it is bound; unbind sets it to null to mark the bindings as released.
   */
  private TiXianToTunHuoFragment target;

  @UiThread
  public TiXianToTunHuoFragment_ViewBinding(TiXianToTunHuoFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
    target.butCount = Utils.findRequiredViewAsType(source, R.id.butCount, "field 'butCount'", TextView.class);
    target.shijiMoney = Utils.findRequiredViewAsType(source, R.id.shijiMoney, "field 'shijiMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.butTiXian = Utils.findRequiredViewAsType(source, R.id.butTiXian, "field 'butTiXian'", TextView.class);
    target.tet_userName = Utils.findRequiredViewAsType(source, R.id.tet_userName, "field 'tet_userName'", TextView.class);
    target.img_userimg = Utils.findRequiredViewAsType(source, R.id.img_userimg, "field 'img_userimg'", CircleImageView.class);
    target.rec_money = Utils.findRequiredViewAsType(source, R.id.rec_money, "field 'rec_money'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TiXianToTunHuoFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.editMoney = null;
    target.butCount = null;
    target.shijiMoney = null;
    target.tv1 = null;
    target.tv2 = null;
    target.butTiXian = null;
    target.tet_userName = null;
    target.img_userimg = null;
    target.rec_money = null;

    // The base bindings are released after this class's own fields are cleared.
    super.unbind();
  }
}
