package com.fitsleep.sunshinelibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts and closes screens.
 */
public class ActivityUtils {

    /**
     * No intent flags are set, so the new screen goes on top and the caller stays in the back
     * stack.
     */
    public static void startActivity(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * The extras are copied into the intent that starts the screen.
     */
    public static void startActivity(Activity activity, Class<? extends Activity> cls, Bundle extras) {
        activity.startActivity(new Intent(activity, cls).putExtras(extras));
    }

    public static void finish(Activity activity) {
        activity.finish();
    }

    /**
     * Same as finish.
     */
    public static void finishActivity(Activity activity) {
        finish(activity);
    }
}
