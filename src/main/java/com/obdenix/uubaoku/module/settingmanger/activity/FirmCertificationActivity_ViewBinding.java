/*
 * Binds the activity's views for ButterKnife. The constructor looks up each view in source by id
 * and stores it in the matching activity field, and the superclass handles the fields it declares.
 * unbind clears those fields once and then lets the superclass do the same.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class FirmCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FirmCertificationActivity target;

    @UiThread
    public FirmCertificationActivity_ViewBinding(FirmCertificationActivity target, View source) {
        super(target, source);

        this.target = target;

        // The quoted "field '...'" strings are only used in error messages when a lookup fails.
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
        target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realNameTv, "field 'realNameTv'", EditText.class);
        target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt, "field 'cardEdt'", EditText.class);
        target.edit_yyzz = Utils.findRequiredViewAsType(source, R.id.edit_yyzz, "field 'edit_yyzz'", EditText.class);
        target.img1Iv = Utils.findRequiredViewAsType(source, R.id.img1Iv, "field 'img1Iv'", ImageView.class);
        target.img2Iv = Utils.findRequiredViewAsType(source, R.id.img2Iv, "field 'img2Iv'", ImageView.class);
        // The img3Iv field is bound to R.id.idCardImg3Iv, the same id as its @BindView annotation.
        target.img3Iv = Utils.findRequiredViewAsType(source, R.id.idCardImg3Iv,"field 'img3Iv'",ImageView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
        target.ll_close = Utils.findRequiredViewAsType(source,R.id.ll_close,"field 'll_close'",LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'",TextView.class);
        target.img_delete1 = Utils.findRequiredViewAsType(source,R.id.img_delete1,"field 'img_delete1'",ImageView.class);
        target.img_delete2 = Utils.findRequiredViewAsType(source,R.id.img_delete2,"field 'img_delete2'",ImageView.class);
        target.img_delete3 = Utils.findRequiredViewAsType(source,R.id.img_delete3,"field 'img_delete3'",ImageView.class);
    }

    @Override
    public void unbind() {
        FirmCertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay = null;
        target.realNameTv = null;
        target.cardEdt = null;
        target.edit_yyzz = null;
        target.img1Iv = null;
        target.img2Iv = null;
        target.img3Iv = null;
        target.saveBtn = null;
        target.ll_close = null;
        target.tv_title = null;
        target.img_delete1 = null;
        target.img_delete2 = null;
        target.img_delete3 = null;

        super.unbind();
    }
}
