/*
 * Shows a web page or an inline HTML snippet in a WebView and bridges it to native features
 * through a JavaScript object the page reaches as "jsAndroid". Intent extras read in onCreate
 * choose what loads (inline content wins over url), set the title and right button, and decide how
 * the toolbar arrow and onBackPressed leave the screen. Page file uploads go through a storage
 * permission request, the gallery picker, JPEG compression and a content or file Uri passed back
 * to the page's pending callback in onActivityResult. Alipay calls run on worker threads and post
 * their result maps to mHandler, while WeChat outcomes are read from a response stored on MyApp
 * when onResume runs. The fields payType, faildId and authType are set by the bridge and read
 * later to build the success or failure page that the next instance of this activity opens.
 */
package com.prilenia.xianyu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.AuthAlipayBean;
import com.prilenia.xianyu.bean.PayBean;
import com.prilenia.xianyu.bean.PayResult;
import com.prilenia.xianyu.bean.WebBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AppManager;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;
import com.prilenia.xianyu.utils.WxUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields here are shared by three callers: lifecycle and WebView callbacks on the UI thread, the
 * JavaScriptObject bridge methods that WebView calls on its own background thread, and the worker
 * threads that post to mHandler.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Request code for the legacy single-Uri chooser path. It shares the value 1 with
     * SDK_PAY_FLAG, but request codes and Handler message codes are matched in separate switches,
     * so they never meet.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    /**
     * Android5.0以上专用的图片选择回调
     */
    public static final int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;

    /**
     * Pending callback from openFileChooser. It stays set while a pick is in flight, and any
     * further openFileChooser request is dropped until onActivityResult delivers a Uri and clears
     * it.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. Each new request replaces it. onActivityResult
     * answers it with a one-element array, or an empty array when nothing usable came back, and
     * then clears it.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Handler message code for an Alipay payment result map, posted from the payAli worker thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Handler message code for an Alipay authorization result map, posted from the authAlipay
     * worker thread.
     */
    private static final int SDK_ALI_AUTH_FLAG = 2;
    /**
     * Handler message code for a WeChat authorization code wrapped in a map by onResume.
     */
    private static final int SDK_WECHAT_AUTH_FLAG = 3;
    /**
     * Request code for child screens opened by appPush and appLink. When a child returns result
     * code 100 with isRefresh true, onActivityResult reloads url in this page.
     */
    private static final int TIAOZHUAN_CODE = 3;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_top)
    TextView tv_top;

    /**
     * Initial page address. Besides being loaded in onCreate, it is the one address outside the H5
     * host that shouldOverrideUrlLoading still keeps in the WebView, and it is what a refresh
     * reloads.
     */
    private String url;
    private String title;
    private String rightBtn;//右侧文字按钮
    /**
     * Only "my", "myGoods" and "myReplacement" change navigation. Other values act like no value.
     */
    private String back;//后退处理
    /**
     * Set by appAuth: 1 starts Alipay authorization, 2 starts WeChat. Later it becomes the type
     * parameter of the authSuccess page.
     */
    private int authType;
    /**
     * Copied from the page's orderType in appPay. It picks which success or failure page is opened
     * after payment, in both mHandler and onResume.
     */
    private int payType;
    private boolean backisRefresh;//后退是否需要刷新
    /**
     * Folder for compressed upload images. It stays empty until the first selectImage call fills
     * it with the external storage path plus "/XianYu".
     */
    private String compressPath = "";
    /**
     * Holds the inline HTML extra at start. appAuth later overwrites it with the auth string, but
     * by then onCreate has already used it.
     */
    private String content;//自定义html内容
    /**
     * Order id from appPay. It is only appended to the payFail page used when payType is below 4.
     */
    private String faildId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // Each extra may be absent and read as null; backisRefresh defaults to false.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        rightBtn = getIntent().getStringExtra("rightBtn");
        back = getIntent().getStringExtra("back");
        content = getIntent().getStringExtra("content");
        backisRefresh = getIntent().getBooleanExtra("backisRefresh", false);
        KLog.d(url);
        // Captured here so the toolbar listeners below can build their target URLs when clicked.
        String h5HostUrl = MyConstants.getH5HostUrl();
        // The right button is shown only when text was passed. Whatever the text, a click opens
        // PublishActivity.
        if (!TextUtils.isEmpty(rightBtn)) {
            tv_top.setVisibility(View.VISIBLE);
            tv_top.setText(rightBtn);
            tv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(PublishActivity.class);
                }
            });
        }

        // backisRefresh takes priority over back. The arrow returns result 100 with
        // isRefresh=true, which a parent instance of this activity handles under TIAOZHUAN_CODE by
        // reloading its page.
        if (backisRefresh) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //Bundle数据
                    intent.putExtra("isRefresh", true);
                    setResult(100, intent);
                    finish();
                }
            });
        } else {
            // For an unrecognised or empty back value, the toolbar keeps the navigation listener
            // it already had.
            if (!TextUtils.isEmpty(back)) {
                if ("my".equals(back)) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes activities through AppManager, then asks the main screen by
                            // local broadcast to switch to position 3.
                            AppManager.getAppManager().finishAllActivityTop();
                            Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                            intent.putExtra("position", 3);
                            LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
                        }
                    });
                } else if ("myGoods".equals(back)) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishAllActivityTop();
                            Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                            intent.putExtra("position", 3);
                            LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
                            Intent intent0 = new Intent(WebViewActivity.this, WebViewActivity.class);
                            // Opens a fresh instance on the H5 host's myBuy page, for example host
                            // + "/myBuy?userId=42&lang=..." when the stored user id is 42. The
                            // user info must be loaded, or reading id fails.
                            intent0.putExtra("url", h5HostUrl + "/myBuy?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this));
                            intent0.putExtra("title", getString(R.string.mine_2));
                            startActivity(intent0);
                        }
                    });
                } else if ("myReplacement".equals(back)) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishAllActivityTop();
                            Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                            intent.putExtra("position", 3);
                            LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
                            Intent intent0 = new Intent(WebViewActivity.this, WebViewActivity.class);
                            // Same pattern as the myGoods branch, but it targets the myChange page
                            // and uses the mine_1 title.
                            intent0.putExtra("url", h5HostUrl + "/myChange?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this));
                            intent0.putExtra("title", getString(R.string.mine_1));
                            startActivity(intent0);
                        }
                    });
                }
            }
        }

        // Without a title the toolbar is hidden, but setTitle still runs with the null value.
        if (TextUtils.isEmpty(title)) {
            toolbar.setVisibility(View.GONE);
        }
        setTitle(title);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns pixels as a float, and the cast drops the fraction, so for example
        // 31.5 becomes a default font size of 31.
        webSettings.setDefaultFontSize((int) getResources().getDimension(R.dimen.tv15));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setSupportZoom(true);
        // Lets the page read file: URLs, which upload previews given as file Uris on older systems
        // need.
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);

        // DOM storage and the database are switched on so the page's localStorage and Web SQL
        // calls work.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // 打开网页时不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Long press stays enabled so the page can offer text selection and context actions.
        mWebView.setLongClickable(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link stays in this WebView when it has the H5 host's scheme, host and port, or
                // when it equals the initial url. Anything else goes to the system as ACTION_VIEW.
                // If no app can take it, the link is only logged, and returning true leaves the
                // current page as it was.
                if (isH5HostUrl(url) || TextUtils.equals(WebViewActivity.this.url, url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        KLog.d(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // A JavaScript alert() in the page blocks until result.confirm() runs. The dialog
                // cannot be cancelled, so OK is the only way out.
                AlertDialog.Builder b2 = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle("Alert")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                b2.setCancelable(false);
                b2.create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // confirm() in the page gets true from OK (result.confirm) or false from Cancel
                // (result.cancel).
                AlertDialog.Builder b2 = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle("Confirm")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                b2.create().show();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible at every progress value below 100 and is hidden only when
                // loading completes.
                if (newProgress != 100) {
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
            }

            // 旧版文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Not an override. Older WebView versions find this method by name and call it for
                // file inputs. When permission is denied, the page gets null, which means no file
                // was chosen.
                new RxPermissions(WebViewActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (mUploadMessage == null) {
                                        mUploadMessage = uploadMsg;
                                        selectImage(FILE_CHOOSER_RESULT_CODE);
                                    }

                                } else {
                                    uploadMsg.onReceiveValue(null);
                                }
                            }
                        });
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                // Returning true claims the request at once. The callback is answered later, from
                // onActivityResult or with null when permission is refused.
                new RxPermissions(WebViewActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    mUploadMessageForAndroid5 = uploadMsg;
                                    selectImage(FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);

                                } else {
                                    uploadMsg.onReceiveValue(null);
                                }
                            }
                        });
                return true;
            }
        });

        // Only the @JavascriptInterface methods of JavaScriptObject are callable from the page, as
        // window.jsAndroid.
        mWebView.addJavascriptInterface(new JavaScriptObject(), "jsAndroid");

        if (!TextUtils.isEmpty(content)) {
            // Wraps the inline content in a styled div whose images are stretched to full width.
            // With a null base URL the document has no real origin, so relative links and images
            // in content do not resolve.
            String html = "<html>" +
                    "<style>.divtest1 { line-height:1.5;letter-spacing:1.0px;text-align:justify;color:#333333;margin-right:15px;margin-left:15px;margin-top:15px;} .divtest1 img {  margin:auto;max-width:100%;min-width:100%;vertical-align:middle;}}</style>" +
                    "<div class=\"divtest1\">" + content+ "</div>" + "</html>";
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    private boolean isH5HostUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Uri host = Uri.parse(MyConstants.getH5HostUrl());
        Uri uri = Uri.parse(target);
        return host.getHost() != null
                && host.getHost().equalsIgnoreCase(uri.getHost())
                && host.getScheme() != null
                && host.getScheme().equalsIgnoreCase(uri.getScheme())
                && host.getPort() == uri.getPort();
    }

    /**
     * Returns the first matching query value or "". For "a?x=1&y=2" and name "y" it gives "2".
     * With no "?" in the URL, indexOf is -1 and the whole string is split as the query. replace
     * strips every "name=" in the pair, so "y=y=3" yields "3". A null url throws.
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.startsWith(name + "=")) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    private void selectImage(final int requestCode) {
        // The compression folder is picked on first use, so afterChosePic always has a
        // destination.
        if (TextUtils.isEmpty(compressPath)) {
            compressPath = Environment
                    .getExternalStorageDirectory().getPath() + "/XianYu";
        }

        // The gallery picker returns a single image Uri. The requestCode tells onActivityResult
        // which callback field to answer.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is also handed to UMShareAPI, so share and login flows started from this
        // screen get their results too.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // A cancelled pick comes back with a null intent, and afterChosePic then returns
                // null, which is passed to the page as no file.
                Uri resultUri = afterChosePic(intent);
                if (null == mUploadMessage) return;
                mUploadMessage.onReceiveValue(resultUri);
                // Clearing the field is what lets openFileChooser accept the next request.
                mUploadMessage = null;
                break;
            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
                Uri result = afterChosePic(intent);
                if (null == mUploadMessageForAndroid5) return;

                // A null result becomes an empty array, which tells the WebView the pick ended
                // with nothing selected.
                if (result != null) {
                    if (mUploadMessageForAndroid5 != null) {
                        mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                    }
                } else {
                    if (mUploadMessageForAndroid5 != null) {
                        mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
                    }
                }
                mUploadMessageForAndroid5 = null;
                break;
            case TIAOZHUAN_CODE:
                // Result code 100 comes from a child's appReturn or back-refresh path, and both
                // always attach an intent, so reading it is not null-checked. Any other result
                // code leaves the page as it is.
                if (resultCode == 100) {
                    boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
                    if (isRefresh)
                        mWebView.loadUrl(url);
                }
                break;
        }

    }


    /**
     * Resolves the picked Uri to a file path, compresses it into compressPath and returns a Uri
     * for the copy. A null intent or a path that cannot be resolved gives null.
     */
    private Uri afterChosePic(Intent data) {
        if (null == data) {
            return null;
        }
        String fileSrc = getRealFilePath(data.getData());
        if (fileSrc == null) {
            return null;
        }
        // The text after the last dot is used as the output file name. For "/DCIM/img.2.png" that
        // is "png". A path with no dot gives the whole path string. split never returns null, so
        // the null check always passes.
        String suffix = null;
        String[] suffixs = fileSrc.split("\\.");
        if (suffixs != null) {
            suffix = suffixs[suffixs.length - 1];
        }
        // Scales the image down to fit within 720x960 and writes a JPEG at quality 80. The format
        // is JPEG whatever the original file type was.
        File file = new CompressHelper.Builder(WebViewActivity.this)
                .setMaxWidth(720)  // 最大宽度720
                .setMaxHeight(960) // 最大高度960
                .setQuality(80)    // 压缩质量80
                .setFileName(suffix) // 设置文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(compressPath)
                .build()
                .compressToFile(new File(fileSrc));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                    WebViewActivity.this,
                    getApplicationContext().getPackageName()
                            + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Uris with no scheme or a file scheme give their path directly. Content Uris are looked up in
     * the media DATA column. Any other scheme, or a content Uri with no row, gives null.
     */
    public String getRealFilePath(final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                // Only the first row is read; a picked content Uri names one image.
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Url拦截判断
     */
    protected boolean shouldOverrideUrlByMJ(WebView view, String url) {
        // Exact match with the initial url is reloaded in place. Other http or https links are
        // consumed, and a toast appears when they contain "appAndroidFunction". Any other scheme
        // returns false.
        if (this.url.equals(url)) {
            view.loadUrl(url);
            return true;
        } else {
            /*************************在此拦截网页中的链接,并作处理操作************************************/
            if (url.startsWith("http://") || url.startsWith("https://")) {

                if (url.contains("appAndroidFunction")) {
                    Toast.makeText(this, "调用appAndroidFunction", Toast.LENGTH_SHORT).show();
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Each bridge method parses its JSON argument into a WebBean with Gson. Malformed JSON throws
     * JsonSyntaxException. A null argument parses to null, and the field reads that follow then
     * fail. These methods run on the WebView's bridge thread, not the UI thread.
     */
    private class JavaScriptObject {
        /**
         * JS调用android的方法
         */
        @JavascriptInterface
        public void appAuth(String action) {
            Log.d("appAuth action ", action);
            // content and authType are stored on the activity because mHandler reads authType
            // later to build the authSuccess URL. authType values other than 1 and 2 do nothing.
            WebBean webBean = new Gson().fromJson(action, WebBean.class);
            content = webBean.content;
            authType = webBean.authType;
            Log.d("appAuth", "" + content);

            if (authType == 1) {
                authAlipay(content);
            } else if (authType == 2) {
                authWechat(content);
            }

        }

        @JavascriptInterface
        public void appPush(String action) {
            String h5HostUrl = MyConstants.getH5HostUrl();
            WebBean webBean = new Gson().fromJson(action, WebBean.class);
            Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
            // webBean.url is appended to the H5 host, so the page passes a path such as
            // "/detail?id=1". Optional extras are added only when set, so the child falls back to
            // its own defaults.
            intent.putExtra("url", h5HostUrl + webBean.url);
            intent.putExtra("title", webBean.title);
            if (!TextUtils.isEmpty(webBean.rightBtn)) {
                intent.putExtra("rightBtn", webBean.rightBtn);
            }
            if (!TextUtils.isEmpty(webBean.back)) {
                intent.putExtra("back", webBean.back);
            }
            if (webBean.backisRefresh) {
                intent.putExtra("backisRefresh", webBean.backisRefresh);
            }

            // Started for result so that the child's appReturn or back-refresh can make this page
            // reload.
            WebViewActivity.this.startActivityForResult(intent, TIAOZHUAN_CODE);
        }

        @JavascriptInterface
        public void appPay(String action) {
            WebBean webBean = new Gson().fromJson(action, WebBean.class);
            // These are saved before the request because the payment result arrives later, on
            // mHandler or in onResume, and reads them then. A second appPay before the first
            // result comes back overwrites them.
            payType = webBean.orderType;
            faildId = webBean.id;
            getPay(webBean);
        }

        @JavascriptInterface
        public void appReturn(String action) {
            WebBean webBean = new Gson().fromJson(action, WebBean.class);

            Intent intent = new Intent();
            //Bundle数据
            intent.putExtra("isRefresh", webBean.isRefresh);
            // The parent reloads only when result 100 carries isRefresh=true. See
            // onActivityResult.
            WebViewActivity.this.setResult(100, intent);
            WebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void appShare(String action) {
            // The share request is parsed, but no action follows.
            WebBean webBean = new Gson().fromJson(action, WebBean.class);

        }

        @JavascriptInterface
        public void appLink(String action) {
            WebBean webBean = new Gson().fromJson(action, WebBean.class);

            // Dispatches on linkType. "index", "orderbuy" and "orderchange" close activities and
            // switch the main screen by broadcast; "goodsDetail" and "publish" open a child for
            // result. An unknown or null linkType does nothing.
            if ("index".equals(webBean.linkType)) {
                AppManager.getAppManager().finishAllActivityTop();
                Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                intent.putExtra("position", 0);
                LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
            } else if ("goodsDetail".equals(webBean.linkType)) {
                Intent intent = new Intent(WebViewActivity.this, GoodsDetailActivity.class);
                intent.putExtra("id", webBean.id);
                intent.putExtra("HideFootBar", webBean.HideFootBar);
                WebViewActivity.this.startActivityForResult(intent, TIAOZHUAN_CODE);
            } else if ("publish".equals(webBean.linkType)) {
                Intent intent = new Intent(WebViewActivity.this, PublishActivity.class);
                if (!TextUtils.isEmpty(webBean.id)) {
                    intent.putExtra("id", webBean.id);
                }
                WebViewActivity.this.startActivityForResult(intent, TIAOZHUAN_CODE);
            } else if ("orderbuy".equals(webBean.linkType)) {
                AppManager.getAppManager().finishAllActivityTop();
                Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                intent.putExtra("position", 2);
                LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);

                // After switching the main screen to position 2, a second broadcast passes type 1
                // here, and type 0 in the orderchange branch.
                Intent intent0 = new Intent("com.meijaing.xianyu.ACTION_NOTIFY_CHANGE_ORDER");
                intent0.putExtra("type", 1);
                LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent0);
            } else if ("orderchange".equals(webBean.linkType)) {
                AppManager.getAppManager().finishAllActivityTop();
                Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                intent.putExtra("position", 2);
                LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);

                Intent intent0 = new Intent("com.meijaing.xianyu.ACTION_NOTIFY_CHANGE_ORDER");
                intent0.putExtra("type", 0);
                LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent0);
            }
        }

        @JavascriptInterface
        public void appPhone(String action) {
            WebBean webBean = new Gson().fromJson(action, WebBean.class);
            // Dialing starts activities and may show UI, so it is posted from the bridge thread to
            // the UI thread.
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyUtils.callPhone2(WebViewActivity.this, webBean.phoneNumber);
                }
            });
        }

    }

    private void getPay(WebBean webBean) {
        // Fetches payment data on an io thread and handles it on the main thread. Only code 200
        // continues; any other code is dropped silently. A payType string of "1" goes to Alipay
        // with payUrl, and any other value goes to WeChat. This is the WebBean's payType, not the
        // activity field copied from orderType.
        DataRetrofit.getService().getPayInfo(webBean.payType, webBean.orderCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayBean bean) {
                        if (bean.code == 200) {
                            // 支付宝
                            if ("1".equals(webBean.payType)) {
                                payAli(bean.data.payUrl);
                            } else {//微信
                                payWx(bean.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network and parsing failures go to handleError, and no failure page is
                        // opened here.
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    final String authInfo = "";

    private void authWechat(String authInfo) {
        // Clearing the stored response first means onResume reacts only to the outcome of this
        // request, not to an earlier one. The authInfo argument is not used.
        MyApp.getInstance().setResp(null);
        WxUtil.getInstance(this).wxAuth();
    }


    /**
     * 支付宝授权
     *
     * @param authInfo
     */
    private void authAlipay(final String authInfo) {
        // authV2 blocks until the user finishes, so it runs on a new thread and sends its result
        // map to mHandler with SDK_ALI_AUTH_FLAG.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WebViewActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Log.d("authAlipay3", result.toString());
                Message msg = new Message();
                msg.what = SDK_ALI_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void payAli(final String payInfo) {
        // payV2 blocks too, so it also runs off the main thread and reports through mHandler with
        // SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WebViewActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * messages posted from the worker threads are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Intent intent;
            String h5UrlHost;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // On status "9000" this screen is finished and a payment success page opens.
                    // payType below 4 is passed through, for example 2 gives
                    // "/paySuccess?type=2&lang=...&userId=...". The values 4 to 8 map to fixed
                    // queries, and any other value leaves the URL empty.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        h5UrlHost = MyConstants.getH5HostUrl();
                        String paySuccessUrl = "";
                        if (payType < 4) {
                            paySuccessUrl = h5UrlHost + "/paySuccess?type=" + payType + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 4) {
                            paySuccessUrl = h5UrlHost + "/orderSuccess?type=1&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 5) {
                            paySuccessUrl = h5UrlHost + "/orderSuccess?type=1&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 6) {
                            paySuccessUrl = h5UrlHost + "/myorderSuccess?type=6&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 7) {
                            paySuccessUrl = h5UrlHost + "/myorderSuccess?type=7&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 8) {
                            paySuccessUrl = h5UrlHost + "/myorderSuccess?type=6&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        }

                        intent.putExtra("url", paySuccessUrl);
                        intent.putExtra("title", getString(R.string.pay));
                        WebViewActivity.this.startActivity(intent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        h5UrlHost = MyConstants.getH5HostUrl();
                        String payFailedUrl = "";
                        if (payType < 4) {
                            payFailedUrl = h5UrlHost + "/payFail?type=" + payType + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id + "&id=" + faildId;
                        } else if (payType == 4) {
                            payFailedUrl = h5UrlHost + "/orderFail?type=1&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 5) {
                            payFailedUrl = h5UrlHost + "/orderFail?type=1&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 6) {
                            payFailedUrl = h5UrlHost + "/myorderFail?type=7&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 7) {
                            payFailedUrl = h5UrlHost + "/myorderFail?type=7&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 8) {
                            payFailedUrl = h5UrlHost + "/myorderFail?type=7&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        }
                        intent.putExtra("url", payFailedUrl);
                        intent.putExtra("title", getString(R.string.pay));
                        WebViewActivity.this.startActivity(intent);

                    }
                    break;
                }
                case SDK_ALI_AUTH_FLAG: {
                    // Success finishes this screen and opens authSuccess with authType and the
                    // auth code from the result. Any other status only shows a toast and leaves
                    // the page open.
                    AuthAlipayBean authBean = new AuthAlipayBean((Map<String, String>) msg.obj);
                    String resultStatus = authBean.getResultStatus();
                    String resultInfo = authBean.getResult();
                    // 判断resultStatus 为9000则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        //1.导航到对应页面
                        intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        h5UrlHost = MyConstants.getH5HostUrl();
                        String authSuccessUrl = h5UrlHost + "/authSuccess?type=" + authType + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id + "&code=" + authBean.getAuthCode();
                        Log.d("authUrl", authSuccessUrl);
                        intent.putExtra("url", authSuccessUrl);
                        intent.putExtra("title", getString(R.string.auth));
                        WebViewActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(WebViewActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_WECHAT_AUTH_FLAG: {
                    // The map is built in onResume with the code from the WeChat response. An
                    // empty code does nothing. Otherwise the authSuccess page opens with that
                    // code.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String code = result.get("code");
                    Log.d("WXPayEntryCode", code);
                    if (!code.equals("")) {
                        finish();
                        //1.导航到对应页面
                        intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        h5UrlHost = MyConstants.getH5HostUrl();
                        String authSuccessUrl = h5UrlHost + "/authSuccess?type=" + authType + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id + "&code=" + code;
                        Log.d("authUrl", authSuccessUrl);
                        intent.putExtra("url", authSuccessUrl);
                        intent.putExtra("title", getString(R.string.auth));
                        WebViewActivity.this.startActivity(intent);
                    }
                    break;
                }
            }
        }
    };

    public void payWx(PayBean.PayData bean) {
        // The stored response is cleared before the pay call. The outcome comes back through MyApp
        // and is handled in onResume when this screen returns to the front.
        MyApp.getInstance().setResp(null);
        WxUtil.getInstance(WebViewActivity.this).wxPay(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeAllViews and destroy release the WebView. Setting the field to null makes the
        // guards in onPause and onResume skip it.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView == null) {
            return;
        }
        // Pauses the WebView's timers and media along with the activity.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();

            // The response is stored on MyApp outside this class, and this screen checks it
            // whenever it resumes. Every branch clears it, so each response is handled once.
            // errCode 0 finishes this screen. Type 1 is treated as authorization and sent on to
            // mHandler; any other type opens a payment success page with the same payType mapping
            // as mHandler.
            BaseResp resp = MyApp.getInstance().getResp();
            if (resp != null) {
                if (resp.errCode == 0) {
                    MyApp.getInstance().setResp(null);
                    finish();
                    Intent intent;
                    String h5HostUrl;
                    // 类型1为微信授权回调
                    if (resp.getType() == 1) {
                        // The cast holds because type 1 responses are handled as SendAuth
                        // responses.
                        String code = ((SendAuth.Resp) resp).code;
                        Log.d("WXPayEntryCode", code);
                        Map<String, String> result = new HashMap<>();
                        result.put("code", code);
                        Message msg = new Message();
                        msg.what = SDK_WECHAT_AUTH_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {

                        //1.导航到对应页面
                        intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        h5HostUrl = MyConstants.getH5HostUrl();
                        String paySuccessUrl = "";
                        if (payType < 4) {
                            paySuccessUrl = h5HostUrl + "/paySuccess?type=" + payType + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;

                        } else if (payType == 4) {
                            paySuccessUrl = h5HostUrl + "/orderSuccess?type=1&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 5) {
                            paySuccessUrl = h5HostUrl + "/orderSuccess?type=1&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 6) {
                            paySuccessUrl = h5HostUrl + "/myorderSuccess?type=6&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 7) {
                            paySuccessUrl = h5HostUrl + "/myorderSuccess?type=7&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                        } else if (payType == 8) {
                            paySuccessUrl = h5HostUrl + "/myorderSuccess?type=6&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;

                        }
                        intent.putExtra("url", paySuccessUrl);
                        intent.putExtra("title", getString(R.string.pay));
                        WebViewActivity.this.startActivity(intent);
                    }

                } else if (resp.getType() == 1) {
                    // 微信授权未成功
                    MyApp.getInstance().setResp(null);
                    Toast.makeText(WebViewActivity.this, R.string.auth_fail, Toast.LENGTH_SHORT).show();
                } else {
                    MyApp.getInstance().setResp(null);
                    Intent intent;
                    String h5HostUrl;
                    //1.导航到对应页面
                    intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    h5HostUrl = MyConstants.getH5HostUrl();
                    String payFailedUrl = "";
                    if (payType < 4) {
                        payFailedUrl = h5HostUrl + "/payFail?type=" + payType + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id + "&id=" + faildId;
                    } else if (payType == 4) {
                        payFailedUrl = h5HostUrl + "/orderFail?type=1&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                    } else if (payType == 5) {
                        payFailedUrl = h5HostUrl + "/orderFail?type=1&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                    } else if (payType == 6) {
                        payFailedUrl = h5HostUrl + "/myorderFail?type=7&status=0" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                    } else if (payType == 7) {
                        payFailedUrl = h5HostUrl + "/myorderFail?type=7&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;
                    } else if (payType == 8) {
                        payFailedUrl = h5HostUrl + "/myorderFail?type=7&status=1" + "&lang=" + LocalManageUtil.getApiLanguage(WebViewActivity.this) + "&userId=" + MyApp.getInstance().getUserInfo().id;

                    }
                    intent.putExtra("url", payFailedUrl);
                    intent.putExtra("title", getString(R.string.pay));
                    WebViewActivity.this.startActivity(intent);
                }

            }
        }
    }

    /**
     * Order of precedence: WebView history first, then the refresh result, then the back value,
     * and finally the default back behaviour. The toolbar arrow set in onCreate skips the WebView
     * history step.
     */
    @Override
    public void onBackPressed() {
        String h5HostUrl = MyConstants.getH5HostUrl();

        //1.webview是否可后退
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            //2.返回按钮是否刷新
            if (backisRefresh) {
                Intent intent = new Intent();
                //Bundle数据
                intent.putExtra("isRefresh", true);
                setResult(100, intent);
                finish();
            } else {
                //3.验证后退操作
                if (!TextUtils.isEmpty(back)) {
                    if ("my".equals(back)) {
                        AppManager.getAppManager().finishAllActivityTop();
                        Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                        intent.putExtra("position", 3);
                        LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
                    } else if ("myGoods".equals(back)) {
                        AppManager.getAppManager().finishAllActivityTop();
                        Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                        intent.putExtra("position", 3);
                        LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
                        Intent intent0 = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent0.putExtra("url", h5HostUrl + "/myBuy?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(this));
                        intent0.putExtra("title", getString(R.string.mine_2));
                        startActivity(intent0);
                    } else if ("myReplacement".equals(back)) {
                        AppManager.getAppManager().finishAllActivityTop();
                        Intent intent = new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN);
                        intent.putExtra("position", 3);
                        LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(intent);
                        Intent intent0 = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent0.putExtra("url", h5HostUrl + "/myChange?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(this));
                        intent0.putExtra("title", getString(R.string.mine_1));
                        startActivity(intent0);
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            }

        }

    }

}
