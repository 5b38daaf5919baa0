/*
 * Keeps one shared stack of activities that callers add on creation and remove when done, so that
 * exitApp can finish every activity still recorded and empty the stack.
 */
package com.lidroid.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理：记录打开的页面，退出应用时全部关闭
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> mActivityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked, and remove takes out only the first matching entry.
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void exitApp() {
        // Loops over a copy so that removeActivity calls made while finishing cannot change the
        // list being walked.
        for (Activity activity : new ArrayList<Activity>(mActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
