/*
 * Connects SearchBossShopActivity's annotated view fields to the views found under a root view,
 * and clears those fields again on unbind. The constructor calls the base binding first, then
 * looks up each view by id and expected type. unbind nulls the fields and then lets the base class
 * clear its own bindings.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SearchBossShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchBossShopActivity target;

  @UiThread
  public SearchBossShopActivity_ViewBinding(SearchBossShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error message.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.edKerWord = Utils.findRequiredViewAsType(source, R.id.edKerWord, "field 'edKerWord'", EditText.class);
    target.butSearch = Utils.findRequiredViewAsType(source, R.id.butSearch, "field 'butSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBossShopActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.smartrefesh = null;
    target.lay_nodata = null;
    target.backImg = null;
    target.edKerWord = null;
    target.butSearch = null;

    super.unbind();
  }
}
