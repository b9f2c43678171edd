/*
 * Builds MainActivity under Robolectric against the stub server. It checks the tab row, the home
 * fragment's server-filled lists and where they lead, and the URL in the orders fragment's
 * WebView. Fragments are found by type in the support fragment manager. sendLocal sends a local
 * broadcast and idles the looper so the receiver has run before the asserts. Sign-in goes through
 * signIn, which stores the user directly on the app object.
 */
package com.prilenia.xianyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xianyu.activity.GoodsDetailActivity;
import com.prilenia.xianyu.activity.LoginActivity;
import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.fragment.MainFragment;
import com.prilenia.xianyu.fragment.OrderFragment;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The start and its tabs, the home tab and the orders tab. */
public class MainActivityTest extends AppTest {

    /**
     * Returns the first fragment of the type; it fails if the pager hasn't created that fragment.
     */
    private static View fragmentView(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not created");
    }

    private static String webUrl(MainActivity activity) {
        // The URL that the shadow last saw loaded into the orders WebView, or null if nothing was
        // loaded.
        return shadowOf((WebView) fragmentView(activity, OrderFragment.class).findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static void sendLocal(MainActivity activity, String action, String key, int value) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action).putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only looks at attached children, so the item must already be laid out on screen.
     */
    private static View itemTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void startShowsFourTabsThatTapsAndBroadcastsSelect() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's first child holds one view per tab, and each tab's second child is its
        // title.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
        int[] titles = {R.string.home, R.string.publish, R.string.order, R.string.mine};
        assertEquals(4, row.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(activity.getString(titles[i]), ((TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        assertEquals(0, pager.getCurrentItem());
        // Signed out, the mine tab opens sign-in and home stays selected.
        row.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(row.getChildAt(0).isSelected());

        signIn("13910000001");
        // Once signed in, tapping the orders tab selects page 2.
        row.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // This broadcast, carrying "position", selects that page and marks its tab as selected.
        sendLocal(activity, MainActivity.ACTION_NOTIFY_CHANGE_MAIN, "position", 3);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(row.getChildAt(3).isSelected());

        MainActivity.reStart(activity);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // reStart uses exactly NEW_TASK plus CLEAR_TASK, so the relaunch replaces the current
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void homeShowsServerContentAndTapsOpenPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragmentView(activity, MainFragment.class);
        RecyclerView top = home.findViewById(R.id.rlv_top);
        RecyclerView recommended = home.findViewById(R.id.rlv_1);
        RecyclerView newest = home.findViewById(R.id.rlv_2);
        RecyclerView hot = home.findViewById(R.id.rlv_3);
        ViewPager banners = home.findViewById(R.id.viewPlayer);
        MarqueeView notices = home.findViewById(R.id.mqv);
        // Waits until the banners, the notices and all four lists hold server data.
        waitFor(() -> banners.getAdapter() != null && notices.getChildCount() > 0 && top.getAdapter().getItemCount() > 0
                && recommended.getAdapter().getItemCount() > 0 && newest.getAdapter().getItemCount() > 0 && hot.getAdapter().getItemCount() > 0);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(3, notices.getChildCount());
        assertEquals("Publishing an item takes a review fee", ((TextView) notices.getChildAt(1)).getText().toString());
        assertEquals(3, top.getAdapter().getItemCount());
        // Measured 1080 px wide with unbounded height so the lists lay out their rows, which lets
        // itemTitled and findViewHolderForAdapterPosition find them.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        home.layout(0, 0, 1080, home.getMeasuredHeight());

        ShadowActivity shadow = shadowOf(activity);
        int[] taps = {R.id.tv_search, R.id.tv_more1, R.id.tv_more2, R.id.tv_more3, R.id.layout_more_all};
        String[] pages = {"/search?lang=en", "/goodsList?type=recommend&lang=en", "/goodsList?type=new&lang=en",
                "/goodsList?type=hot&lang=en", "/goodsList?type=all&lang=en"};
        // Each tap in taps[i] should open WebViewActivity at the H5 host followed by pages[i].
        for (int i = 0; i < taps.length; i++) {
            home.findViewById(taps[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadow.getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(MyConstants.getH5HostUrl() + pages[i], page.getStringExtra("url"));
        }
        // The category tile at position 1 is category 2, titled "Digital".
        top.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = shadow.getNextStartedActivity();
        assertEquals(MyConstants.getH5HostUrl() + "/goodsList?categoryId=2&lang=en", category.getStringExtra("url"));
        assertEquals("Digital", category.getStringExtra("title"));

        // The recommended list holds only seeded goods; items other tests publish join the others.
        View watch = itemTitled(recommended, "老式上海牌机械手表");
        // The watch has no video, so its icon is hidden; the camera's icon shows, and the price is
        // formatted with two decimals.
        assertEquals(View.GONE, watch.findViewById(R.id.iv_video_icon).getVisibility());
        assertEquals(View.VISIBLE, itemTitled(recommended, "二手单反相机套机").findViewById(R.id.iv_video_icon).getVisibility());
        assertEquals("¥860.00", ((TextView) watch.findViewById(R.id.tv_price)).getText().toString());
        watch.performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping an item opens its detail with the goods id, which is "2" for the watch.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void ordersTabLoadsTheUsersPageAndSwitchesOnBroadcast() {
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed out, the orders WebView loads nothing.
        assertNull(webUrl(signedOut));

        UserBean user = signIn("13910000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // %d stands for the order type, which starts at 1.
        String page = MyConstants.getH5HostUrl() + "/order?type=%d&userId=" + user.id + "&lang=en";
        assertEquals(String.format(page, 1), webUrl(activity));
        // A local broadcast with "type" switches the orders page to that type and reloads the
        // WebView.
        sendLocal(activity, "com.meijaing.xianyu.ACTION_NOTIFY_CHANGE_ORDER", "type", 0);
        assertEquals(String.format(page, 0), webUrl(activity));
        sendLocal(activity, "com.meijaing.xianyu.ACTION_NOTIFY_CHANGE_ORDER", "type", 1);
        assertEquals(String.format(page, 1), webUrl(activity));
    }
}
