/*
 * Holds one static Application reference. setApplication must run before callers of
 * getApplication, which otherwise get null.
 */
package com.renvetix.core.utils;

import android.app.Application;

public class AppContext {

    private static String platform = "ANDROID";

    private static Application application;

    public static Application getApplication() {
        return application;
    }


    public static void setApplication(Application application) {
        AppContext.application = application;
    }

}
