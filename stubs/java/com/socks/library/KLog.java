// Stands in for KLog (com.socks.library): debug logging through android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void d(String msg) {
        Log.d("KLog", msg);
    }
}
