/*
 * On a notification-click broadcast, opens HomeActivity in a new or reset task when App holds a
 * user bean. When there is no user bean, it finishes every activity that AppManager tracks
 * instead.
 */
package com.renvetix.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fitsleep.sunshinelibrary.utils.AppManager;
import com.fitsleep.sunshinelibrary.utils.LogUtils;
import com.renvetix.y.activity.HomeActivity;
import com.renvetix.y.app.App;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtils.log("####","点击了提示消息");

        if (App.getInstance().getUserBean() == null) {
            AppManager.getInstance().finishAllActivity();
            return;
        }

        Intent launchIntent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an Activity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launchIntent);
    }

}
