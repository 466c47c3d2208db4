/*
 * Binds ArticleShopFragment's layout views to its fields and releases them. The constructor lets
 * the base binding run first. It then requires contentRv, refreshLayout and lay_no_data to exist
 * with the expected types and fails otherwise. unbind can run only once: it throws if the target
 * was already cleared, nulls the three fields, and finally clears the base bindings.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ArticleShopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ArticleShopFragment target;

  @UiThread
  public ArticleShopFragment_ViewBinding(ArticleShopFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lay_no_data = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'lay_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    // Setting refreshLayout to null is what the fragment's late network callbacks check to tell
    // that the view is gone.
    target.refreshLayout = null;
    target.lay_no_data = null;

    super.unbind();
  }
}
