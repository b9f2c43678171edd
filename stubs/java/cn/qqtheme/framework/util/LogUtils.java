// Stands in for AndroidPicker (cn.qqtheme.framework): verbose logging through android.util.Log.
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {

    public static void verbose(Object object, String message) {
        Log.v(object.getClass().getName(), message);
    }
}
