/*
 * Holds the process-wide app object and the signed-in user. getUserInfo reads the user from
 * user.dat in the app's files directory on its first call only and keeps it in memory; setUserInfo
 * replaces the memory copy and then rewrites or deletes the file. Both methods are synchronized on
 * the app object, so a load and a save never interleave.
 */
package com.prilenia.xianyu;

import android.app.Application;
import android.content.Context;

import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.PreferenceUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The application. It keeps the signed-in user in a file, so the user survives a restart, and
 * holds the last WeChat result until a screen reads it.
 */
public class MyApp extends Application {
    /**
     * Set in onCreate; getInstance answers null until the application has been created.
     */
    private static MyApp instance;
    private UserBean userInfo;
    private boolean userLoaded;
    private PreferenceUtil pou;
    private BaseResp resp;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalManageUtil.setLocal(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        pou = new PreferenceUtil(this);
    }

    private File userFile() {
        return new File(getFilesDir(), "user.dat");
    }

    public synchronized UserBean getUserInfo() {
        if (!userLoaded) {
            // Marked as loaded before the read, so a missing or unreadable file is tried only once
            // and the user then stays null until setUserInfo is called.
            userLoaded = true;
            if (userFile().exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(userFile()))) {
                    userInfo = (UserBean) in.readObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return userInfo;
    }

    /**
     * null signs the user out and deletes the stored copy.
     */
    public synchronized void setUserInfo(UserBean userBean) {
        userInfo = userBean;
        // Set here too, so a later getUserInfo returns this value without reading the file. If the
        // write below fails, the user is kept only in memory until the process ends.
        userLoaded = true;
        if (userBean == null) {
            userFile().delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(userFile()))) {
            out.writeObject(userBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PreferenceUtil getPou() {
        return pou;
    }

    public BaseResp getResp() {
        return resp;
    }

    public void setResp(BaseResp resp) {
        this.resp = resp;
    }
}
