package com.fitsleep.sunshinelibrary.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open screens in the order they were created; the last one is the current screen.
 */
public class AppManager {

    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity not in the stack leaves it unchanged.
        activities.remove(activity);
    }

    /**
     * Returns null when no screen is open.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void finishAllActivity() {
        // Loops over a copy so removeActivity calls made while screens finish cannot disturb the
        // iteration.
        for (Activity activity : activities.toArray(new Activity[0])) {
            activity.finish();
        }
        activities.clear();
    }
}
