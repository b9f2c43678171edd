// Stands in for umeng's UMWeb (com.umeng.socialize): a web page to share; no platform app takes it, so nothing is kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
