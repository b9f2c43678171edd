// Stands in for the qiniu Android SDK's UpProgressHandler (com.qiniu.android): told how far an upload has got.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
