/*
 * Drives LoginActivity and RegisterActivity under Robolectric against the stub server by typing
 * into fields, clicking and idling the main looper. Server answers arrive on other threads, so any
 * check after a request waits with waitFor. SMS codes are read back with server.lastSmsCode. The
 * sign-in test moves the looper clock forward to follow the resend countdown. The refusal test
 * checks that input checks stop a request before it reaches the server.
 */
package com.prilenia.xianyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.prilenia.xianyu.activity.LoginActivity;
import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Sign in and sign up by SMS code.
 */
public class AccountTest extends AppTest {

    /**
     * Takes the next started-activity intent from the application's shadow, so each call uses up
     * one intent.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets posted work such as toasts and activity starts run before the
     * assertions.
     */
    static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInBySmsCode() {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(act, R.id.et_phone, "13800000002");
        // The register button passes the typed number on to RegisterActivity in the "phone" extra.
        click(act, R.id.btn_register);
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13800000002", register.getStringExtra("phone"));

        TextView btnCode = act.findViewById(R.id.btn_code);
        click(act, R.id.btn_code);
        // The button is disabled once the code request has been answered and the countdown has
        // started.
        waitFor(() -> !btnCode.isEnabled());
        assertEquals(act.getString(R.string.hold_send_suc), toast());
        // After 20 seconds of looper time the label shows 40, so the countdown started from 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(act.getString(R.string.resend_code, "40"), btnCode.getText().toString());
        type(act, R.id.et_code, server.lastSmsCode("13800000002"));
        ((CheckBox) act.findViewById(R.id.cb)).setChecked(true);
        click(act, R.id.btn_login);
        // A successful sign-in finishes the activity; the stub server's user for this number has
        // id "2".
        waitFor(act::isFinishing);
        assertEquals("2", MyApp.getInstance().getUserInfo().id);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 41 more seconds passes the remaining 40, so the button is enabled again and shows its
        // original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(btnCode.isEnabled());
        assertEquals(act.getString(R.string.getVerifyCode), btnCode.getText().toString());
    }

    @Test
    public void signInWithWrongCodeIsRefusedByServer() {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(act, R.id.et_phone, "13800000003");
        click(act, R.id.btn_code);
        // Waits on the server's record rather than the button, so the real code is known before a
        // wrong one is picked.
        waitFor(() -> server.lastSmsCode("13800000003") != null);
        String code = server.lastSmsCode("13800000003");
        // Always chooses a code that differs from the one the server sent.
        type(act, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        ((CheckBox) act.findViewById(R.id.cb)).setChecked(true);
        click(act, R.id.btn_login);
        // The server's error message is shown as a toast word for word.
        waitFor(() -> "Wrong verification code".equals(toast()));
        assertNull(MyApp.getInstance().getUserInfo());
        assertFalse(act.isFinishing());
    }

    @Test
    public void signUpBySmsCode() {
        Context app = RuntimeEnvironment.getApplication();
        // RegisterActivity fills its phone field from this extra.
        Intent intent = new Intent(app, RegisterActivity.class).putExtra("phone", "13930000001");
        RegisterActivity act = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("13930000001", ((TextView) act.findViewById(R.id.et_phone)).getText().toString());
        TextView btnCode = act.findViewById(R.id.btn_code);
        click(act, R.id.btn_code);
        waitFor(() -> !btnCode.isEnabled());
        assertEquals(act.getString(R.string.hold_send_suc), toast());
        type(act, R.id.et_code, server.lastSmsCode("13930000001"));
        ((CheckBox) act.findViewById(R.id.cb)).setChecked(true);
        click(act, R.id.btn);
        waitFor(act::isFinishing);
        assertEquals("13930000001", MyApp.getInstance().getUserInfo().mobile);
        // The stub server starts a new account with a balance of 100.0.
        assertEquals(100.0, MyApp.getInstance().getUserInfo().balance, 0);
        // Sign-up also saves the number under "username" in the "xianyu" preferences.
        assertEquals("13930000001", app.getSharedPreferences("xianyu", 0).getString("username", null));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void signUpRefusals() {
        RegisterActivity act = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With the phone field empty, the request is refused before anything is sent.
        click(act, R.id.btn_code);
        assertEquals(act.getString(R.string.please_input_phoneNumber), toast());
        // "12930000002" fails the 1[3-9] rule, and both buttons refuse it, so no code is ever sent
        // for it.
        type(act, R.id.et_phone, "12930000002");
        click(act, R.id.btn_code);
        assertEquals(act.getString(R.string.please_input_right_phoneNumber), toast());
        click(act, R.id.btn);
        assertEquals(act.getString(R.string.please_input_right_phoneNumber), toast());
        assertNull(server.lastSmsCode("12930000002"));

        type(act, R.id.et_phone, "13930000002");
        click(act, R.id.btn);
        // The checks run in order: phone, then code, then the agreement checkbox.
        assertEquals(act.getString(R.string.please_input_verifyCode), toast());
        type(act, R.id.et_code, "1234");
        click(act, R.id.btn);
        // The checkbox was never ticked, so the agreement toast appears and no account is created.
        assertEquals(act.getString(R.string.user_protocol_confrim), toast());
        assertNull(MyApp.getInstance().getUserInfo());
        assertFalse(act.isFinishing());
    }
}
