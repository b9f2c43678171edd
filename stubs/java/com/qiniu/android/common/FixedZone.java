// Stands in for the qiniu Android SDK's FixedZone (com.qiniu.android): the storage host, read from the xianyu.host setting.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone0 = new FixedZone();

    public String upHost() {
        return System.getProperty("xianyu.host", "http://localhost:8080");
    }
}
