package com.renvetix.ui.helper;

/**
 * The app's colour themes; DrawableHelper.applyTheme turns each into its ThemeColors.
 */
public enum ThemeMenu {
    /**
     * ordinal() follows this order, so inserting or reordering constants changes it.
     */
    NORMAL_THEME,
    YELLOW_THEME,
    THREE_THEME,
    FOUR_THEME,
    FIVE_THEME,
    SIX_THEME
}
