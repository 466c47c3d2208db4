/*
 * Wires the activity's three @BindView fields to views in the given source view. The constructor
 * runs the base binding first and then looks each field up by id, and unbind later nulls the same
 * fields before releasing the base bindings.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChoiceRecommendGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChoiceRecommendGoodsActivity target;

    @UiThread
    public ChoiceRecommendGoodsActivity_ViewBinding(ChoiceRecommendGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type,
        // naming the field in its message.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tet_search = Utils.findRequiredViewAsType(source, R.id.tet_search, "field 'tet_search'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoiceRecommendGoodsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.viewPager = null;
        target.tet_search = null;

        super.unbind();
    }
}
