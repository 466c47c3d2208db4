/*
 * Binds RePackDetailActivity's view fields to views in its layout. The constructor builds the base
 * binding first, then looks up each id in source, checks that the view is present and of the
 * expected type, and stores it on the target. unbind nulls every field and then lets the base
 * binding clear its own; it may run only once per binding.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * One instance per activity instance, and all lookups happen in the constructor, so the views must
 * already be inflated into source.
 */
public class RePackDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private RePackDetailActivity target;

  @UiThread
  public RePackDetailActivity_ViewBinding(RePackDetailActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lay_xianjin = Utils.findRequiredViewAsType(source, R.id.lay_xianjin, "field 'lay_xianjin'", LinearLayout.class);
    target.tet_xianjin = Utils.findRequiredViewAsType(source, R.id.tet_xianjin, "field 'tet_xianjin'", TextView.class);
    target.img_xianjin = Utils.findRequiredViewAsType(source, R.id.img_xianjin, "field 'img_xianjin'", ImageView.class);
    target.lay_youdian = Utils.findRequiredViewAsType(source, R.id.lay_youdian, "field 'lay_youdian'", LinearLayout.class);
    target.tet_youdian = Utils.findRequiredViewAsType(source, R.id.tet_youdian, "field 'tet_youdian'", TextView.class);
    target.img_youdian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'img_youdian'", ImageView.class);
    target.img_wenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'img_wenhao'", ImageView.class);
    target.tet_money_or_youdiannum = Utils.findRequiredViewAsType(source, R.id.tet_money_or_youdiannum, "field 'tet_money_or_youdiannum'", TextView.class);
    target.lay_tixian = Utils.findRequiredViewAsType(source, R.id.lay_tixian, "field 'lay_tixian'", LinearLayout.class);
    target.img_xj_or_yd_tixian = Utils.findRequiredViewAsType(source, R.id.img_xj_or_yd_tixian, "field 'img_xj_or_yd_tixian'", ImageView.class);
    target.tet_xj_or_yd_tixian = Utils.findRequiredViewAsType(source, R.id.tet_xj_or_yd_tixian, "field 'tet_xj_or_yd_tixian'", TextView.class);
    target.tet_saixuan = Utils.findRequiredViewAsType(source, R.id.tet_saixuan, "field 'tet_saixuan'", TextView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    // These three fields use ids whose names differ from the field names, such as
    // rec_redpack_going_xianjin for mRecRedpackGoing.
    target.mRecRedpackGoing = Utils.findRequiredViewAsType(source, R.id.rec_redpack_going_xianjin, "field 'mRecRedpackGoing'", RecyclerView.class);
    target.mRecRedpackQiandao = Utils.findRequiredViewAsType(source, R.id.rec_redpack_qiandao, "field 'mRecRedpackQiandao'", RecyclerView.class);
    target.mLayNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data_xianjin, "field 'mLayNoData'", LinearLayout.class);
    target.tet_go_ling_xianjin = Utils.findRequiredViewAsType(source, R.id.tet_go_ling_xianjin, "field 'tet_go_ling_xianjin'", TextView.class);
    target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
    target.rel_type = Utils.findRequiredViewAsType(source, R.id.rel_type, "field 'rel_type'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RePackDetailActivity target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    target.ll_close = null;
    target.tv_title = null;
    target.lay_xianjin = null;
    target.tet_xianjin = null;
    target.img_xianjin = null;
    target.lay_youdian = null;
    target.tet_youdian = null;
    target.img_youdian = null;
    target.img_wenhao = null;
    target.tet_money_or_youdiannum = null;
    target.lay_tixian = null;
    target.img_xj_or_yd_tixian = null;
    target.tet_xj_or_yd_tixian = null;
    target.tet_saixuan = null;
    target.smartrefesh = null;
    target.mRecRedpackGoing = null;
    target.mRecRedpackQiandao = null;
    target.mLayNoData = null;
    target.tet_go_ling_xianjin = null;
    target.rel_share_zanwei = null;
    target.rel_type = null;

    // The subclass fields are cleared first, then the base binding releases what it bound.
    super.unbind();
  }
}
