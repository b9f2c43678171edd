// Stands in for the qiniu Android SDK's UploadOptions (com.qiniu.android): the file's mime type and the progress handler.
package com.qiniu.android.storage;

import java.util.Map;

public class UploadOptions {
    final String mimeType;
    final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, Object cancellationSignal) {
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
        this.progressHandler = progressHandler;
    }
}
