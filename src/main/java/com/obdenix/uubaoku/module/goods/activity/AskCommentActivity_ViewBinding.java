/*
 * Connects AskCommentActivity's annotated fields to the views inside a source view, and routes
 * taps on the close control and the ask button to onViewClicked. The constructor looks up every
 * view once and casts each to its field type. It fails with the quoted field description if an id
 * is missing or the type differs. unbind clears all fields and listeners and can run only once: a
 * second call finds target null and throws.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.goods.view.MyRecyclerView;

public class AskCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AskCommentActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewTvAsk;

  /**
   * Same role for the close control; both references are nulled in unbind.
   */
  private View viewLlClose;

  @UiThread
  public AskCommentActivity_ViewBinding(final AskCommentActivity target, View source) {
    // The parent binding runs first, so any views it binds are in place before this class does its
    // own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    // A debouncing listener, so rapid repeat taps do not all reach onViewClicked. The view itself
    // is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MyRecyclerView.class);
    // Like ll_close, the ask button is both a field and a click source, so it is looked up once as
    // a plain View, then cast and kept.
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
    target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    viewTvAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAsk = Utils.findRequiredViewAsType(source, R.id.et_ask, "field 'etAsk'", EditText.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AskCommentActivity target = this.target;
    // Rejects a second unbind. Target is cleared just below, so this check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
    target.myRecyclerview = null;
    target.tvAsk = null;
    target.etAsk = null;
    target.smartrefreshlayout = null;
    target.lay = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
    viewTvAsk.setOnClickListener(null);
    viewTvAsk = null;

    // The parent clears its own bindings last, after this class has released everything it set.
    super.unbind();
  }
}
