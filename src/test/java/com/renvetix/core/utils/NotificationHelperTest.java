/*
 * Checks what happens when the notification posted by NotificationHelper.showNotification is
 * tapped. Robolectric's shadow NotificationManager reads back the posted notification so its
 * contentIntent can be fired by hand. Whether App holds a user bean decides the outcome: with one,
 * the tap starts HomeActivity; without one, open screens are finished and nothing is started.
 * After every tap the main looper is idled, so work posted by the intent has run before the
 * assertions.
 */
package com.renvetix.core.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renvetix.y.activity.AboutActivity;
import com.renvetix.y.activity.HomeActivity;
import com.renvetix.y.app.App;
import com.renvetix.y.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void tapOnTheNotificationOpensHomeForTheUser() throws Exception {
        App app = App.getInstance();
        // Any UserBean, even an empty one, selects the branch that starts HomeActivity. The second
        // test leaves it unset and gets the opposite result.
        app.setUserBean(new UserBean());
        NotificationHelper.showNotification("Door", "Opened");
        // get(0) is safe only because each test runs in a fresh application, where this is the
        // first notification posted.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Door", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Opened", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The flag is tested with a bit mask, so other flags may also be set on the intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tapWithoutUserClosesEveryScreen() throws Exception {
        Activity about = Robolectric.setupActivity(AboutActivity.class);
        NotificationHelper.showNotification("Door", "Opened");
        // Confirms the screen is alive before the tap, so the later isFinishing result is caused
        // by the tap itself.
        assertFalse(about.isFinishing());
        shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
        // In this branch no activity is started; existing screens are only closed.
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }
}
