/*
 * Binds the views of the hot-goods search screen into the fields of a SearchHotGoodsActivity, and
 * later clears them. The constructor first lets the base binding fill the inherited fields. It
 * then looks up each id in the given root view and stores the result in the matching field. unbind
 * reverses this: it nulls the fields and then hands off to the base unbind. The activity is held
 * in target only between these two calls, so each binding can be unbound once.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SearchHotGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private SearchHotGoodsActivity target;

    @UiThread
    public SearchHotGoodsActivity_ViewBinding(SearchHotGoodsActivity target, View source) {
        // The base binding runs first, so inherited fields are filled before this class's own
        // fields.
        super(target, source);
        this.target = target;

        // Each lookup by id in source is cast to the given class. ButterKnife's Utils throws if
        // the view is missing or of another type, and puts the quoted field name in the message,
        // so a layout without one of these ids fails here at bind time.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hotFlowLayout, "field 'hotFlowLayout'", TagFlowLayout.class);
        target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.historyFlowLayout, "field 'historyFlowLayout'", TagFlowLayout.class);
        target.butChange = Utils.findRequiredViewAsType(source, R.id.butChange, "field 'butChange'", TextView.class);
        target.butCleanHistory = Utils.findRequiredViewAsType(source, R.id.butCleanHistory, "field 'butCleanHistory'", TextView.class);
        target.edKerWord = Utils.findRequiredViewAsType(source, R.id.edKerWord, "field 'edKerWord'", EditText.class);
        target.mTextBaby = Utils.findRequiredViewAsType(source, R.id.text_baby, "field 'mTextBaby'", TextView.class);
        target.mTextShop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'mTextShop'", TextView.class);
        // The two indicators are stored as plain View, so no cast is made for them.
        target.mIndicatorBaby = Utils.findRequiredView(source, R.id.indicator_baby, "field 'mIndicatorBaby'");
        target.mIndicatorShop = Utils.findRequiredView(source, R.id.indicator_shop, "field 'mIndicatorShop'");
        target.butSearch = Utils.findRequiredViewAsType(source, R.id.butSearch, "field 'butSearch'", TextView.class);
        target.lay_name_line = Utils.findRequiredViewAsType(source, R.id.lay_name_line, "field 'lay_name_line'", LinearLayout.class);
        target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchHotGoodsActivity target = this.target;
        // A second unbind on the same binding fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.hotFlowLayout = null;
        target.historyFlowLayout = null;
        target.butChange = null;
        target.butCleanHistory = null;
        target.edKerWord = null;
        target.mTextBaby = null;
        target.mTextShop = null;
        target.mIndicatorBaby = null;
        target.mIndicatorShop = null;
        target.butSearch = null;
        target.lay_name_line = null;
        target.smartrefesh = null;

        // The base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
