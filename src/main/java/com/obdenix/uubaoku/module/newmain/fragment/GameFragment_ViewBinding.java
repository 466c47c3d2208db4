/*
 * Fills the game fragment's six view fields from a root view after the base binding has run. On
 * unbind, it nulls them before handing over to the base unbind.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.newmain.view.CoverFlowView;

public class GameFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has a different
    // type, so a layout mismatch surfaces at bind time.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.gameMoney = Utils.findRequiredViewAsType(source, R.id.gameMoney, "field 'gameMoney'", TextView.class);
    target.upNum = Utils.findRequiredViewAsType(source, R.id.upNum, "field 'upNum'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.coverflow = Utils.findRequiredViewAsType(source, R.id.coverflow, "field 'coverflow'", CoverFlowView.class);
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.gameMoney = null;
    target.upNum = null;
    target.ranking = null;
    target.coverflow = null;

    super.unbind();
  }
}
