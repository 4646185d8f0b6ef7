/*
 * Boots the application under Robolectric and checks its start state: App.getInstance is the
 * running application, the theme starts on the first colour set, no user is set, and BleManager
 * already holds a connection. It then clicks HomeActivity's two buttons. For each click it builds
 * the started activity from the captured intent and reads that screen's title bar.
 */
package com.renvetix.y.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jallevex.blelibrary.manager.BleManager;
import com.renvetix.klic.R;
import com.renvetix.y.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndHomeOpensBothScreens() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertEquals(R.color.colorPrimary, app.getThemeColors().getPrimaryColor());
        assertNull(app.getUserBean());
        assertNotNull(BleManager.getInstance().getConnection());

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.bt_about).performClick();
        assertEquals(app.getString(R.string.about_we), titleOf(open(home, AboutActivity.class)));
        home.findViewById(R.id.bt_change_key_password).performClick();
        assertEquals(app.getString(R.string.change_password), titleOf(open(home, ChangeKeyPasswordActivity.class)));
    }

    /**
     * Takes the next intent recorded from the activity, checks its target class, and runs the
     * activity through setup with that same intent so its extras arrive as in a real start.
     * getNextStartedActivity removes the intent it returns, so each click must be matched by
     * exactly one call.
     */
    private static Activity open(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Both screens include the shared title bar, so the same id reads either title.
     */
    private static String titleOf(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString();
    }
}
