/*
 * Stores the user's language choice as an int in the "language" preferences and turns it into a
 * label, a Locale, an API language code or a localized Context. Every reader goes through
 * getSelectType, which gives 0 (follow the system) when nothing is saved; any value other than 1
 * or 2 also falls to the default branch. setLocal builds a new Context from a copy of the current
 * configuration, so callers must use the returned context for the choice to apply.
 */
package com.prilenia.xianyu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.prilenia.xianyu.R;

import java.util.Locale;

/**
 * The language the user picked: 0 follows the system, 1 Chinese, 2 English.
 */
public class LocalManageUtil {
    private static final String KEY_SELECT = "language_select";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static void saveSelectLanguage(Context context, int select) {
        // commit writes synchronously, so the choice is on disk before anything that reads it
        // next, such as a restart.
        getSp(context).edit().putInt(KEY_SELECT, select).commit();
    }

    private static int getSelectType(Context context) {
        return getSp(context).getInt(KEY_SELECT, 0);
    }

    /**
     * The label of the choice, as the settings screen shows it.
     */
    public static String getSelectLanguage(Context context) {
        switch (getSelectType(context)) {
            case 1:
                return context.getString(R.string.language_cn);
            case 2:
                return context.getString(R.string.language_en);
            default:
                return context.getString(R.string.language_auto);
        }
    }

    private static Locale getSetLanguageLocale(Context context) {
        switch (getSelectType(context)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            default:
                // Reads the system-wide configuration rather than the context's, so a locale
                // already applied through setLocal doesn't feed back into the follow-system
                // choice.
                return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        }
    }

    /**
     * "zh" for Chinese, "en" for any other language.
     */
    public static String getApiLanguage(Context context) {
        // Example: Locale.SIMPLIFIED_CHINESE gives "zh"; Locale.ENGLISH, or a French system locale
        // under choice 0, gives "en".
        return "zh".equals(getSetLanguageLocale(context).getLanguage()) ? "zh" : "en";
    }

    /**
     * A context whose resources use the chosen language.
     */
    public static Context setLocal(Context context) {
        // Copied so that the context's own configuration object is left unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getSetLanguageLocale(context));
        return context.createConfigurationContext(config);
    }
}
