/*
 * Robolectric tests for the mine tab of MainActivity, the profile editor and the mobile change
 * screen. Each test signs a user in, drives the screens with clicks and typed text, and checks
 * both the views and what the server returns through DataRetrofit. The mine tab is reached by
 * broadcasting a tab change and then finding the MineFragment among the activity's fragments.
 * Asynchronous answers are awaited with waitFor, and clicks are followed by idling the main looper
 * so that nextStarted can read the intent they started.
 */
package com.prilenia.xianyu;

import static com.prilenia.xianyu.AccountTest.click;
import static com.prilenia.xianyu.AccountTest.nextStarted;
import static com.prilenia.xianyu.AccountTest.toast;
import static com.prilenia.xianyu.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xianyu.activity.ChangeMobileActivity;
import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.SettingActivity;
import com.prilenia.xianyu.activity.UserInfoActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.fragment.MineFragment;
import com.prilenia.xianyu.retrofit.DataRetrofit;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab, the profile and the mobile change.
 */
public class MineFragmentTest extends AppTest {

    /**
     * Reads a view's current text as a String, so that assertions compare plain strings and not
     * CharSequence spans.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View mineView(MainActivity main) {
        // Position 3 in the broadcast selects the mine tab; the fragment is looked up only after
        // the broadcast, and findFirst().get() throws if no MineFragment is attached.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainActivity.ACTION_NOTIFY_CHANGE_MAIN).putExtra("position", 3));
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    @Test
    public void mineTabShowsServerFiguresAndOpensEntries() {
        UserBean user = signIn("13930001301");
        // Collecting one item on the server first gives the collection count something to show,
        // checked below as "1 items".
        DataRetrofit.getService().collect(user.id, "1", "en").blockingFirst();
        // The stored user is made stale on purpose, so the assertions below can tell server
        // figures apart from local ones: the screen must show ¥100.00 and not the local 0, and the
        // stored nick_name must change from "stale" to the server's masked number.
        user.nick_name = "stale";
        user.balance = 0;
        MyApp.getInstance().setUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = mineView(main);
        // The balance text is the last thing to arrive, so waiting for it means the profile answer
        // has been applied before the other views are read.
        waitFor(() -> text(root, R.id.tv_money).equals("¥100.00"));
        assertEquals("139****1301", text(root, R.id.tv_name));
        assertEquals("0 items", text(root, R.id.tv_num_3));
        assertEquals("1 items", text(root, R.id.tv_num_4));
        assertEquals(View.GONE, root.findViewById(R.id.tv_num_1).getVisibility());
        // The refresh writes the server's user back into MyApp, replacing the "stale" name set
        // above.
        assertEquals("139****1301", MyApp.getInstance().getUserInfo().nick_name);

        // The two arrays are parallel: the entry at index i is the H5 page name that the view at
        // index i must open, for example ll_my_3 opens "mycollection".
        int[] ids = {R.id.ib_msg, R.id.ll_my_1, R.id.ll_my_2, R.id.ll_my_3, R.id.ll_my_4, R.id.ll_my_6, R.id.ll_my_7, R.id.ll_my_8, R.id.ll_my_9};
        String[] pages = {"message", "myChange", "myBuy", "mycollection", "myfavorites", "myaddress", "mybalance", "Guide", "simpleChat"};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            // Idling runs the click's posted work, so that the started intent is queued before
            // nextStarted reads it.
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // The expected URL is the H5 host, a slash, the page name, then the user id and
            // lang=en as query parameters.
            assertEquals(MyConstants.getH5HostUrl() + "/" + pages[i] + "?userId=" + user.id + "&lang=en", page.getStringExtra("url"));
        }
        int[] screens = {R.id.ib_setting, R.id.ll_my_5, R.id.iv_top};
        // Both ll_my_5 and iv_top lead to UserInfoActivity, so the class array repeats it.
        Class<?>[] classes = {SettingActivity.class, UserInfoActivity.class, UserInfoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            root.findViewById(screens[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(classes[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void refusedRefreshKeepsTheStoredUser() {
        UserBean user = signIn("13930001302");
        Map<String, String> map = new HashMap<>();
        map.put("userID", user.id);
        // zhuxiao is called for this user before the tab opens, so the profile refresh that
        // follows does not get this user back.
        DataRetrofit.getService().zhuxiao(map).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = mineView(main);
        waitFor(() -> text(root, R.id.tv_money).equals("¥100.00"));
        // Waiting a full second gives a late refresh answer time to arrive before the assertions
        // check that the stored user and the shown name were left unchanged.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("139****1302", text(root, R.id.tv_name));
        assertEquals(user.id, MyApp.getInstance().getUserInfo().id);
    }

    @Test
    public void leavingBeforeTheProfileAnswersDropsTheAnswer() {
        signIn("13930001303");
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go to this hook; an answer arriving
        // after the activity is gone would land here.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            ((ViewPager) controller.get().findViewById(R.id.mViewPager)).setCurrentItem(3);
            controller.pause().stop().destroy();
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            // Resetting in finally keeps the collecting handler from leaking into later tests,
            // even when the body throws.
            RxJavaPlugins.reset();
        }
        // Comparing against an empty list makes a failure print the errors that were caught, not
        // just a count.
        assertEquals(new ArrayList<>(), errors);
    }

    @Test
    public void profileEditAndSave() {
        UserBean user = signIn("13930001401");
        UserInfoActivity act = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("139****1401", text(act.getWindow().getDecorView(), R.id.et_name));
        // An empty nickname must be refused first; the next step checks the email rule separately,
        // with a valid name typed.
        type(act, R.id.et_name, "");
        click(act, R.id.btn);
        assertEquals(act.getString(R.string.please_input_nick), toast());
        type(act, R.id.et_name, "Lin");
        type(act, R.id.et_email, "lin@mail");
        click(act, R.id.btn);
        assertEquals(act.getString(R.string.please_input_right_email), toast());
        // The server still holds the masked number, proving that neither refused save reached it.
        assertEquals("139****1401", DataRetrofit.getService().getUserInfo(user.id).blockingFirst().data.nick_name);

        type(act, R.id.et_email, "lin@example.com");
        type(act, R.id.et_cz, "010-5550123");
        click(act, R.id.btn);
        // The activity finishes only after a successful save, so waiting for isFinishing means the
        // toast and the stored user are final.
        waitFor(act::isFinishing);
        assertEquals(act.getString(R.string.suc_change), toast());
        UserBean stored = MyApp.getInstance().getUserInfo();
        assertEquals("Lin", stored.nick_name);
        assertEquals("lin@example.com", stored.email);
        assertEquals("010-5550123", stored.fax);
    }

    @Test
    public void changeMobileBySmsCode() {
        UserBean user = signIn("13930001402");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info, R.id.btn_change_mobile);
        Intent intent = nextStarted();
        assertEquals(ChangeMobileActivity.class.getName(), intent.getComponent().getClassName());
        ChangeMobileActivity act = Robolectric.buildActivity(ChangeMobileActivity.class, intent).setup().get();

        // Ten digits is one short of a valid number, so asking for a code is refused before any
        // request goes out.
        type(act, R.id.mobile, "1393000140");
        click(act, R.id.get_auth_code);
        assertEquals(act.getString(R.string.please_input_right_phoneNumber), toast());
        // This number is one the server reports as taken, and that answer comes back even with an
        // arbitrary code.
        type(act, R.id.mobile, "13800000001");
        type(act, R.id.auth_code, "1234");
        click(act, R.id.change_mobile_btn);
        waitFor(() -> "This number is already in use".equals(toast()));

        type(act, R.id.mobile, "13930001403");
        click(act, R.id.get_auth_code);
        // The code button disables itself once the request is sent, so this wait marks that an SMS
        // code now exists for the number.
        waitFor(() -> !act.findViewById(R.id.get_auth_code).isEnabled());
        String code = server.lastSmsCode("13930001403");
        // The wrong code is picked so that it can never equal the real one: "1111" if the server
        // issued "0000", and "0000" otherwise.
        type(act, R.id.auth_code, code.equals("0000") ? "1111" : "0000");
        click(act, R.id.change_mobile_btn);
        waitFor(() -> "Wrong verification code".equals(toast()));
        assertFalse(act.isFinishing());

        type(act, R.id.auth_code, code);
        click(act, R.id.change_mobile_btn);
        waitFor(act::isFinishing);
        assertEquals("13930001403", MyApp.getInstance().getUserInfo().mobile);
        // The new number must be both in the stored user and on the server.
        assertEquals("13930001403", DataRetrofit.getService().getUserInfo(user.id).blockingFirst().data.mobile);
    }
}
