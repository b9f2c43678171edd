// Stands in for the qiniu Android SDK's UploadManager (com.qiniu.android): posts a file to the storage host's /storage/upload.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UploadManager {
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * The options and their progress handler must not be null here, because both are read
     * directly, unlike the SDK, which falls back to default options and a silent progress handler.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                File file = new File(filePath);
                String boundary = "----upload" + System.nanoTime();
                byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token
                        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key
                        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: " + options.mimeType + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
                HttpURLConnection connection = (HttpURLConnection) new URL(config.zone.upHost() + "/storage/upload")
                        .openConnection();
                connection.setConnectTimeout(config.connectTimeout * 1000);
                connection.setReadTimeout(config.responseTimeout * 1000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                connection.setFixedLengthStreamingMode(head.length + file.length() + tail.length);
                try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                    out.write(head);
                    byte[] buffer = new byte[65536];
                    long sent = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        sent += n;
                        double percent = (double) sent / file.length();
                        main.post(() -> options.progressHandler.progress(key, percent));
                    }
                    out.write(tail);
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while (in != null && (n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                String text = body.toString("UTF-8");
                if (code == 200) {
                    response = new JSONObject(text);
                    info = new ResponseInfo(code, null);
                } else {
                    info = new ResponseInfo(code, (connection.getResponseMessage() + " " + text).trim());
                }
            } catch (Exception e) {
                info = new ResponseInfo(-1, e.toString());
            }
            ResponseInfo result = info;
            JSONObject json = response;
            main.post(() -> completionHandler.complete(key, result, json));
        }).start();
    }
}
