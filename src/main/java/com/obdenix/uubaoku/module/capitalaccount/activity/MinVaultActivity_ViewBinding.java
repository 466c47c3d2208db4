/*
 * Connects MinVaultActivity's @BindView fields to the views in an inflated layout and releases
 * them again. The constructor resolves each id from source into its field, after the base class
 * binds its own views. unbind clears the same set and then hands off to the base class, so a
 * screen can be bound and released only once per instance.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MinVaultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MinVaultActivity target;

  @UiThread
  public MinVaultActivity_ViewBinding(MinVaultActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has a
    // different widget type, so layout and field types must change together. The quoted field name
    // appears in that error.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tunhuoPrice_z = Utils.findRequiredViewAsType(source, R.id.tunhuoPrice_z, "field 'tunhuoPrice_z'", TextView.class);
    target.availablePrice = Utils.findRequiredViewAsType(source, R.id.availablePrice, "field 'availablePrice'", TextView.class);
    target.unavailablePrice = Utils.findRequiredViewAsType(source, R.id.unavailablePrice, "field 'unavailablePrice'", TextView.class);
    target.youdianNum = Utils.findRequiredViewAsType(source, R.id.youdianNum, "field 'youdianNum'", TextView.class);
    target.youhuiNum = Utils.findRequiredViewAsType(source, R.id.youhuiNum, "field 'youhuiNum'", TextView.class);
    target.linTunHuo = Utils.findRequiredViewAsType(source, R.id.linTunHuo, "field 'linTunHuo'", LinearLayout.class);
    target.linTiXian = Utils.findRequiredViewAsType(source, R.id.linTiXian, "field 'linTiXian'", LinearLayout.class);
    target.linTunHuoManey = Utils.findRequiredViewAsType(source, R.id.linTunHuoManey, "field 'linTunHuoManey'", RelativeLayout.class);
    target.linYouDian = Utils.findRequiredViewAsType(source, R.id.linYouDian, "field 'linYouDian'", RelativeLayout.class);
    target.linYouHui = Utils.findRequiredViewAsType(source, R.id.linYouHui, "field 'linYouHui'", RelativeLayout.class);
    target.linzhenjin = Utils.findRequiredViewAsType(source, R.id.linzhenjin, "field 'linzhenjin'", RelativeLayout.class);
    target.linfanli = Utils.findRequiredViewAsType(source, R.id.linfanli, "field 'linfanli'", RelativeLayout.class);
    target.tet_zhenjin = Utils.findRequiredViewAsType(source, R.id.tet_zhenjin, "field 'tet_zhenjin'", TextView.class);
    target.rel_tuiguangjin = Utils.findRequiredViewAsType(source, R.id.rel_tuiguangjin, "field 'rel_tuiguangjin'", RelativeLayout.class);
    target.tet_tuiguangjin = Utils.findRequiredViewAsType(source, R.id.tet_tuiguangjin, "field 'tet_tuiguangjin'", TextView.class);
    target.tet_fanli = Utils.findRequiredViewAsType(source, R.id.tet_fanli, "field 'tet_fanli'", TextView.class);
    target.youhuiNum_redpack = Utils.findRequiredViewAsType(source, R.id.youhuiNum_redpack, "field 'youhuiNum_redpack'", TextView.class);
    target.rel_redpack = Utils.findRequiredViewAsType(source, R.id.rel_redpack, "field 'rel_redpack'", RelativeLayout.class);
    target.tunhuojin_money = Utils.findRequiredViewAsType(source, R.id.tunhuojin_money, "field 'tunhuojin_money'", TextView.class);
    target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
    target.rel_fudou = Utils.findRequiredViewAsType(source, R.id.rel_fudou, "field 'rel_fudou'", RelativeLayout.class);
    target.fudouNum = Utils.findRequiredViewAsType(source, R.id.fudouNum, "field 'fudouNum'", TextView.class);
    target.rel_fanli = Utils.findRequiredViewAsType(source, R.id.rel_fanli, "field 'rel_fanli'", RelativeLayout.class);
    target.fanlimoney = Utils.findRequiredViewAsType(source, R.id.fanlimoney, "field 'fanlimoney'", TextView.class);
    target.rel_jkjf = Utils.findRequiredViewAsType(source, R.id.rel_jkjf, "field 'rel_jkjf'", RelativeLayout.class);
    target.jkjf_Num = Utils.findRequiredViewAsType(source, R.id.jkjf_Num, "field 'jkjf_Num'", TextView.class);
  }

  @Override
  public void unbind() {
    MinVaultActivity target = this.target;
    // A second unbind throws rather than silently nulling fields on a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.tv1 = null;
    target.tunhuoPrice_z = null;
    target.availablePrice = null;
    target.unavailablePrice = null;
    target.youdianNum = null;
    target.youhuiNum = null;
    target.linTunHuo = null;
    target.linTiXian = null;
    target.linTunHuoManey = null;
    target.linYouDian = null;
    target.linYouHui = null;
    target.linzhenjin = null;
    target.linfanli = null;
    target.tet_zhenjin = null;
    target.rel_tuiguangjin = null;
    target.tet_tuiguangjin = null;
    target.tet_fanli = null;
    target.youhuiNum_redpack = null;
    target.rel_redpack = null;
    target.tunhuojin_money = null;
    target.mTextDetail = null;
    target.rel_fudou = null;
    target.fudouNum = null;
    target.rel_fanli = null;
    target.fanlimoney = null;
    target.rel_jkjf = null;
    target.jkjf_Num = null;

    // Base-class views are released after this class's fields, mirroring the order the constructor
    // bound them in.
    super.unbind();
  }
}
