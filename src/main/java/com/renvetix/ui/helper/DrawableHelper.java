/*
 * Builds state-dependent background drawables from resource ids, and maps a ThemeMenu value to a
 * ThemeColors set that it stores on the App singleton. Both methods are static and keep no state
 * of their own.
 */
package com.renvetix.ui.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.renvetix.klic.R;
import com.renvetix.y.app.App;

public class DrawableHelper {

	/**
	 * Passing -1 for any id leaves that state without a drawable (null). StateListDrawable uses
	 * the first state set that matches, so the order matters. An enabled view that is neither
	 * pressed nor focused falls through to the {enabled} entry and gets normal, while the
	 * {focused} and {window_focused} entries are reached only when the view is not enabled.
	 */
	public static StateListDrawable createStateDrawable(Context context, int normal, int pressed, int focused, int windowfocused) {
		StateListDrawable bg = new StateListDrawable();
		Drawable normalDrawable = (normal == -1 ? null : context.getResources().getDrawable(normal));
		Drawable pressedDrawable = (pressed == -1 ? null : context.getResources().getDrawable(pressed));
		Drawable focusedDrawable = (focused == -1 ? null : context.getResources().getDrawable(focused));
		Drawable windowsFocusedDrawable = (windowfocused == -1 ? null : context.getResources().getDrawable(windowfocused));
		// Pressed is listed first so that it wins over focus for an enabled view.
		bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
		bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focusedDrawable);
		bg.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);
		bg.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
		bg.addState(new int[] { android.R.attr.state_window_focused }, windowsFocusedDrawable);
		// The empty set matches every state and acts as the fallback, returning the normal
		// drawable.
		bg.addState(new int[] {}, normalDrawable);
		return bg;
	}

    /**
     * Every case sets the same seven resource ids and uses the primary colour id for the accent as
     * well. A value with no matching case leaves all of them at 0. The resulting object replaces
     * the theme colours held by App.
     */
    public static void applyTheme(ThemeMenu menu) {
        ThemeColors color = new ThemeColors();
        switch (menu) {
            // The cases differ only in the numbered suffix of their colour and drawable resources.
            case NORMAL_THEME:
                color.setAppBg(R.color.app_bg);
                color.setButtonBg(R.color.button_bg);
                color.setPrimaryColor(R.color.colorPrimary);
                color.setAccentColor(R.color.colorPrimary);
                color.setItemPress(R.color.item_press);
                color.setHeadBg(R.drawable.head_bg);
                color.setHeadBgPress(R.drawable.head_bg_press);
                break;
            case YELLOW_THEME:
                color.setAppBg(R.color.app_bg2);
                color.setButtonBg(R.color.button_bg2);
                color.setPrimaryColor(R.color.colorPrimary2);
                color.setAccentColor(R.color.colorPrimary2);
                color.setItemPress(R.color.item_press2);
                color.setHeadBg(R.drawable.head_bg2);
                color.setHeadBgPress(R.drawable.head_bg_press2);
                break;
            case THREE_THEME:
                color.setAppBg(R.color.app_bg3);
                color.setButtonBg(R.color.button_bg3);
                color.setPrimaryColor(R.color.colorPrimary3);
                color.setAccentColor(R.color.colorPrimary3);
                color.setItemPress(R.color.item_press3);
                color.setHeadBg(R.drawable.head_bg3);
                color.setHeadBgPress(R.drawable.head_bg_press3);
                break;
            case FOUR_THEME:
                color.setAppBg(R.color.app_bg4);
                color.setButtonBg(R.color.button_bg4);
                color.setPrimaryColor(R.color.colorPrimary4);
                color.setAccentColor(R.color.colorPrimary4);
                color.setItemPress(R.color.item_press4);
                color.setHeadBg(R.drawable.head_bg4);
                color.setHeadBgPress(R.drawable.head_bg_press4);
                break;
            case FIVE_THEME:
                color.setAppBg(R.color.app_bg5);
                color.setButtonBg(R.color.button_bg5);
                color.setPrimaryColor(R.color.colorPrimary5);
                color.setAccentColor(R.color.colorPrimary5);
                color.setItemPress(R.color.item_press5);
                color.setHeadBg(R.drawable.head_bg5);
                color.setHeadBgPress(R.drawable.head_bg_press5);
                break;
            case SIX_THEME:
                color.setAppBg(R.color.app_bg6);
                color.setButtonBg(R.color.button_bg6);
                color.setPrimaryColor(R.color.colorPrimary6);
                color.setAccentColor(R.color.colorPrimary6);
                color.setItemPress(R.color.item_press6);
                color.setHeadBg(R.drawable.head_bg6);
                color.setHeadBgPress(R.drawable.head_bg_press6);
                break;
        }
        App.getInstance().setThemeColors(color);
    }
}
