/*
 * Writes strings into the "xianyu" preferences file. apply updates memory at once and saves to
 * disk in the background.
 */
package com.prilenia.xianyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store on the app's SharedPreferences.
 */
public class PreferenceUtil {
    private final SharedPreferences sp;

    public PreferenceUtil(Context context) {
        sp = context.getSharedPreferences("xianyu", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
