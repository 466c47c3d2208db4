/*
 * Binds each view field of CateringAddAddressActivity to its view in the given root and clears
 * them again later. The constructor runs the parent binding first, then looks up every id from the
 * layout and casts the view to the field's type. unbind reverses this and may be called only once.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringAddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so that unbind can reach the activity; setting it to null on unbind marks the binding
     * as released.
     */
    private CateringAddAddressActivity target;

    @UiThread
    public CateringAddAddressActivity_ViewBinding(CateringAddAddressActivity target, View source) {
        // The parent's fields are assigned first, before any of these.
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here with a
        // message naming the field, so the layout ids must stay in step with the activity's
        // @BindView annotations.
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
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
        target.butTy = Utils.findRequiredViewAsType(source, R.id.but_ty, "field 'butTy'", RadioButton.class);
        target.butGj = Utils.findRequiredViewAsType(source, R.id.but_gj, "field 'butGj'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.mobileEdt = Utils.findRequiredViewAsType(source, R.id.mobileEdt, "field 'mobileEdt'", EditText.class);
        target.regionTv = Utils.findRequiredViewAsType(source, R.id.regionTv, "field 'regionTv'", TextView.class);
        target.llCateringAddaddressAddresscontent = Utils.findRequiredViewAsType(source, R.id.ll_catering_addaddress_addresscontent, "field 'llCateringAddaddressAddresscontent'", LinearLayout.class);
        target.streetEdt = Utils.findRequiredViewAsType(source, R.id.streetEdt, "field 'streetEdt'", EditText.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        CateringAddAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // Every field bound in the constructor is nulled here, so the activity holds no view
        // references after unbind.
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
        target.nameEdt = null;
        target.butTy = null;
        target.butGj = null;
        target.radioGroup = null;
        target.mobileEdt = null;
        target.regionTv = null;
        target.llCateringAddaddressAddresscontent = null;
        target.streetEdt = null;
        target.saveBtn = null;

        // Parent bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
