/*
 * Opens GoodsDetailActivity for stub-server goods ids and checks the header, the picture carousel
 * and viewer, the video cover, favouriting, the count sheet for the two order types, and sharing.
 * open waits until the header's stock text is filled in, because the detail is loaded from the
 * server off the main thread. The header is the first row of the rlv list and is reached through
 * head. Actions that need an account are tried first as a guest, where they start LoginActivity,
 * and then again after signIn has stored a user.
 */
package com.prilenia.xianyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.prilenia.xianyu.activity.GoodsDetailActivity;
import com.prilenia.xianyu.activity.LoginActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The goods detail, favourite, buy or exchange, share. */
public class GoodsDetailActivityTest extends AppTest {

    @Test
    public void picturesShowInCarouselAndDetailListAndOpenTheViewer() {
        // Stub item "1" has three pictures, a stock of 5 and no video, so the video layout is
        // hidden.
        GoodsDetailActivity activity = open("1");
        assertEquals("景德镇青花缠枝纹花瓶", text(head(activity, R.id.tv_name)));
        assertEquals("¥1280.00", text(head(activity, R.id.tv_price)));
        assertEquals("5", text(head(activity, R.id.tv_kucun)));
        assertEquals(View.GONE, head(activity, R.id.iv_video_view_layout).getVisibility());
        ViewPager pager = (ViewPager) head(activity, R.id.viewPlayer);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        assertEquals(3, rlv.getAdapter().getItemCount());

        // The carousel tags its current page "currentPage"; tapping it adds an ImageWatcher to the
        // window's decor view.
        click(pager.findViewWithTag("currentPage"));
        assertNotNull(watcher(activity));
        // The first back press only closes the viewer; the activity keeps running.
        activity.onBackPressed();
        assertNull(watcher(activity));
        assertFalse(activity.isFinishing());

        // Scrolls inside the wait loop because the row only gets a view holder after the looper
        // has run a layout pass.
        waitFor(() -> {
            rlv.scrollToPosition(2);
            return rlv.findViewHolderForAdapterPosition(2) != null;
        });
        // A picture in the detail list opens the same viewer; once it is closed, the next back
        // press finishes the activity.
        click(rlv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image));
        assertNotNull(watcher(activity));
        activity.onBackPressed();
        assertNull(watcher(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoGoodsShowsTheVideoCoverUntilPlay() {
        // Stub item "3" has a video, so the carousel is hidden and the cover shows a play icon
        // until play is tapped.
        GoodsDetailActivity activity = open("3");
        assertEquals(View.GONE, head(activity, R.id.viewPlayerView).getVisibility());
        assertEquals(View.VISIBLE, head(activity, R.id.iv_video_view_layout).getVisibility());
        assertEquals(View.VISIBLE, head(activity, R.id.iv_video_icon).getVisibility());
        assertEquals(View.GONE, head(activity, R.id.iv_video_view).getVisibility());
        click(head(activity, R.id.iv_video_play));
        assertEquals(View.VISIBLE, head(activity, R.id.iv_video_view).getVisibility());
        assertEquals(View.GONE, head(activity, R.id.iv_video_icon).getVisibility());
    }

    @Test
    public void favouriteRoundTripsWithTheServerAndNeedsSignIn() {
        GoodsDetailActivity guest = open("5");
        // As a guest, the favourite button opens sign-in instead.
        click(guest.findViewById(R.id.ll_fav));
        assertStarted(guest, LoginActivity.class);

        UserBean user = signIn("13920000001");
        // Opened again after sign-in so the detail is fetched for that user.
        GoodsDetailActivity activity = open("5");
        // This item's detail comes without a video_list, so its pictures show.
        assertEquals(View.VISIBLE, head(activity, R.id.viewPlayerView).getVisibility());
        TextView tvFav = activity.findViewById(R.id.tv_fav);
        assertEquals(activity.getString(R.string.favorite), text(tvFav));
        click(activity.findViewById(R.id.ll_fav));
        // The label only changes after the server answers; isCollect then confirms the state on
        // the server side, with 1 for a favourite and 0 otherwise.
        waitFor(() -> text(tvFav).equals(activity.getString(R.string.favorited)));
        assertEquals(1, isCollect(user, "5"));
        click(activity.findViewById(R.id.ll_fav));
        waitFor(() -> text(tvFav).equals(activity.getString(R.string.favorite)));
        assertEquals(0, isCollect(user, "5"));
    }

    @Test
    public void buySheetCountStaysWithinStockAndOneAndOpensTheOrderPage() {
        GoodsDetailActivity guest = open("2");
        click(guest.findViewById(R.id.btn_buy));
        assertStarted(guest, LoginActivity.class);

        UserBean user = signIn("13920000002");
        GoodsDetailActivity activity = open("2");
        // This button opens the count sheet whose submit leads to orderType=2.
        click(activity.findViewById(R.id.btn_zhihuan));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView count = sheet.findViewById(R.id.tv_count);
        // Minus at 1 stays at 1; three pluses from 1 stop at 2, because the count may not exceed
        // item 2's stock.
        click(sheet.findViewById(R.id.iv_jian));
        assertEquals("1", text(count));
        for (int i = 0; i < 3; i++) {
            click(sheet.findViewById(R.id.iv_jia));
        }
        assertEquals("2", text(count));
        click(sheet.findViewById(R.id.tv_submit));
        // Submitting closes the sheet and opens the order page with the chosen count.
        assertFalse(sheet.isShowing());
        // lang=en is the API language that getApiLanguage gives under the test's English default
        // locale.
        String prefix = MyConstants.getH5HostUrl() + "/subBuy?userId=" + user.id + "&lang=en&id=2";
        assertEquals(prefix + "&orderType=2&purchaseNum=2", assertStarted(activity, WebViewActivity.class).getStringExtra("url"));

        click(activity.findViewById(R.id.btn_buy));
        // The buy button's sheet starts again at 1, and its page uses orderType=1.
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("1", text(sheet.findViewById(R.id.tv_count)));
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals(prefix + "&orderType=1&purchaseNum=1", assertStarted(activity, WebViewActivity.class).getStringExtra("url"));

        // Publishes a new item through myAdd with a stock of 0, so buying it hits the stock check.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.id);
        map.put("title", "Sold out");
        map.put("price", "5");
        map.put("num", "0");
        GoodsDetailActivity soldOut = open(DataRetrofit.getService().myAdd(map).blockingFirst().data.goodsId);
        click(soldOut.findViewById(R.id.btn_buy));
        assertEquals(soldOut.getString(R.string.kucun_not_enough), ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the sheet dismissed earlier, which shows that no new sheet
        // was opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareNeedsSignInAndPermissionThenReachesTheShareStandIn() {
        GoodsDetailActivity guest = open("1");
        // Sharing is triggered through the toolbar's action_1 menu item.
        share(guest);
        assertStarted(guest, LoginActivity.class);

        // Signed in while the detail stays open.
        signIn("13920000003");
        // The same activity is reused, so the sign-in state must be read when share is tapped, not
        // when the screen opened.
        GoodsDetailActivity activity = guest;
        share(activity);
        // Without the permission, share only asks for READ_MEDIA_IMAGES, and the latest dialog has
        // no tv_1, so no share sheet was shown.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_1));

        // Once the permission is granted, the sheet appears; tv_1 closes it and hands off to the
        // WeChat SDK, which logs that WeChat is not installed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        share(activity);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.tv_1));
        assertFalse(sheet.isShowing());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("WEIXIN app is not installed")));
    }

    private static GoodsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The header exists and its stock text is filled only after the detail answer has been
        // bound.
        waitFor(() -> head(activity, R.id.tv_kucun) != null && text(head(activity, R.id.tv_kucun)).length() > 0);
        return activity;
    }

    /** A view of the detail header, the first row of the list. */
    private static View head(Activity activity, int id) {
        // null until the list has laid out its first row, which open's wait relies on.
        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(R.id.rlv)).findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView.findViewById(id);
    }

    private static ImageWatcher watcher(Activity activity) {
        // Only the decor view's direct children are searched, because that is where the viewer is
        // attached.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageWatcher) {
                return (ImageWatcher) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static void share(Activity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int isCollect(UserBean user, String id) {
        // Reads the favourite flag straight from the server, independently of the screen.
        return DataRetrofit.getService().getGoodsDetail(user.id, id, "en").blockingFirst().data.is_collect;
    }

    private static Intent assertStarted(Activity activity, Class<?> cls) {
        // Uses up the activity's next started intent and fails if it is for a different class.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
