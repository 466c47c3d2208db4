/*
 * Connects each view field of CateringOfflinePayResultActivity to the view with the matching id
 * inside the given root view, and later releases those references. The constructor first lets
 * BaseActivity_ViewBinding bind the base class's fields. It then looks up every view with
 * Utils.findRequiredViewAsType, which fails at binding time if a view is missing or has another
 * type, and the quoted field name goes into that error message. unbind may run at most once: it
 * nulls every field the constructor set, then hands over to the base class.
 */
package com.obdenix.uubaoku.module.catering.activity;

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

public class CateringOfflinePayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null; a null value is how a second
   * unbind is detected.
   */
  private CateringOfflinePayResultActivity target;

  /**
   * Marked to run on the main thread, because it looks up views and assigns them to the activity.
   */
  @UiThread
  public CateringOfflinePayResultActivity_ViewBinding(CateringOfflinePayResultActivity target,
      View source) {
    // The base binding runs first, so fields declared in BaseActivity are set before the ones
    // below.
    super(target, source);

    this.target = target;

    // Each id must exist in the activity's layout and match the declared class. Renaming an id or
    // changing a view's type in the layout needs the same change here, in the @BindView
    // annotation, and in the matching unbind line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.imgCateringVerifpayresultResult = Utils.findRequiredViewAsType(source, R.id.img_catering_verifpayresult_result, "field 'imgCateringVerifpayresultResult'", ImageView.class);
    target.tvCateringVerifpayresultResult = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifpayresult_result, "field 'tvCateringVerifpayresultResult'", TextView.class);
    target.tvCateringOfflinepayResultTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_result_totalmoney, "field 'tvCateringOfflinepayResultTotalmoney'", TextView.class);
    target.llCateringVerifpayresultResult = Utils.findRequiredViewAsType(source, R.id.ll_catering_verifpayresult_result, "field 'llCateringVerifpayresultResult'", LinearLayout.class);
    target.tvCateringPayresultTag1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag1, "field 'tvCateringPayresultTag1'", TextView.class);
    target.tvCateringPayresultTagresult1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult1, "field 'tvCateringPayresultTagresult1'", TextView.class);
    target.tvCateringPayresultTag2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag2, "field 'tvCateringPayresultTag2'", TextView.class);
    target.tvCateringPayresultTagresult2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult2, "field 'tvCateringPayresultTagresult2'", TextView.class);
    target.tvCateringPayresultTag3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag3, "field 'tvCateringPayresultTag3'", TextView.class);
    target.tvCateringPayresultTagresult3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult3, "field 'tvCateringPayresultTagresult3'", TextView.class);
    target.tvCateringPayresultTag4 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag4, "field 'tvCateringPayresultTag4'", TextView.class);
    target.tvCateringPayresultTagresult4 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult4, "field 'tvCateringPayresultTagresult4'", TextView.class);
    target.tvCateringPayresultTag5 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag5, "field 'tvCateringPayresultTag5'", TextView.class);
    target.tvCateringPayresultTagresult5 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult5, "field 'tvCateringPayresultTagresult5'", TextView.class);
    target.tvCateringPayresultTag6 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag6, "field 'tvCateringPayresultTag6'", TextView.class);
    target.tvCateringPayresultTagresult6 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult6, "field 'tvCateringPayresultTagresult6'", TextView.class);
    target.llCateringVerifpayresultContent = Utils.findRequiredViewAsType(source, R.id.ll_catering_verifpayresult_content, "field 'llCateringVerifpayresultContent'", LinearLayout.class);
    // The RecyclerView and SmartRefreshLayout are checked by class as well, so the layout must use
    // these types or a subclass of them.
    target.rvCateringOfflinepayresult = Utils.findRequiredViewAsType(source, R.id.rv_catering_offlinepayresult, "field 'rvCateringOfflinepayresult'", RecyclerView.class);
    target.srlCateringOfflinepayresult = Utils.findRequiredViewAsType(source, R.id.srl_catering_offlinepayresult, "field 'srlCateringOfflinepayresult'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable so its fields can still be cleared after
    // this.target is reset.
    CateringOfflinePayResultActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so activity code must not
    // read these fields after unbind.
    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
    target.imgCateringVerifpayresultResult = null;
    target.tvCateringVerifpayresultResult = null;
    target.tvCateringOfflinepayResultTotalmoney = null;
    target.llCateringVerifpayresultResult = null;
    target.tvCateringPayresultTag1 = null;
    target.tvCateringPayresultTagresult1 = null;
    target.tvCateringPayresultTag2 = null;
    target.tvCateringPayresultTagresult2 = null;
    target.tvCateringPayresultTag3 = null;
    target.tvCateringPayresultTagresult3 = null;
    target.tvCateringPayresultTag4 = null;
    target.tvCateringPayresultTagresult4 = null;
    target.tvCateringPayresultTag5 = null;
    target.tvCateringPayresultTagresult5 = null;
    target.tvCateringPayresultTag6 = null;
    target.tvCateringPayresultTagresult6 = null;
    target.llCateringVerifpayresultContent = null;
    target.rvCateringOfflinepayresult = null;
    target.srlCateringOfflinepayresult = null;

    // The base class clears its own bindings last, the reverse of the constructor, where it bound
    // first.
    super.unbind();
  }
}
