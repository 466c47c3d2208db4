/*
 * Connects CateringVerifPayResultActivity to its layout. The constructor looks up every view field
 * by id and stores it on the activity, and unbind releases the same fields again. The constructor
 * first hands the same target and root view to BaseActivity_ViewBinding, and unbind clears this
 * class's fields before it calls the base unbind. unbind may run only once per binding; a second
 * call throws. The two field lists must stay in step with the @BindView fields of the activity: a
 * field bound here but never cleared stays referenced, and a @BindView field missing here is never
 * set.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * Extends the base binding so that fields declared in BaseActivity are bound and released by the
 * parent, and only this activity's own fields are handled here.
 */
public class CateringVerifPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity while the binding is live; it is set to null in unbind, and that null is
     * what marks the binding as already cleared.
     */
    private CateringVerifPayResultActivity target;

    @UiThread
    public CateringVerifPayResultActivity_ViewBinding(CateringVerifPayResultActivity target, View source) {
        // The base class binds its own fields first, so those are set before any field below.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with a message built from the
        // quoted field description, if the id is not found under source or the view is not of the
        // given class. Any layout change that removes or retypes one of these ids therefore fails
        // while the screen opens.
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
        target.llCateringVerifpayresultResult = Utils.findRequiredViewAsType(source, R.id.ll_catering_verifpayresult_result, "field 'llCateringVerifpayresultResult'", LinearLayout.class);
        target.tvCateringVerifpayresultDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifpayresult_dianpuname, "field 'tvCateringVerifpayresultDianpuname'", TextView.class);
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
        // The two code images bound here are later resized by a posted runnable that casts their
        // layout params to LinearLayout.LayoutParams, so the layout must keep them inside a
        // LinearLayout.
        target.imgCateringVerifpayresultQrcode = Utils.findRequiredViewAsType(source, R.id.img_catering_verifpayresult_qrcode, "field 'imgCateringVerifpayresultQrcode'", ImageView.class);
        target.imgCateringVerifpayresultBarcode = Utils.findRequiredViewAsType(source, R.id.img_catering_verifpayresult_barcode, "field 'imgCateringVerifpayresultBarcode'", ImageView.class);
        target.cvCateringVerifpayresult = Utils.findRequiredViewAsType(source, R.id.cv_catering_verifpayresult, "field 'cvCateringVerifpayresult'", CardView.class);
        // The banner must be a ConvenientBanner, because the activity calls setPages, startTurning
        // and setOnItemClickListener on it once order details arrive.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.tvCateringPayresultTag7 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag7, "field 'tvCateringPayresultTag7'", TextView.class);
        target.tvCateringPayresultTagresult7 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult7, "field 'tvCateringPayresultTagresult7'", TextView.class);
        target.tvCateringPayresultTag8 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag8, "field 'tvCateringPayresultTag8'", TextView.class);
        target.tvCateringPayresultTagresult8 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult8, "field 'tvCateringPayresultTagresult8'", TextView.class);
        // Last binding; the activity's @BindView fields are all set once the constructor returns.
        target.tvCateringVerifpayresultTag = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifpayresult_tag, "field 'tvCateringVerifpayresultTag'", TextView.class);
    }

    /**
     * Releases every view reference so the activity no longer holds views after it is unbound.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the nulling below still has the
        // activity to work on.
        CateringVerifPayResultActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind each
        // binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so a failure partway through still counts as unbound.
        this.target = null;

        // Every field the constructor set is reset to null in the same order; a field added to the
        // constructor must be added here too.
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
        target.llCateringVerifpayresultResult = null;
        target.tvCateringVerifpayresultDianpuname = null;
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
        target.imgCateringVerifpayresultQrcode = null;
        target.imgCateringVerifpayresultBarcode = null;
        target.cvCateringVerifpayresult = null;
        target.banner = null;
        target.tvCateringPayresultTag7 = null;
        target.tvCateringPayresultTagresult7 = null;
        target.tvCateringPayresultTag8 = null;
        target.tvCateringPayresultTagresult8 = null;
        target.tvCateringVerifpayresultTag = null;

        // The base class clears its own fields last, mirroring the constructor, which bound the
        // base fields first.
        super.unbind();
    }
}
