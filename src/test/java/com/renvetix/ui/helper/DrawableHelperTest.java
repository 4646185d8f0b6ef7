/*
 * Verifies the two jobs of DrawableHelper. applyTheme writes colour and drawable resource ids into
 * App's ThemeColors, and createStateDrawable builds a StateListDrawable from four colour
 * resources. The theme test walks every ThemeMenu constant against a table indexed by ordinal, so
 * the table's row order must follow the enum's declaration order. The state test sets state arrays
 * on the drawable and reads the ColorDrawable it selects, which pins down both which argument
 * serves which state and the order the entries are matched in.
 */
package com.renvetix.ui.helper;

import android.R.attr;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import com.renvetix.klic.R;
import com.renvetix.y.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DrawableHelperTest {

    @Test
    public void eachThemeSetsItsOwnColours() {
        // Columns per row are primary colour (also expected as accent), button background, app
        // background, item press, head drawable and pressed head drawable. All values are resource
        // ids, not resolved colours.
        int[][] themes = {
                {R.color.colorPrimary, R.color.button_bg, R.color.app_bg, R.color.item_press, R.drawable.head_bg, R.drawable.head_bg_press},
                {R.color.colorPrimary2, R.color.button_bg2, R.color.app_bg2, R.color.item_press2, R.drawable.head_bg2, R.drawable.head_bg_press2},
                {R.color.colorPrimary3, R.color.button_bg3, R.color.app_bg3, R.color.item_press3, R.drawable.head_bg3, R.drawable.head_bg_press3},
                {R.color.colorPrimary4, R.color.button_bg4, R.color.app_bg4, R.color.item_press4, R.drawable.head_bg4, R.drawable.head_bg_press4},
                {R.color.colorPrimary5, R.color.button_bg5, R.color.app_bg5, R.color.item_press5, R.drawable.head_bg5, R.drawable.head_bg_press5},
                {R.color.colorPrimary6, R.color.button_bg6, R.color.app_bg6, R.color.item_press6, R.drawable.head_bg6, R.drawable.head_bg_press6},
        };
        for (ThemeMenu menu : ThemeMenu.values()) {
            DrawableHelper.applyTheme(menu);
            ThemeColors c = App.getInstance().getThemeColors();
            // There are six rows for ordinals 0 to 5, so a seventh enum constant would throw
            // ArrayIndexOutOfBoundsException here.
            int[] expected = themes[menu.ordinal()];
            assertEquals(menu.name(), expected[0], c.getPrimaryColor());
            // In every theme the accent colour is expected to equal the primary colour.
            assertEquals(menu.name(), expected[0], c.getAccentColor());
            assertEquals(menu.name(), expected[1], c.getButtonBg());
            assertEquals(menu.name(), expected[2], c.getAppBg());
            assertEquals(menu.name(), expected[3], c.getItemPress());
            assertEquals(menu.name(), expected[4], c.getHeadBg());
            assertEquals(menu.name(), expected[5], c.getHeadBgPress());
        }
    }

    @Test
    public void stateDrawablePicksPressedFocusedAndNormalInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        StateListDrawable drawable = DrawableHelper.createStateDrawable(context,
                R.color.colorPrimary, R.color.colorPrimary2, R.color.colorPrimary3, R.color.colorPrimary4);
        int[][] states = {
                {attr.state_pressed, attr.state_enabled, attr.state_focused},
                {attr.state_enabled, attr.state_focused},
                {attr.state_enabled, attr.state_window_focused},
                {attr.state_focused},
                {attr.state_window_focused},
                {},
        };
        // Expected picks, traced. Row 0 has pressed and focused, and the pressed colour wins. Row
        // 2 has enabled and window-focused yet gets the first colour, so an entry matching enabled
        // comes before the window-focused one. Row 4, without enabled, reaches the fourth colour.
        // The empty row falls back to the first colour.
        int[] colours = {R.color.colorPrimary2, R.color.colorPrimary3, R.color.colorPrimary,
                R.color.colorPrimary3, R.color.colorPrimary4, R.color.colorPrimary};
        for (int i = 0; i < states.length; i++) {
            drawable.setState(states[i]);
            // getColor resolves the resource id to an ARGB value, the same form that
            // ColorDrawable.getColor reports.
            assertEquals("state " + i, context.getResources().getColor(colours[i]), ((ColorDrawable) drawable.getCurrent()).getColor());
        }
        // Passing -1 for the last three colours leaves those states with no drawable of their own.
        drawable = DrawableHelper.createStateDrawable(context, R.color.colorPrimary, -1, -1, -1);
        drawable.setState(new int[]{attr.state_pressed, attr.state_enabled});
        // a state without a drawable falls through to the next entry that matches
        assertEquals(context.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) drawable.getCurrent()).getColor());
    }
}
