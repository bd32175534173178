/*
 * Keeps a static stack of live activities that callers add and remove, so that activities can be
 * finished by class from anywhere.
 */
package com.galdador.ehealth.app;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy, so removals from the stack during the loop cannot throw
        // ConcurrentModificationException. Only an exact class match is finished, never a
        // subclass, and every matching instance is finished.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
