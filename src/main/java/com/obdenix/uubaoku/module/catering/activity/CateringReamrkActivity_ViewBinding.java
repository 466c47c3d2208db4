/*
 * Connects the view fields of CateringReamrkActivity to the views with matching resource ids under
 * the given source view, and clears them on unbind. Construction runs the base binding first, then
 * requires every id, so a layout that lacks one or holds it under another widget type fails at
 * once. unbind may be called once, after construction: it clears the stored target first, so a
 * second call throws, then nulls each field and finally calls the base unbind.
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

public class CateringReamrkActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled; a null value means the bindings were already cleared.
     */
    private CateringReamrkActivity target;

    @UiThread
    public CateringReamrkActivity_ViewBinding(CateringReamrkActivity target, View source) {
        // The base binding runs before the subclass fields are assigned, and is unbound after them
        // in unbind.
        super(target, source);

        this.target = target;

        // These shared toolbar ids are also required by CateringPayResultActivity_ViewBinding, so
        // both layouts must provide them.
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
        target.llCateringRemarkToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_remark_toolbar, "field 'llCateringRemarkToolbar'", LinearLayout.class);
        // The note field must be an EditText, because the activity attaches a TextWatcher to it
        // and calls setSelection on it.
        target.etCateringRemark = Utils.findRequiredViewAsType(source, R.id.et_catering_remark, "field 'etCateringRemark'", EditText.class);
        target.tvCateringRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_catering_remark_size, "field 'tvCateringRemarkSize'", TextView.class);
        target.rlCateringRemarkContent = Utils.findRequiredViewAsType(source, R.id.rl_catering_remark_content, "field 'rlCateringRemarkContent'", RelativeLayout.class);
        // Cast to TagFlowLayout because the activity sets a TagAdapter and a tag click listener on
        // it.
        target.flCateringRemark = Utils.findRequiredViewAsType(source, R.id.fl_catering_remark, "field 'flCateringRemark'", TagFlowLayout.class);
        // Bound as a TextView although the field's name suggests a button; the activity only needs
        // setOnClickListener from it.
        target.btnCateringRemark = Utils.findRequiredViewAsType(source, R.id.btn_catering_remark, "field 'btnCateringRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        CateringReamrkActivity target = this.target;
        // Blocks a repeated unbind with an exception instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here so the activity no longer holds
        // its views after teardown.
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
        target.llCateringRemarkToolbar = null;
        target.etCateringRemark = null;
        target.tvCateringRemarkSize = null;
        target.rlCateringRemarkContent = null;
        target.flCateringRemark = null;
        target.btnCateringRemark = null;

        // Base bindings are released last, reversing the order of the constructor.
        super.unbind();
    }
}
