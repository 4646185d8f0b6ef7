package com.fitsleep.sunshinelibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renvetix.core.utils.AppContext;

/**
 * Short toasts on the application context. They are posted to the main thread, so a service's
 * worker thread can show them too.
 */
public class ToastUtils {

    public static void show(final String text) {
        // Posted even when already on the main thread, so the toast always comes after the current
        // main-thread work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        // AppContext must already hold the application; App.onCreate sets it.
        show(AppContext.getApplication().getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }
}
