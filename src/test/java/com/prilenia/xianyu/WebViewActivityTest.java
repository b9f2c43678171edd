/*
 * Tests WebViewActivity through its intent extras, through the jsAndroid object it registers on
 * the WebView, and through its WebViewClient and WebChromeClient, each called directly on the
 * Robolectric shadows. Bridge calls are invoked by reflection and followed by idling the main
 * looper, so work they post runs before the asserts. Started activities and results are read and
 * fed back through ShadowActivity. One test opens pages over a running MainActivity to check how
 * back targets and links move its ViewPager and its orders WebView.
 */
package com.prilenia.xianyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prilenia.xianyu.activity.GoodsDetailActivity;
import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.PublishActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.bean.PublishBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AppManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** WebViewActivity's pages, its jsAndroid bridge, back targets, right button and file chooser. */
public class WebViewActivityTest extends AppTest {

    /**
     * Extras come as key/value pairs; an odd count throws ArrayIndexOutOfBoundsException at
     * extras[i + 1].
     */
    private static WebViewActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** Calls a jsAndroid method as the page's script does. */
    private static void js(Activity activity, String method, String json) throws Exception {
        // Gets the object the activity registered under "jsAndroid". getMethod finds only public
        // methods that take one String.
        Object bridge = shadowOf(web(activity)).getJavascriptInterface("jsAndroid");
        Method m = bridge.getClass().getMethod(method, String.class);
        // Lets invoke reach the method even when the bridge's class itself is not public.
        m.setAccessible(true);
        m.invoke(bridge, json);
        // Runs whatever the bridge method posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks every ImageButton directly inside the toolbar; the navigation icon is one of them.
     */
    private static void navigateUp(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsUrlOrContentWithTitleRightButtonAndLinks() {
        String url = MyConstants.getH5HostUrl() + "/myBuy?userId=1&lang=en";
        // With rightBtn set, tv_top shows that text, and clicking it opens PublishActivity.
        WebViewActivity page = open("url", url, "title", "Purchases", "rightBtn", "Edit");
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        assertEquals("Purchases", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        TextView right = page.findViewById(R.id.tv_top);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("Edit", right.getText().toString());
        right.performClick();
        ShadowActivity shadow = shadowOf(page);
        assertEquals(PublishActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Links on the web host stay in the view; any other opens outside.
        String other = MyConstants.getH5HostUrl() + "/goodsList?type=hot";
        // The client is called directly: a URL on the H5 host becomes the view's last loaded URL.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), other);
        assertEquals(other, shadowOf(web(page)).getLastLoadedUrl());
        // A URL on any other host is handed out as an ACTION_VIEW intent instead.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "https://example.org/a");
        Intent outside = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/a", outside.getDataString());

        // With content instead of url, the toolbar is gone and nothing is loaded by URL. The HTML
        // is wrapped in a styled div and passed to loadDataWithBaseURL.
        WebViewActivity html = open("content", "<p>About us</p>");
        assertEquals(View.GONE, html.findViewById(R.id.toolbar).getVisibility());
        assertNull(shadowOf(web(html)).getLastLoadedUrl());
        assertTrue(shadowOf(web(html)).getLastLoadDataWithBaseURL().data.contains("color:#333333"));
        assertTrue(shadowOf(web(html)).getLastLoadDataWithBaseURL().data.contains("<div class=\"divtest1\"><p>About us</p></div>"));
    }

    @Test
    public void bridgePushesReturnsLinksAndDials() throws Exception {
        String url = MyConstants.getH5HostUrl() + "/myChange?userId=1&lang=en";
        WebViewActivity page = open("url", url, "title", "Exchanges");
        ShadowActivity shadow = shadowOf(page);
        // appPush resolves the relative url against the H5 host and starts a new page for result
        // with request code 3, passing back and backisRefresh along.
        js(page, "appPush", "{\"url\":\"/goodsInfo?id=2\",\"title\":\"Watch\",\"back\":\"my\",\"backisRefresh\":true}");
        ShadowActivity.IntentForResult pushed = shadow.getNextStartedActivityForResult();
        assertEquals(3, pushed.requestCode);
        assertEquals(MyConstants.getH5HostUrl() + "/goodsInfo?id=2", pushed.intent.getStringExtra("url"));
        assertEquals("my", pushed.intent.getStringExtra("back"));
        assertTrue(pushed.intent.getBooleanExtra("backisRefresh", false));

        // The pushed page's appReturn hands back isRefresh, and this page reloads.
        WebViewActivity child = Robolectric.buildActivity(WebViewActivity.class, pushed.intent).setup().get();
        // appReturn with isRefresh finishes the child with result code 100.
        js(child, "appReturn", "{\"isRefresh\":true}");
        assertTrue(child.isFinishing());
        assertEquals(100, shadowOf(child).getResultCode());
        // Loads another URL first, so the reload of the original url after the result can be seen.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), MyConstants.getH5HostUrl() + "/x");
        // Delivers the child's result to the parent, which then loads its url again.
        shadow.receiveResult(pushed.intent, 100, shadowOf(child).getResultIntent());
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());

        // appLink goodsDetail starts GoodsDetailActivity for result with the id and HideFootBar
        // flag; linkType publish starts PublishActivity instead.
        js(page, "appLink", "{\"linkType\":\"goodsDetail\",\"id\":\"2\",\"HideFootBar\":true}");
        Intent detail = shadow.getNextStartedActivityForResult().intent;
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("HideFootBar", false));
        js(page, "appLink", "{\"linkType\":\"publish\",\"id\":\"3\"}");
        Intent edit = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("3", edit.getStringExtra("id"));

        // appPhone opens the dialer with a tel: URI.
        js(page, "appPhone", "{\"phoneNumber\":\"4001234567\"}");
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void linksAndTheMyBackTargetReturnToMainTabs() throws Exception {
        // Empties the stack so the pages below reach this MainActivity.
        AppManager.getAppManager().finishAllActivity();
        UserBean user = signIn("13910000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        WebView orders = main.findViewById(R.id.webView);
        // Gives the orders view a known last URL, so the later assert sees only the load the
        // orderbuy link causes.
        orders.loadUrl("about:blank");

        // The "my" back target: going up finishes the page and turns the pager to item 3.
        WebViewActivity page = open("url", MyConstants.getH5HostUrl() + "/myBuy", "title", "Purchases", "back", "my");
        navigateUp(page);
        assertTrue(page.isFinishing());
        assertEquals(3, pager.getCurrentItem());

        // The goods back target goes to the mine tab and the purchases page, once tapped.
        WebViewActivity paid = open("url", MyConstants.getH5HostUrl() + "/paySuccess", "title", "Pay", "back", "myGoods");
        // Opening with myGoods starts nothing and keeps the page until up is tapped.
        assertNull(shadowOf(paid).getNextStartedActivity());
        assertFalse(paid.isFinishing());
        // Moving to item 0 first shows that the tap, not the opening, turns the pager.
        pager.setCurrentItem(0);
        navigateUp(paid);
        assertTrue(paid.isFinishing());
        assertEquals(3, pager.getCurrentItem());
        // After the tab switch the purchases page is opened with the user's id.
        assertEquals(MyConstants.getH5HostUrl() + "/myBuy?userId=" + user.id + "&lang=en", shadowOf(paid).getNextStartedActivity().getStringExtra("url"));

        WebViewActivity result = open("url", MyConstants.getH5HostUrl() + "/orderSuccess", "title", "Pay");
        // orderbuy finishes the page, turns the pager to item 2 and loads order?type=1 into the
        // orders view.
        js(result, "appLink", "{\"linkType\":\"orderbuy\"}");
        assertTrue(result.isFinishing());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(MyConstants.getH5HostUrl() + "/order?type=1&userId=" + user.id + "&lang=en", shadowOf(orders).getLastLoadedUrl());

        WebViewActivity home = open("url", MyConstants.getH5HostUrl() + "/paySuccess", "title", "Pay");
        // index finishes the page and turns to item 0; main stays.
        js(home, "appLink", "{\"linkType\":\"index\"}");
        assertTrue(home.isFinishing());
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
    }

    @Test
    public void unpaidAlipayOpensTheFailPageAndRefusedAuthSaysSo() throws Exception {
        UserBean user = signIn("13910000003");
        Map<String, String> goods = new HashMap<>();
        goods.put("userId", user.id);
        goods.put("title", "Lamp");
        goods.put("price", "12");
        goods.put("num", "1");
        goods.put("bannerImg", "[]");
        goods.put("imgList", "[]");
        // Publishing through the stub server gives a real goodsId and orderCode for the pay call.
        PublishBean published = DataRetrofit.getService().myAdd(goods).blockingFirst();

        WebViewActivity page = open("url", MyConstants.getH5HostUrl() + "/pay?id=" + published.data.goodsId, "title", "Pay");
        // payType "1" for an order that is never paid leads to the payFail page.
        js(page, "appPay", "{\"payType\":\"1\",\"orderCode\":\"" + published.data.orderCode + "\",\"orderType\":1,\"id\":\"" + published.data.goodsId + "\"}");
        ShadowActivity shadow = shadowOf(page);
        // getNextStartedActivity consumes the intent, so the polling lambda stores it in this
        // one-element array.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        Intent fail = started[0];
        // The fail URL carries type, lang, userId and id, in that order.
        assertEquals(MyConstants.getH5HostUrl() + "/payFail?type=1&lang=en&userId=" + user.id + "&id=" + published.data.goodsId, fail.getStringExtra("url"));
        assertEquals(page.getString(R.string.pay), fail.getStringExtra("title"));
        assertFalse(page.isFinishing());

        js(page, "appAuth", "{\"authType\":1,\"content\":\"app_id=2016000000000001\"}");
        // appAuth with authType 1 ends in a failure toast, which arrives asynchronously.
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));

        // A WeChat sign-in that comes back refused is no payment.
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The refused response is stored on the app; the page reads it on resume, starts nothing
        // and shows auth_fail.
        MyApp.getInstance().setResp(refused);
        page.onPause();
        page.onResume();
        assertNull(shadow.getNextStartedActivity());
        assertEquals(page.getString(R.string.auth_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileChooserHandsBackTheCompressedPictureOrNothing() throws Exception {
        // With storage granted, the chooser goes straight to the picker without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewActivity page = open("url", MyConstants.getH5HostUrl() + "/feedback", "title", "Feedback");
        List<Uri[]> chosen = new ArrayList<>();
        // Each delivery is appended, so the index is the call order; a null delivery is stored as
        // null.
        ValueCallback<Uri[]> callback = chosen::add;
        File picture = new File(page.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 1440×1920 picture; the one handed back is 720 wide, half the original.
            Bitmap.createBitmap(1440, 1920, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The chooser is opened with null FileChooserParams.
        shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), callback, null);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, chosen.get(0).length);
        Uri uri = chosen.get(0)[0];
        // The picture comes back through the app's FileProvider authority.
        assertEquals("com.prilenia.xianyu.fileprovider", uri.getAuthority());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads the image's bounds without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(page.getContentResolver().openInputStream(uri), null, size);
        assertEquals(720, size.outWidth);

        shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), callback, null);
        // A cancelled pick hands back an empty array, not null.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, chosen.get(1).length);

        // A picked item with no file path behind it hands back nothing.
        shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), callback, null);
        // An http URI has no file path, so an empty array comes back.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("https://example.org/shot.png")));
        assertEquals(0, chosen.get(2).length);

        // Storage refused: the page still hears back.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), callback, null);
        ShadowActivity.PermissionsRequest ask = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The fourth delivery is null rather than an empty array.
        assertEquals(4, chosen.size());
        assertNull(chosen.get(3));
    }
}
