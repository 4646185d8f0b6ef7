package com.fitsleep.sunshinelibrary.utils;

import android.content.Context;

public class VersionUtils {

    /**
     * The version name for display, for example "V1.0.0".
     */
    public static String getVersionText(Context context) {
        // Only "V" when the version name cannot be read, since that case gives "".
        return "V" + PackageInfoUtils.getInstance(context).getVersionName();
    }
}
