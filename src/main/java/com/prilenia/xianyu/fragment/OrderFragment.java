/*
 * Shows the signed-in user's orders web page in a WebView, building its view once and keeping it.
 * On creation it configures the WebView, registers a local broadcast receiver and loads list type
 * 1. Each broadcast reloads the page with the type from its extra, and onDestroy unregisters the
 * receiver. A progress bar shows while a page loads.
 */
package com.prilenia.xianyu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilenia.xianyu.BaseFragment;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.utils.LocalManageUtil;

/**
 * Orders tab: the signed-in user's orders web page. The local ACTION_NOTIFY_CHANGE_ORDER
 * broadcast switches it to the list in its "type" extra (1 bought, 0 exchanged).
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = mInflater.inflate(R.layout.fragment_webview, null);
            ButterKnife.bind(this, mView);
            initToolbar();
            setTitle(R.string.order);
            initWebView();
            // The receiver is registered once, with the view, and unregistered in onDestroy, so it
            // stays active for the fragment's whole life.
            LocalBroadcastManager.getInstance(act).registerReceiver(receiver, new IntentFilter("com.meijaing.xianyu.ACTION_NOTIFY_CHANGE_ORDER"));
            load(1);
        }
        return mView;
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns pixels, truncated to int for the default font size.
        webSettings.setDefaultFontSize((int) getResources().getDimension(R.dimen.tv15));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Without the cache, each load fetches the page afresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is visible for any progress below 100 and hidden at 100.
                progressbar.setVisibility(newProgress != 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Loads the orders page on the given list. Without a signed-in user nothing is loaded.
     */
    private void load(int type) {
        UserBean userBean = MyApp.getInstance().getUserInfo();
        if (userBean == null) {
            return;
        }
        // For example, type 0 for user 42 in English loads
        // "<host>/order?type=0&userId=42&lang=en".
        mWebView.loadUrl(MyConstants.getH5HostUrl() + "/order?type=" + type + "&userId=" + userBean.id + "&lang=" + LocalManageUtil.getApiLanguage(act));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the extra is missing, the type defaults to 1, the bought list.
            load(intent.getIntExtra("type", 1));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(act).unregisterReceiver(receiver);
    }
}
