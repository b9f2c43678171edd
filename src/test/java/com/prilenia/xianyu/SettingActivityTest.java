/*
 * Exercises SettingActivity under Robolectric: the cache size label and its clearing behind a
 * confirm dialog, the version and language labels, the about and feedback web pages, logging out,
 * deleting the account, and switching language through SetLanguageActivity. The tests share
 * app-wide state through MyApp's user info and AppManager's activity stack, so each test signs in
 * with its own phone number. The language test empties the stack before it builds the screens it
 * checks.
 */
package com.prilenia.xianyu;

import static com.prilenia.xianyu.AccountTest.click;
import static com.prilenia.xianyu.AccountTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilenia.xianyu.activity.LoginActivity;
import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.RegisterActivity;
import com.prilenia.xianyu.activity.SetLanguageActivity;
import com.prilenia.xianyu.activity.SettingActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings and the language choice.
 */
public class SettingActivityTest extends AppTest {

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Acts on whatever dialog opened last, so call it right after the click that shows the dialog.
     * The dialog must be an androidx AlertDialog; button is one of the DialogInterface.BUTTON_*
     * constants.
     */
    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void settingsCacheVersionPagesAndLogOut() throws Exception {
        // The signed-in user gives the feedback URL its userId and gives logout a user to clear.
        UserBean user = signIn("13930001501");
        // This first screen is built only to reach the cache directory; the file must exist before
        // the next setup reads the size.
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(act.getCacheDir(), "glide/pic.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1.5 × 1024, which the label shows as "1.50KB".
            out.write(new byte[1536]);
        }
        // Rebuilt so that the size read during setup includes the file just written.
        act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.50KB", text(act, R.id.tv_cache));
        assertEquals("1.7.33", text(act, R.id.ac_version_code));
        // The label before any language has been chosen.
        assertEquals("Follow system", text(act, R.id.tv_lan));

        click(act, R.id.ll_cache);
        // The negative answer leaves the cache untouched.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        click(act, R.id.ll_cache);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // act is reassigned above, so the lambda needs this effectively final copy.
        SettingActivity shown = act;
        // Clearing finishes after the click returns, so poll the label; an empty cache reads "0K",
        // not "0.00KB".
        waitFor(() -> text(shown, R.id.tv_cache).equals("0K"));
        assertFalse(cached.exists());

        click(act, R.id.tv_about);
        Intent about = nextStarted();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The test runs in English, so the page is asked for lang=en.
        assertEquals(MyConstants.getH5HostUrl() + "/aboutus?lang=en", about.getStringExtra("url"));
        click(act, R.id.tv_feed);
        // Unlike the about page, the feedback URL carries the signed-in user's id before lang.
        assertEquals(MyConstants.getH5HostUrl() + "/suggestions?userId=" + user.id + "&lang=en", nextStarted().getStringExtra("url"));

        // Logging out clears the user, opens LoginActivity and finishes settings.
        click(act, R.id.btn);
        assertNull(MyApp.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void deleteAccount() {
        UserBean user = signIn("13930001502");
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(act, R.id.btn2);
        // Deletion is asynchronous; the cleared user marks that it has finished.
        waitFor(() -> MyApp.getInstance().getUserInfo() == null);
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // CLEAR_TASK makes the register screen the only one left in its task.
        assertTrue((register.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(act.isFinishing());
        // After deletion, asking the server for the same user id answers code 501.
        assertEquals(501, DataRetrofit.getService().getUserInfo(user.id).blockingFirst().code);
    }

    @Test
    public void languageSwitchRestartsAtMain() {
        // Empties the activity stack so that only the screens built here are on it.
        AppManager.getAppManager().finishAllActivity();
        ActivityController<MainActivity> oldMain = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        click(setting.get(), R.id.ll_changeLan);
        Intent intent = nextStarted();
        // Builds the language screen from the exact intent settings started.
        ActivityController<SetLanguageActivity> lang = Robolectric.buildActivity(SetLanguageActivity.class, intent).setup();

        click(lang.get(), R.id.tv_cn);
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the whole value also proves no flag beyond NEW_TASK and CLEAR_TASK is
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // A fresh settings screen picks up the chosen locale: its title, language label and about
        // URL all switch to Chinese.
        SettingActivity zh = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(zh, R.id.toolbar_title));
        assertEquals("中文", text(zh, R.id.tv_lan));
        click(zh, R.id.tv_about);
        assertEquals(MyConstants.getH5HostUrl() + "/aboutus?lang=zh", nextStarted().getStringExtra("url"));

        // The same language screen switches back; restart keeps this second intent for the end of
        // the test.
        click(lang.get(), R.id.tv_en);
        restart = nextStarted();
        SettingActivity en = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", text(en, R.id.toolbar_title));
        assertEquals("English", text(en, R.id.tv_lan));
        click(en, R.id.tv_about);
        assertEquals(MyConstants.getH5HostUrl() + "/aboutus?lang=en", nextStarted().getStringExtra("url"));

        // The fresh task of the restart replaces the old screens.
        AppManager.getAppManager().finishAllActivity();
        // MainActivity is built from the restart intent, as the new task's root.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        SettingActivity top = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The asserts show that finishAllActivityTop finishes the settings screen above main but
        // leaves main running.
        AppManager.getAppManager().finishAllActivityTop();
        assertTrue(top.isFinishing());
        assertFalse(main.isFinishing());
    }
}
