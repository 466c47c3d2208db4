/*
 * Connects the views of an activity's layout to that activity's fields, and later disconnects
 * them. The constructor calls the base binding, then resolves each id inside the given root view.
 * It writes plain View results for two ids, and typed widgets, including a RecyclerView and a
 * NestedScrollView, for the rest. unbind clears the target reference, nulls every field it bound
 * in the same order and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * Subclass of the base binding; the base handles its own fields, and this class handles only the
 * fields assigned in its constructor.
 */
public class CateringFoodDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind copies and clears it, so this reference doubles as the guard
   * against releasing twice.
   */
  private CateringFoodDetailActivity target;

  /**
   * Expected on the UI thread. All lookups are required, so a missing id throws
   * IllegalStateException partway through and leaves the later fields unassigned.
   */
  @UiThread
  public CateringFoodDetailActivity_ViewBinding(CateringFoodDetailActivity target, View source) {
    // Runs before the target is stored or any field here is set.
    super(target, source);
    this.target = target;

    // findRequiredView does no cast and returns a plain View, so this id may be any widget type;
    // only its presence is checked. The same holds for viewCateringFooddetailZhanwei2 further
    // down.
    target.viewCateringFooddetailZhanwei = Utils.findRequiredView(source, R.id.view_catering_fooddetail_zhanwei, "field 'viewCateringFooddetailZhanwei'");
    target.tvCateringFooddetailTotal = Utils.findRequiredViewAsType(source, R.id.tv_catering_fooddetail_total, "field 'tvCateringFooddetailTotal'", TextView.class);
    target.tvCateringFooddetailOldprice = Utils.findRequiredViewAsType(source, R.id.tv_catering_fooddetail_oldprice, "field 'tvCateringFooddetailOldprice'", TextView.class);
    target.tvCateringFooddetailExpresscost = Utils.findRequiredViewAsType(source, R.id.tv_catering_fooddetail_expresscost, "field 'tvCateringFooddetailExpresscost'", TextView.class);
    target.llCateringFooddetailTotal = Utils.findRequiredViewAsType(source, R.id.ll_catering_fooddetail_total, "field 'llCateringFooddetailTotal'", LinearLayout.class);
    target.tvFragmentFooddetailGopay = Utils.findRequiredViewAsType(source, R.id.tv_fragment_fooddetail_gopay, "field 'tvFragmentFooddetailGopay'", TextView.class);
    // Bound as LinearLayout despite the rl prefix. The layout must hold a LinearLayout or subclass
    // at this id, or the typed lookup fails with an exception naming this field.
    target.rlCateringFooddetailTotalinfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_fooddetail_totalinfo, "field 'rlCateringFooddetailTotalinfo'", LinearLayout.class);
    target.imgCateringShoppingcar = Utils.findRequiredViewAsType(source, R.id.img_catering_shoppingcar, "field 'imgCateringShoppingcar'", ImageView.class);
    target.tvCateringFooddetailCartsize = Utils.findRequiredViewAsType(source, R.id.tv_catering_fooddetail_cartsize, "field 'tvCateringFooddetailCartsize'", TextView.class);
    target.rlCateringFooddetailCart = Utils.findRequiredViewAsType(source, R.id.rl_catering_fooddetail_cart, "field 'rlCateringFooddetailCart'", RelativeLayout.class);
    target.imgCateringFooddetailGoodimg = Utils.findRequiredViewAsType(source, R.id.img_catering_fooddetail_goodimg, "field 'imgCateringFooddetailGoodimg'", ImageView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tetXiukeshopName = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopName, "field 'tetXiukeshopName'", TextView.class);
    target.tetXiukeshopAddress = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopAddress, "field 'tetXiukeshopAddress'", TextView.class);
    target.tetPhoneXiuke = Utils.findRequiredViewAsType(source, R.id.tet_phone_xiuke, "field 'tetPhoneXiuke'", TextView.class);
    target.tetBackXiuke = Utils.findRequiredViewAsType(source, R.id.tet_back_xiuke, "field 'tetBackXiuke'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tvCateringFooddetailGoodname = Utils.findRequiredViewAsType(source, R.id.tv_catering_fooddetail_goodname, "field 'tvCateringFooddetailGoodname'", TextView.class);
    target.tvCateringHaoping = Utils.findRequiredViewAsType(source, R.id.tv_catering_haoping, "field 'tvCateringHaoping'", TextView.class);
    target.buyPriceTvFront = Utils.findRequiredViewAsType(source, R.id.buyPriceTv_front, "field 'buyPriceTvFront'", TextView.class);
    target.buyPriceTvBack = Utils.findRequiredViewAsType(source, R.id.buyPriceTv_back, "field 'buyPriceTvBack'", TextView.class);
    target.layWei = Utils.findRequiredViewAsType(source, R.id.lay_wei, "field 'layWei'", LinearLayout.class);
    target.memberPriceTv = Utils.findRequiredViewAsType(source, R.id.memberPriceTv, "field 'memberPriceTv'", TextView.class);
    target.imgCateringFooddetailShare = Utils.findRequiredViewAsType(source, R.id.img_catering_fooddetail_share, "field 'imgCateringFooddetailShare'", ImageView.class);
    target.tvCateringGooddetailCart = Utils.findRequiredViewAsType(source, R.id.tv_catering_gooddetail_cart, "field 'tvCateringGooddetailCart'", TextView.class);
    target.tvFooddetailGoodDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_fooddetail_good_desc_title, "field 'tvFooddetailGoodDescTitle'", TextView.class);
    target.tvFooddetailGoodDescContent = Utils.findRequiredViewAsType(source, R.id.tv_fooddetail_good_desc_content, "field 'tvFooddetailGoodDescContent'", TextView.class);
    // Typed as the support-library RecyclerView imported above, so the layout must use that same
    // class at this id, not another RecyclerView class.
    target.rvFooddetailComment = Utils.findRequiredViewAsType(source, R.id.rv_fooddetail_comment, "field 'rvFooddetailComment'", RecyclerView.class);
    target.viewCateringFooddetailZhanwei2 = Utils.findRequiredView(source, R.id.view_catering_fooddetail_zhanwei2, "field 'viewCateringFooddetailZhanwei2'");
    target.relFenxiang = Utils.findRequiredViewAsType(source, R.id.rel_fenxiang, "field 'relFenxiang'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layDetailTop = Utils.findRequiredViewAsType(source, R.id.lay_detail_top, "field 'layDetailTop'", LinearLayout.class);
    // Typed as the support-library NestedScrollView; a plain ScrollView at this id would not pass
    // the type check.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // These last three fields use underscore names matching their ids. The quoted text must still
    // equal the Java field name, since that is what the error message reports.
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.img_refer = Utils.findRequiredViewAsType(source, R.id.img_refer, "field 'img_refer'", ImageView.class);
  }

  /**
   * Releases every reference taken in the constructor. It can be called once; afterwards the
   * target's fields are null and a repeat call throws.
   */
  @Override
  public void unbind() {
    CateringFoodDetailActivity target = this.target;
    // Guard against a second unbind, detected through the cleared target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, with the local copy still used to reach them.
    this.target = null;

    // Nulled in binding order, covering exactly the fields the constructor assigned.
    target.viewCateringFooddetailZhanwei = null;
    target.tvCateringFooddetailTotal = null;
    target.tvCateringFooddetailOldprice = null;
    target.tvCateringFooddetailExpresscost = null;
    target.llCateringFooddetailTotal = null;
    target.tvFragmentFooddetailGopay = null;
    target.rlCateringFooddetailTotalinfo = null;
    target.imgCateringShoppingcar = null;
    target.tvCateringFooddetailCartsize = null;
    target.rlCateringFooddetailCart = null;
    target.imgCateringFooddetailGoodimg = null;
    target.rel = null;
    target.tetXiukeshopName = null;
    target.tetXiukeshopAddress = null;
    target.tetPhoneXiuke = null;
    target.tetBackXiuke = null;
    target.lay = null;
    target.tvCateringFooddetailGoodname = null;
    target.tvCateringHaoping = null;
    target.buyPriceTvFront = null;
    target.buyPriceTvBack = null;
    target.layWei = null;
    target.memberPriceTv = null;
    target.imgCateringFooddetailShare = null;
    target.tvCateringGooddetailCart = null;
    target.tvFooddetailGoodDescTitle = null;
    target.tvFooddetailGoodDescContent = null;
    target.rvFooddetailComment = null;
    target.viewCateringFooddetailZhanwei2 = null;
    target.relFenxiang = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layDetailTop = null;
    target.scroll = null;
    target.rel_finish = null;
    target.ll_close = null;
    target.img_refer = null;

    // Base release comes last, mirroring the constructor, where the base bound first.
    super.unbind();
  }
}
