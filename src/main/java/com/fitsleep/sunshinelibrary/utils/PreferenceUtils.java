package com.fitsleep.sunshinelibrary.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * Reads the app's default shared preferences; "" when the key is not stored.
     */
    public static String getString(Context context, String key) {
        // A missing key and a stored empty string both read as "".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
