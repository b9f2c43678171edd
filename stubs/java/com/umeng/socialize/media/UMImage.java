// Stands in for umeng's UMImage (com.umeng.socialize): a share thumbnail; no platform app takes it, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
