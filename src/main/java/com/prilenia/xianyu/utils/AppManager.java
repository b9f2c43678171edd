package com.prilenia.xianyu.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Tracks the open activities in the order they were created.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Finishes every activity above the first one, so the app is back on its first screen.
     */
    public void finishAllActivityTop() {
        while (activityStack.size() > 1) {
            activityStack.pop().finish();
        }
    }
}
