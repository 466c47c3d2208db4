/*
 * Links the four @BindView fields of WebViewActivity to views in the inflated layout after the
 * base class binds its own fields, and clears them again on unbind.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type, using the quoted field name in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
    target.tet_start_wechat = Utils.findRequiredViewAsType(source, R.id.tet_start_wechat, "field 'tet_start_wechat'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.lay_nodata = null;
    target.tet_start_wechat = null;
    target.progressBar = null;

    // The base fields are released only after this class's fields are nulled.
    super.unbind();
  }
}
