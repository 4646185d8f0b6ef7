/*
 * Carries the resource ids that make up one app theme, as filled in by DrawableHelper.applyTheme;
 * it does no resource lookup itself.
 */
package com.renvetix.ui.helper;

public class ThemeColors {

    /**
     * Colour resource ids (R.color in applyTheme); each one is 0 until its setter runs.
     */
    private int appBg;
    private int buttonBg;
    private int primaryColor;
    private int accentColor;

    /**
     * Also a colour resource id.
     */
    private int itemPress;
    /**
     * Drawable resource ids (R.drawable in applyTheme), not colours, unlike the fields above.
     */
    private int headBg;
    private int headBgPress;

    public int getHeadBgPress() {
        return headBgPress;
    }

    public void setHeadBgPress(int headBgPress) {
        this.headBgPress = headBgPress;
    }

    public int getHeadBg() {
        return headBg;
    }

    public void setHeadBg(int headBg) {
        this.headBg = headBg;
    }

    public int getItemPress() {
        return itemPress;
    }

    public void setItemPress(int itemPress) {
        this.itemPress = itemPress;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getButtonBg() {
        return buttonBg;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public int getAppBg() {
        return appBg;
    }

    public void setAppBg(int appBg) {
        this.appBg = appBg;
    }

    public void setButtonBg(int buttonBg) {
        this.buttonBg = buttonBg;
    }
}
