/*
 * Binds the views of MyErweimaCodeActivity's layout to its fields and releases them again. The
 * constructor first lets BaseActivity_ViewBinding bind the base fields. It then looks up each id
 * in the given source view and stores the cast result on the target. unbind clears those same
 * fields before handing back to the base class. The two methods must run in that order, with
 * unbind called only once, and a field added to one list must be added to the other so the
 * activity keeps no view after unbinding.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MyErweimaCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared.
   */
  private MyErweimaCodeActivity target;

  @UiThread
  public MyErweimaCodeActivity_ViewBinding(MyErweimaCodeActivity target, View source) {
    // The base binding runs first, so base-class fields are set before this class's own.
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the quoted field
    // when the id is absent, and also fails when the view is not of the given class. A layout
    // change that drops or retypes any of these views therefore breaks here at start-up rather
    // than later with a null.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.rel_code = Utils.findRequiredViewAsType(source, R.id.rel_code, "field 'rel_code'", RelativeLayout.class);
    target.aitivity_zxing_face = Utils.findRequiredViewAsType(source, R.id.aitivity_zxing_face, "field 'aitivity_zxing_face'", ImageView.class);
    target.aitivity_zxing_name = Utils.findRequiredViewAsType(source, R.id.aitivity_zxing_name, "field 'aitivity_zxing_name'", TextView.class);
    target.aitivity_zxing_city = Utils.findRequiredViewAsType(source, R.id.aitivity_zxing_city, "field 'aitivity_zxing_city'", TextView.class);
    target.zxing_iamg = Utils.findRequiredViewAsType(source, R.id.zxing_iamg, "field 'zxing_iamg'", ImageView.class);
    target.lay_share = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'lay_share'", LinearLayout.class);
    target.tet_weixin_share = Utils.findRequiredViewAsType(source, R.id.tet_weixin_share, "field 'tet_weixin_share'", TextView.class);
    target.tet_pengyouquan_share = Utils.findRequiredViewAsType(source, R.id.tet_pengyouquan_share, "field 'tet_pengyouquan_share'", TextView.class);
    target.tet_qq_share = Utils.findRequiredViewAsType(source, R.id.tet_qq_share, "field 'tet_qq_share'", TextView.class);
    target.tet_apphaoyou_share = Utils.findRequiredViewAsType(source, R.id.tet_apphaoyou_share, "field 'tet_apphaoyou_share'", TextView.class);
    target.tet_top_dismiss = Utils.findRequiredViewAsType(source, R.id.tet_top_dismiss, "field 'tet_top_dismiss'", TextView.class);
    target.layYqjyd = Utils.findRequiredViewAsType(source, R.id.lay_yqjyd, "field 'layYqjyd'", LinearLayout.class);
    target.layThjzf = Utils.findRequiredViewAsType(source, R.id.lay_thjzf, "field 'layThjzf'", LinearLayout.class);
    target.laySdjyd = Utils.findRequiredViewAsType(source, R.id.lay_sdjyd, "field 'laySdjyd'", LinearLayout.class);
    target.layJyd = Utils.findRequiredViewAsType(source, R.id.lay_jyd, "field 'layJyd'", LinearLayout.class);
    target.layFlzsy = Utils.findRequiredViewAsType(source, R.id.lay_flzsy, "field 'layFlzsy'", LinearLayout.class);
    target.layFzxmf = Utils.findRequiredViewAsType(source, R.id.lay_fzxmf, "field 'layFzxmf'", LinearLayout.class);
    target.layTjdvf = Utils.findRequiredViewAsType(source, R.id.lay_tjdvf, "field 'layTjdvf'", LinearLayout.class);
    target.layYcfx = Utils.findRequiredViewAsType(source, R.id.lay_ycfx, "field 'layYcfx'", LinearLayout.class);
    target.layZzj = Utils.findRequiredViewAsType(source, R.id.lay_zzj, "field 'layZzj'", LinearLayout.class);
    // The RecyclerView is only bound here; its layout manager and adapter are left to the
    // activity.
    target.rec_qiandao = Utils.findRequiredViewAsType(source, R.id.rec_qiandao, "field 'rec_qiandao'", RecyclerView.class);
    target.img_qiandao = Utils.findRequiredViewAsType(source, R.id.img_qiandao, "field 'img_qiandao'", ImageView.class);
    target.tet_qian_yorn = Utils.findRequiredViewAsType(source, R.id.tet_qian_yorn, "field 'tet_qian_yorn'", TextView.class);
    target.tet_youdian_num = Utils.findRequiredViewAsType(source, R.id.tet_youdian_num, "field 'tet_youdian_num'", TextView.class);
    target.tet_jyguize = Utils.findRequiredViewAsType(source, R.id.tet_jyguize, "field 'tet_jyguize'", TextView.class);
    target.tet_zzjguize = Utils.findRequiredViewAsType(source, R.id.tet_zzjguize, "field 'tet_zzjguize'", TextView.class);
    target.lay_jb = Utils.findRequiredViewAsType(source, R.id.lay_jb, "field 'lay_jb'", LinearLayout.class);
    target.lay_ydhb = Utils.findRequiredViewAsType(source, R.id.lay_ydhb, "field 'lay_ydhb'", LinearLayout.class);
    target.lay_qdlxj = Utils.findRequiredViewAsType(source, R.id.lay_qdlxj, "field 'lay_qdlxj'", LinearLayout.class);
    target.lay_cj = Utils.findRequiredViewAsType(source, R.id.lay_cj, "field 'lay_cj'", LinearLayout.class);
    target.lay_mfhx = Utils.findRequiredViewAsType(source, R.id.lay_mfhx, "field 'lay_mfhx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyErweimaCodeActivity target = this.target;
    // A second unbind call ends here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any repeat call.
    this.target = null;

    // Each field set in the constructor is set to null, so the activity holds no view references
    // after unbinding.
    target.ll_close = null;
    target.tv_title = null;
    target.ll_set = null;
    target.tv_confirm = null;
    target.rel_code = null;
    target.aitivity_zxing_face = null;
    target.aitivity_zxing_name = null;
    target.aitivity_zxing_city = null;
    target.zxing_iamg = null;
    target.lay_share = null;
    target.tet_weixin_share = null;
    target.tet_pengyouquan_share = null;
    target.tet_qq_share = null;
    target.tet_apphaoyou_share = null;
    target.tet_top_dismiss = null;
    target.layYqjyd = null;
    target.layThjzf = null;
    target.laySdjyd = null;
    target.layJyd = null;
    target.layFlzsy = null;
    target.layFzxmf = null;
    target.layTjdvf = null;
    target.layYcfx = null;
    target.layZzj = null;
    target.rec_qiandao = null;
    target.img_qiandao = null;
    target.tet_qian_yorn = null;
    target.tet_youdian_num = null;
    target.tet_jyguize = null;
    target.tet_zzjguize = null;
    target.lay_jb = null;
    target.lay_ydhb = null;
    target.lay_qdlxj = null;
    target.lay_cj = null;
    target.lay_mfhx = null;

    // The base unbind comes last, mirroring the constructor, so base fields are released after
    // this class's own.
    super.unbind();
  }
}
