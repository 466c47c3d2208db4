/*
 * Wires AssistGoodsFragment's view fields to its inflated layout. The constructor looks up the
 * list, the empty-state layout and the publish button by id, and unbind clears them, then defers
 * to the base binding for shared views.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class AssistGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AssistGoodsFragment target;

  @UiThread
  public AssistGoodsFragment_ViewBinding(AssistGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.lay_nodata1 = Utils.findRequiredViewAsType(source, R.id.lay_nodata1, "field 'lay_nodata1'", LinearLayout.class);
    target.mBtnPublish = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtnPublish'", Button.class);
  }

  @Override
  public void unbind() {
    AssistGoodsFragment target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.lay_nodata1 = null;
    target.mBtnPublish = null;

    // The subclass fields are cleared first, then the base binding clears the fields it bound.
    super.unbind();
  }
}
