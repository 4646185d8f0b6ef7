/*
 * Posts a system notification with a title and expandable text, using the App singleton as the
 * context for the NotificationManager, resources and intents. The manager is looked up once and
 * cached in a static field. Every post takes the next id from a static counter, so new
 * notifications appear alongside earlier ones instead of replacing them. Tapping a notification
 * sends a broadcast to NotificationClickReceiver. On Android 8.0 and later, the notification is
 * posted on a high-importance channel that is created first.
 */
package com.renvetix.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.renvetix.klic.R;
import com.renvetix.y.app.App;

/**
 * 系统通知工具类
 */

public class NotificationHelper extends ContextWrapper {

    private static int notificationId = 0;

    private static NotificationManager notificationManager;

    /**
     * Fetched lazily on first use and reused on every later call.
     */
    private static NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 创建通知
     *
     * @param title   通知主题
     * @param content 通知内容
     */
    public static void showNotification(String title, String content) {
        //点击跳转
        Intent intent = new Intent(App.getInstance(), NotificationClickReceiver.class);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and
        // creates a fresh one on each call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification notification = null;
        // Channels are required from API 26 on; creating the same channel id again on later calls
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "channel_1";
            String CHANNEL_ONE_NAME = "channel_name_1";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().createNotificationChannel(notificationChannel);
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            //确保永远显示完整通知信息
            bigTextStyle.bigText(content);
            // The expanded view shows this title with the full content, while the collapsed view
            // uses setContentTitle and setContentText.
            bigTextStyle.setBigContentTitle(title);
            notification = new Notification.Builder(App.getInstance().getApplicationContext(),
                    CHANNEL_ONE_ID).setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setTicker(App.getInstance().getString(R.string.new_message))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setStyle(bigTextStyle)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(content);
            bigTextStyle.setBigContentTitle(title);

            notification = new NotificationCompat.Builder(App.getInstance().getApplicationContext())
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setTicker(App.getInstance().getString(R.string.new_message))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)//自动消失
                    .setStyle(bigTextStyle)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // Post-increment: the first notification gets id 0, the next gets 1, and so on; the
        // counter starts again from 0 when the process restarts.
        getNotificationManager().notify(notificationId++, notification);//创建通知
    }

    /**
     * Passes a null base context; all the work is done in static methods that use App instead.
     */
    protected NotificationHelper() {
        super(null);
    }
}
