/*
 * Assigns and clears the seven view fields of Xy_jxListItemViewProvider2.ViewHolder for
 * ButterKnife: the goods image plus text views for issue number, goods name, winner nickname, join
 * count, lucky number and issue date. The constructor must run before the holder's fields are
 * read. unbind sets them back to null so the holder no longer keeps the views.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class Xy_jxListItemViewProvider2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the single allowed unbind call.
   */
  private Xy_jxListItemViewProvider2.ViewHolder target;

  @UiThread
  public Xy_jxListItemViewProvider2$ViewHolder_ViewBinding(Xy_jxListItemViewProvider2.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if its id is absent or its
    // view has another type.
    target.img_xylist_goods = Utils.findRequiredViewAsType(source, R.id.img_xylist_goods, "field 'img_xylist_goods'", SquareImageView.class);
    target.tv_issueNo = Utils.findRequiredViewAsType(source, R.id.tv_issueNo, "field 'tv_issueNo'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_winnerNickName = Utils.findRequiredViewAsType(source, R.id.tv_winnerNickName, "field 'tv_winnerNickName'", TextView.class);
    target.tv_joinCount = Utils.findRequiredViewAsType(source, R.id.tv_joinCount, "field 'tv_joinCount'", TextView.class);
    target.tv_luckyNum = Utils.findRequiredViewAsType(source, R.id.tv_luckyNum, "field 'tv_luckyNum'", TextView.class);
    target.tv_issueDate = Utils.findRequiredViewAsType(source, R.id.tv_issueDate, "field 'tv_issueDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xy_jxListItemViewProvider2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_xylist_goods = null;
    target.tv_issueNo = null;
    target.tv_goodsName = null;
    target.tv_winnerNickName = null;
    target.tv_joinCount = null;
    target.tv_luckyNum = null;
    target.tv_issueDate = null;
  }
}
