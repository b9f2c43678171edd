/*
 * Stateless static helpers: phone-number checking, app version name, two-decimal formatting,
 * device fields and opening the dialler. Nothing is shared between the methods except the
 * precompiled phone pattern.
 */
package com.prilenia.xianyu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class MyUtils {
    /**
     * The anchors make the whole string match, not just a part of it.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // Example: "13800000002" matches, "12930000002" fails on its second digit, and null gives
        // false instead of throwing.
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * Two decimals, rounded half up: 30 gives "30.00", 0.125 gives "0.13".
     */
    public static String get2Xiaoshu(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 is rounded as the decimal
        // 2.675 to "2.68", not as its binary value to "2.67".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone2(Context context, String phoneNum) {
        // ACTION_DIAL only fills in the dialler, so it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}
