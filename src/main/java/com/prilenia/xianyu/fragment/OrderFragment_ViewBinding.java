/*
 * Binds OrderFragment's web view, root frame and progress bar from source into the fragment's
 * fields, with no click handling. unbind nulls those three fields again.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Throws IllegalStateException when any of the three ids is missing from source or has the
     * wrong view class.
     */
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.root = null;
        target.progressbar = null;
    }
}
