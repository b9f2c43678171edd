/*
 * Looks up WebViewActivity's web view, progress bar and title text in a view tree and writes them
 * into the activity's fields; unbind later sets them back to null. A binding object may be unbound
 * only once.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

/**
 * Binds WebViewActivity's web view, progress bar and the toolbar's right button. None takes a
 * bound click.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no view given, the lookup searches the activity's whole window, so the content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressbar = null;
    target.tv_top = null;
  }
}
