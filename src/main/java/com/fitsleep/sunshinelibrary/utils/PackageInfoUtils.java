package com.fitsleep.sunshinelibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's own package information.
 */
public class PackageInfoUtils {

    private final Context context;

    private PackageInfoUtils(Context context) {
        // The application context, so a passed Activity is not kept alive by this object.
        this.context = context.getApplicationContext();
    }

    public static PackageInfoUtils getInstance(Context context) {
        // Builds a new object on every call; nothing is cached.
        return new PackageInfoUtils(context);
    }

    /**
     * The manifest's versionName, or "" if the package cannot be read.
     */
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
