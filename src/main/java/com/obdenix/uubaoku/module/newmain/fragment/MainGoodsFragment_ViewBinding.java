/*
 * Connects MainGoodsFragment's three view fields to the views with matching ids in the inflated
 * layout, after the base binding runs. unbind nulls those fields, throws IllegalStateException on
 * a second call because target is already null, and then lets the base class clear its own
 * bindings.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MainGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainGoodsFragment target;

  @UiThread
  public MainGoodsFragment_ViewBinding(MainGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata1, "field 'lay_nodata'", LinearLayout.class);
    target.mBtnPublish = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtnPublish'", Button.class);
  }

  @Override
  public void unbind() {
    MainGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.lay_nodata = null;
    target.mBtnPublish = null;

    super.unbind();
  }
}
