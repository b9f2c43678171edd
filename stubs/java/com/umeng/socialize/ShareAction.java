// Stands in for umeng's ShareAction (com.umeng.socialize): no platform app is installed, so a share reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        IllegalStateException error = new IllegalStateException(platform + " app is not installed");
        Log.e("UMShare", error.getMessage());
        listener.onStart(platform);
        listener.onError(platform, error);
    }
}
