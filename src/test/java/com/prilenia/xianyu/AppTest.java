package com.prilenia.xianyu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilenia.xianyu.bean.LoginBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: each runs against the stub server, which the host setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void pointAtStubServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("xianyu.host", "http://localhost:" + server.getPort());
    }

    /** Lets answers still on their way land in the test that asked for them, not in the next one. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs the number in through the server's SMS code and stores the user, as the app does. */
    protected static UserBean signIn(String mobile) {
        DataRetrofit.getService().getCode(mobile).blockingFirst();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", server.lastSmsCode(mobile));
        map.put("lang", "zh");
        UserBean user = DataRetrofit.getService().login(map).blockingFirst().data;
        MyApp.getInstance().setUserInfo(user);
        return user;
    }
}
