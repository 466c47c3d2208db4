/*
 * Wires the views of the catering cloud map search screen into fields on its activity, and later
 * releases them. The constructor lets the base binding run first, then looks up each view by
 * resource id inside the given source view and assigns it to the matching activity field, cast to
 * that field's type. The unbind method reverses this: it drops the stored activity, nulls every
 * field it set, and then calls the base unbind. The stored activity reference is what tells unbind
 * whether it has already run.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringCloudMapSearchActivity_ViewBinding extends BaseActivity_ViewBinding{
    /**
     * Kept only so that unbind can reach the same target. It is set to null on the first unbind,
     * so a second call can detect that the bindings are already cleared.
     */
    private CateringCloudMapSearchActivity activity;

    /**
     * Must be called on the UI thread, as the annotation marks. All lookups are made inside
     * source, so that view must already hold the inflated layout.
     */
    @UiThread
    public CateringCloudMapSearchActivity_ViewBinding(CateringCloudMapSearchActivity target, View source) {
        // The base binding wires its own part of the activity before this subclass sets the fields
        // listed below.
        super(target, source);

        this.activity = target;

        // Each lookup finds the view by id and casts it to the given class. If the id is absent or
        // the type does not match, the library throws, and the message names the quoted field, for
        // example field 'tvTitle'.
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
        target.llCateringCloudmapsearchToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmapsearch_toolbar, "field 'llCateringCloudmapsearchToolbar'", LinearLayout.class);
        target.imgSousuoGray = Utils.findRequiredViewAsType(source, R.id.img_sousuo_gray, "field 'imgSousuoGray'", ImageView.class);
        target.edittextGray = Utils.findRequiredViewAsType(source, R.id.edittext_gray, "field 'edittextGray'", EditText.class);
        target.linearlayoutInputGray = Utils.findRequiredViewAsType(source, R.id.linearlayout_input_gray, "field 'linearlayoutInputGray'", LinearLayout.class);
        target.tvCateirngCloudmapsearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_cateirng_cloudmapsearch_cancel, "field 'tvCateirngCloudmapsearchCancel'", TextView.class);
        target.llCateringCloudmapsearchSearch = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmapsearch_search, "field 'llCateringCloudmapsearchSearch'", LinearLayout.class);
        // The field is a plain View, so the untyped lookup is used and no cast is needed.
        target.viewCateringCloudmapsearchLine = Utils.findRequiredView(source, R.id.view_catering_cloudmapsearch_line, "field 'viewCateringCloudmapsearchLine'");
        target.layNoDataNoset = Utils.findRequiredViewAsType(source, R.id.lay_no_data_noset, "field 'layNoDataNoset'", LinearLayout.class);
        // The layout element with this id must be a TagFlowLayout, or the typed lookup fails when
        // the binding is created.
        target.flCateringCloudmapsearchHot = Utils.findRequiredViewAsType(source, R.id.fl_catering_cloudmapsearch_hot, "field 'flCateringCloudmapsearchHot'", TagFlowLayout.class);
        target.llCateringCloudmapsearchHot = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmapsearch_hot, "field 'llCateringCloudmapsearchHot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CateringCloudMapSearchActivity target = this.activity;
        // The first unbind nulls the activity field, so any later call ends here with an exception
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Every field the constructor assigned is set back to null, so the activity no longer
        // holds references to the views.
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
        target.llCateringCloudmapsearchToolbar = null;
        target.imgSousuoGray = null;
        target.edittextGray = null;
        target.linearlayoutInputGray = null;
        target.tvCateirngCloudmapsearchCancel = null;
        target.llCateringCloudmapsearchSearch = null;
        target.viewCateringCloudmapsearchLine = null;
        target.layNoDataNoset = null;
        target.flCateringCloudmapsearchHot = null;
        target.llCateringCloudmapsearchHot = null;

        // The base unbind runs last, the reverse of the constructor, which called the base first.
        super.unbind();
    }
}
