package com.prilenia.xianyu;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Hosts and keys. The hosts come from the system property "xianyu.host", so the start and the
 * tests can point the app at a stub server on any port of this machine.
 */
public class MyConstants {
    public static final String WX_APP_ID = "wx0000000000000000";

    public static String getHostUrl() {
        return System.getProperty("xianyu.host", "http://localhost:8080");
    }

    public static String getH5HostUrl() {
        return getHostUrl() + "/h5";
    }

    public static boolean isDebugable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
