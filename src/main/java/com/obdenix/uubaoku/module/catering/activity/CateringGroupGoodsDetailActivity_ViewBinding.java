/*
 * Binds six views of a CateringGroupGoodsDetailActivity into its fields after the base activity
 * binding has run. unbind nulls those six fields, drops the activity reference and then calls the
 * base unbind; a second unbind throws because target is already null.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringGroupGoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CateringGroupGoodsDetailActivity target;

    @UiThread
    public CateringGroupGoodsDetailActivity_ViewBinding(CateringGroupGoodsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.bq_but_kt = Utils.findRequiredViewAsType(source, R.id.bq_but_kt, "field 'bq_but_kt'", LinearLayout.class);
        // Field and id names differ here: bq_only_buy comes from bq_but_only_buy, and
        // only_buy_price on the next line from tv_only_buy_price, so searching by id name alone
        // will not find these fields.
        target.bq_only_buy = Utils.findRequiredViewAsType(source, R.id.bq_but_only_buy, "field 'bq_only_buy'", LinearLayout.class);
        target.only_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_only_buy_price, "field 'only_buy_price'", TextView.class);
        target.tet_tuanPrice = Utils.findRequiredViewAsType(source, R.id.tet_tuanPrice, "field 'tet_tuanPrice'", TextView.class);
        target.tet_numAll = Utils.findRequiredViewAsType(source, R.id.tet_numAll, "field 'tet_numAll'", TextView.class);
        target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and checking it for null makes unbind work exactly once; the
        // order of the field clears below does not matter.
        CateringGroupGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bq_but_kt = null;
        target.bq_only_buy = null;
        target.only_buy_price = null;
        target.tet_tuanPrice = null;
        target.tet_numAll = null;
        target.rel_share_zanwei = null;

        super.unbind();
    }
}
