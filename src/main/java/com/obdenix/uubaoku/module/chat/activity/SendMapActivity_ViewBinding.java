/*
 * Binds each view field of SendMapActivity from the inflated layout by id and clears the fields
 * again on unbind. It adds no click handlers; SendMapActivity sets its listeners itself.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SendMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SendMapActivity target;

  @UiThread
  public SendMapActivity_ViewBinding(SendMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.llCateringTooblar = Utils.findRequiredViewAsType(source, R.id.ll_catering_tooblar, "field 'llCateringTooblar'", LinearLayout.class);
    target.tvCateringMapCity = Utils.findRequiredViewAsType(source, R.id.tv_catering_map_city, "field 'tvCateringMapCity'", TextView.class);
    target.llCateringCitychoose = Utils.findRequiredViewAsType(source, R.id.ll_catering_citychoose, "field 'llCateringCitychoose'", LinearLayout.class);
    target.etCateringMapSearch = Utils.findRequiredViewAsType(source, R.id.et_catering_map_search, "field 'etCateringMapSearch'", EditText.class);
    target.rlCateringAddressmap = Utils.findRequiredViewAsType(source, R.id.rl_catering_addressmap, "field 'rlCateringAddressmap'", RelativeLayout.class);
    target.mvCateringMap = Utils.findRequiredViewAsType(source, R.id.mv_catering_map, "field 'mvCateringMap'", MapView.class);
    target.rvCateringMapPoli = Utils.findRequiredViewAsType(source, R.id.rv_catering_map_poli, "field 'rvCateringMapPoli'", RecyclerView.class);
    target.tvCateringMapSearch = Utils.findRequiredViewAsType(source, R.id.tv_catering_map_search, "field 'tvCateringMapSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SendMapActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind; the base binding is
    // unbound last.
    target.tvTitle = null;
    target.llClose = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.llCateringTooblar = null;
    target.tvCateringMapCity = null;
    target.llCateringCitychoose = null;
    target.etCateringMapSearch = null;
    target.rlCateringAddressmap = null;
    target.mvCateringMap = null;
    target.rvCateringMapPoli = null;
    target.tvCateringMapSearch = null;

    super.unbind();
  }
}
