/*
 * Keeps one process-wide list of activities in the order they were added. Code uses it to find the
 * most recent activity, look one up by class name, or finish one or all of them. Every method
 * locks the shared instance.
 */
package com.velsatro.driver.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class DriverAppManager {

    private static final DriverAppManager INSTANCE = new DriverAppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static DriverAppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * An activity that finishes on its own stays in the list; only finishActivity and
     * finishAllActivity take entries out, and duplicate adds keep both entries.
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 当前(最后压入)的Activity */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** 移出栈并结束 */
    public synchronized void finishActivity(Activity activity) {
        // remove drops only the first matching entry, and finish is skipped when the activity is
        // already finishing.
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        // Iterates over a snapshot of the list and clears the list only after every activity has
        // been asked to finish.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Matches the fully qualified class name, earliest added first, and returns null when nothing
     * matches.
     */
    public synchronized Activity getActivityByClassName(String className) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }
}
