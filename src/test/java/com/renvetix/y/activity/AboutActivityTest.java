/*
 * Opens AboutActivity under the fourth theme and checks its title, its version text, the colour of
 * its contact fields, and that clicking tv_user finishes the screen.
 */
package com.renvetix.y.activity;

import android.os.Looper;
import android.widget.TextView;

import com.renvetix.klic.R;
import com.renvetix.ui.helper.DrawableHelper;
import com.renvetix.ui.helper.ThemeMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndContactsInTheThemeColourAndGoesBack() {
        // Applied before setupActivity, so FOUR_THEME is already in App's ThemeColors when the
        // screen is built.
        DrawableHelper.applyTheme(ThemeMenu.FOUR_THEME);
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals(about.getString(R.string.about_we), text(about, R.id.title_bar_text));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        // The resolved ARGB value of the fourth theme's primary colour, compared with each field's
        // current text colour.
        int primary = about.getResources().getColor(R.color.colorPrimary4);
        for (int id : new int[]{R.id.tv_version, R.id.tv_gzh, R.id.tv_phone, R.id.tv_emil, R.id.tv_gw, R.id.tv_company}) {
            assertEquals(primary, ((TextView) about.findViewById(id)).getCurrentTextColor());
        }
        about.findViewById(R.id.tv_user).performClick();
        // Idling lets any finish posted by the click run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }

    /**
     * Returns a view's text as a String. It throws ClassCastException if the id does not belong to
     * a TextView.
     */
    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }
}
