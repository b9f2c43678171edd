/*
 * Robolectric tests of PayReviewActivity, which charges the review fee of an item published
 * through the API, and of the PaySuccessActivity and PayFailActivity screens it leads to. The
 * publish helper creates an unpaid review order on the server and open starts the pay screen with
 * it as the "data" extra. Each flow taps a pay method row, the protocol checkbox and the pay
 * button, then follows the next started intent into the result screen with next. Server balances
 * and pay records are read back through DataRetrofit to confirm what the app did.
 */
package com.prilenia.xianyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.PayFailActivity;
import com.prilenia.xianyu.activity.PayReviewActivity;
import com.prilenia.xianyu.activity.PaySuccessActivity;
import com.prilenia.xianyu.bean.PublishBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Paying the review fee of a published item, and the pay success and failure screens. */
public class PayReviewActivityTest extends AppTest {

    @Test
    public void balancePayOpensPaySuccessClearsThePublishFormAndGoesHome() {
        // Finishing every open activity first keeps screens left over from earlier tests out of
        // the go-home checks at the end.
        AppManager.getAppManager().finishAllActivity();
        UserBean user = signIn("13920000011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText title = main.findViewById(R.id.et_title);
        // Text typed into main's publish form lets the test see that a successful payment clears
        // that form.
        title.setText("Tea set");
        PayReviewActivity pay = open(publish(user));
        assertEquals("¥10.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        click(pay.findViewById(R.id.ll_mine));
        click(pay.findViewById(R.id.cb));
        click(pay.findViewById(R.id.btn));
        waitFor(pay::isFinishing);
        Activity success = next(pay, PaySuccessActivity.class);
        assertEquals("", title.getText().toString());
        // The ¥10.00 fee comes off the balance: the 100.00 a new user holds becomes 90.0.
        assertEquals(90.0, DataRetrofit.getService().getUserInfo(user.id).blockingFirst().data.balance, 0.001);

        click(success.findViewById(R.id.btn));
        // The success screen's button closes only itself; main stays open behind it.
        assertTrue(success.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void untickedProtocolAndShortBalanceAreRefused() {
        UserBean user = signIn("13920000012");
        PayReviewActivity pay = open(publish(user));
        click(pay.findViewById(R.id.ll_mine));
        click(pay.findViewById(R.id.btn));
        // Paying without ticking the protocol checkbox is refused with a toast before any request
        // goes out.
        assertEquals(pay.getString(R.string.user_protocol_confrim), ShadowToast.getTextOfLatestToast());

        // Ten direct balance payments of ¥10.00 each use up the whole 100.00, so the eleventh
        // order below finds nothing left.
        for (int i = 0; i < 10; i++) {
            String orderCode = publish(user).orderCode;
            assertEquals(200, DataRetrofit.getService().payBalance(user.id, orderCode, "en").blockingFirst().code);
        }
        pay = open(publish(signIn("13920000012")));
        click(pay.findViewById(R.id.ll_mine));
        click(pay.findViewById(R.id.btn));
        // The balance shortfall is refused with a toast and no result screen is started.
        assertEquals(pay.getString(R.string.not_enough_pay), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void alipayAnswersUnpaidSoPayFailOpensAndItsButtonsReturnOrGoHome() {
        AppManager.getAppManager().finishAllActivity();
        UserBean user = signIn("13920000013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PublishBean.PublishItem item = publish(user);
        PayReviewActivity pay = open(item);
        click(pay.findViewById(R.id.ll_ali));
        click(pay.findViewById(R.id.cb));
        click(pay.findViewById(R.id.btn));
        // The fail screen is started after an asynchronous pay answer, so the test polls for the
        // queued intent instead of reading it straight away.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity fail = next(pay, PayFailActivity.class);
        assertFalse(pay.isFinishing());
        // The server has a pay record for the order, looked up with the first argument "1".
        assertEquals(200, DataRetrofit.getService().getPayInfo("1", item.orderCode).blockingFirst().code);

        // btn_change closes only the fail screen and returns to the still open pay screen, so the
        // user can try again.
        click(fail.findViewById(R.id.btn_change));
        assertTrue(fail.isFinishing());
        assertFalse(pay.isFinishing());

        click(pay.findViewById(R.id.btn));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        fail = next(pay, PayFailActivity.class);
        // The fail screen's other button closes both the fail screen and the pay screen, leaving
        // main.
        click(fail.findViewById(R.id.btn));
        assertTrue(fail.isFinishing());
        assertTrue(pay.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wechatWithoutTheWechatAppShowsItsTip() {
        UserBean user = signIn("13920000014");
        PayReviewActivity pay = open(publish(user));
        // No method row is tapped, so the screen's default method is used; this test expects it to
        // end in the tip dialog.
        click(pay.findViewById(R.id.cb));
        click(pay.findViewById(R.id.btn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog's message view is the standard android.R.id.message, and its text must match
        // the tip exactly.
        assertEquals("请安装微信客户端后再进行支付操作", message.getText().toString());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /** Publishes an item through the API as PublishFragment.next() does: the server's unpaid review order. */
    private static PublishBean.PublishItem publish(UserBean user) {
        // The fields mirror a minimal publish; the returned item carries the orderCode and goodsId
        // that the pay flow and the assertions use.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.id);
        map.put("title", "Tea set");
        map.put("price", "88.00");
        map.put("num", "1");
        map.put("lang", "en");
        return DataRetrofit.getService().myAdd(map).blockingFirst().data;
    }

    /** Opens PayReviewActivity with the extras PublishFragment gives it. */
    private static PayReviewActivity open(PublishBean.PublishItem item) {
        // The item travels as a Serializable extra under "data", the key PayReviewActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayReviewActivity.class).putExtra("data", item);
        return Robolectric.buildActivity(PayReviewActivity.class, intent).setup().get();
    }

    private static Activity next(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void click(View view) {
        // Idling after the click runs any work it posted, so its toasts and started intents are
        // ready to read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
