/*
 * Looks up each view that the activity exposes inside the given source view, assigns it to the
 * activity's fields, and sets those fields back to null on unbind. The superclass binding runs
 * first on construction and last on unbind, so its own fields are set before these ones and
 * cleared after them.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class GatherBeeMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GatherBeeMoneyActivity target;

    @UiThread
    public GatherBeeMoneyActivity_ViewBinding(GatherBeeMoneyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: Butter Knife's Utils throws if the id is missing from the
        // source view or the view is not of the named class. The quoted string names the field in
        // that error message.
        target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", ImageView.class);
        target.tet_mingxi_actionbar = Utils.findRequiredViewAsType(source, R.id.tet_mingxi_actionbar, "field 'tet_mingxi_actionbar'", TextView.class);
        target.tet_beemoney = Utils.findRequiredViewAsType(source, R.id.tet_beemoney, "field 'tet_beemoney'", TextView.class);
        target.mTextWithDraw = Utils.findRequiredViewAsType(source, R.id.text_withdrawn, "field 'mTextWithDraw'", TextView.class);
        target.mTextUnWithDraw = Utils.findRequiredViewAsType(source, R.id.text_un_withdraw, "field 'mTextUnWithDraw'", TextView.class);
        target.rel_tixian = Utils.findRequiredViewAsType(source, R.id.rel_tixian, "field 'rel_tixian'", LinearLayout.class);
        target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        GatherBeeMoneyActivity target = this.target;
        // Because the first unbind already cleared target, a second unbind on the same binding
        // throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back_left_finish = null;
        target.tet_mingxi_actionbar = null;
        target.tet_beemoney = null;
        target.mTextWithDraw = null;
        target.mTextUnWithDraw = null;
        target.rel_tixian = null;
        target.rel_finish = null;
        target.mConvenientBanner = null;

        super.unbind();
    }
}
