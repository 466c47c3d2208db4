/*
 * Binds UpdateShopEghitTuActivity. The constructor resolves thirteen views from the source view
 * and writes them into the activity's camel-case fields; for example, R.id.img_sfz_zm goes into
 * imgSfzZm. unbind nulls all thirteen fields and then hands over to the base binding.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class UpdateShopEghitTuActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, which uses
     * null to detect a second call.
     */
    private UpdateShopEghitTuActivity target;

    /**
     * The base binding runs before these lookups. Each findRequiredViewAsType throws if the id is
     * absent or the view is not of the given class, and the error message names the field.
     */
    @UiThread
    public UpdateShopEghitTuActivity_ViewBinding(UpdateShopEghitTuActivity target, View source)
    {
        super(target, source);
        this.target = target;

        // The ids keep the layout's snake-case names while the fields use camel case; the quoted
        // string is only used in error messages.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.imgDpmm = Utils.findRequiredViewAsType(source, R.id.img_dpmm, "field 'imgDpmm'", ImageView.class);
        target.imgXslogo = Utils.findRequiredViewAsType(source, R.id.img_xslogo, "field 'imgXslogo'", ImageView.class);
        target.imgShengqianma = Utils.findRequiredViewAsType(source, R.id.img_shengqianma, "field 'imgShengqianma'", ImageView.class);
        target.imgDphj = Utils.findRequiredViewAsType(source, R.id.img_dphj, "field 'imgDphj'", ImageView.class);
        target.imgSfzZm = Utils.findRequiredViewAsType(source, R.id.img_sfz_zm, "field 'imgSfzZm'", ImageView.class);
        target.imgSfzFm = Utils.findRequiredViewAsType(source, R.id.img_sfz_fm, "field 'imgSfzFm'", ImageView.class);
        target.imgSfzSc = Utils.findRequiredViewAsType(source, R.id.img_sfz_sc, "field 'imgSfzSc'", ImageView.class);
        target.imgYinhangka = Utils.findRequiredViewAsType(source, R.id.img_yinhangka, "field 'imgYinhangka'", ImageView.class);
        target.laySeescanxieyi = Utils.findRequiredViewAsType(source, R.id.lay_seescanxieyi, "field 'laySeescanxieyi'", LinearLayout.class);
        target.tetShopxingzhi = Utils.findRequiredViewAsType(source, R.id.tet_shopxingzhi, "field 'tetShopxingzhi'", TextView.class);
        target.tetSave = Utils.findRequiredViewAsType(source, R.id.tet_save, "field 'tetSave'", TextView.class);
    }

    /**
     * Throws IllegalStateException on a second call because target is already null. Otherwise the
     * fields are nulled in the order they were bound, and then the base binding unbinds.
     */
    @Override
    public void unbind()
    {
        UpdateShopEghitTuActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.llClose = null;
        target.imgDpmm = null;
        target.imgXslogo = null;
        target.imgShengqianma = null;
        target.imgDphj = null;
        target.imgSfzZm = null;
        target.imgSfzFm = null;
        target.imgSfzSc = null;
        target.imgYinhangka = null;
        target.laySeescanxieyi = null;
        target.tetShopxingzhi = null;
        target.tetSave = null;

        super.unbind();
    }
}
