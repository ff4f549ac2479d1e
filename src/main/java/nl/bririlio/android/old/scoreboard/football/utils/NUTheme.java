/*
 * Maps section slugs to a fixed set of visual themes. Each theme bundles a main color resource, a
 * contrasting color for content drawn on it, and three drawables: the toolbar icon, the menu row
 * background and the menu icon. Callers resolve a theme with getTheme from a slug. They then read
 * resource ids through the getters, or ask getMainColorDark for a resolved, darkened color int.
 * getTheme never returns null, because a null or unmatched slug falls back to NU.
 */
package nl.bririlio.android.old.scoreboard.football.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import hu.fenravo.nusport.R;

public enum NUTheme {

    /**
     * Only an exact "--invalid--" slug selects this theme. Its colors and drawables are the same
     * as those of WHITE.
     */
    INVALID("--invalid--",
            R.color.white,
            R.color.general_text_color,
            R.drawable.old_football_ic_toolbar_nu,
            R.drawable.old_football_row_menu_item_background,
            R.drawable.old_football_ic_nulogomenu),

    WHITE("special-white",
            R.color.white,
            R.color.general_text_color,
            R.drawable.old_football_ic_toolbar_nu,
            R.drawable.old_football_row_menu_item_background,
            R.drawable.old_football_ic_nulogomenu),

    /**
     * The null slug marks NU as the fallback theme. getTheme returns it directly for null, and the
     * equals loop can never match it.
     */
    NU(null,
            R.color.blue,
            R.color.white,
            R.drawable.old_football_ic_toolbar_nu,
            R.drawable.old_football_row_menu_item_background,
            R.drawable.old_football_ic_nulogomenu),

    TECH("tech",
            R.color.section_color_tech,
            R.color.white,
            R.drawable.old_football_ic_toolbar_nu_tech,
            R.drawable.old_football_row_menu_item_background_tech,
            R.drawable.old_football_ic_nutlogomenu),


    ECONOMY("economie",
            R.color.section_color_economie,
            R.color.white,
            R.drawable.old_football_ic_toolbar_nu_zakelijk,
            R.drawable.old_football_row_menu_item_background_economie,
            R.drawable.old_football_ic_nuzlogomenu),

    /**
     * Shares its toolbar and menu icons with ECONOMY and differs only in color and row background.
     */
    MONEY("geldzaken",
            R.color.section_color_geldzaken,
            R.color.white,
            R.drawable.old_football_ic_toolbar_nu_zakelijk,
            R.drawable.old_football_row_menu_item_background_geldzaken,
            R.drawable.old_football_ic_nuzlogomenu),

    /**
     * Uses the same drawable for both the toolbar icon and the menu icon.
     */
    SPORT("sport",
            R.color.section_color_sport,
            R.color.white,
            R.drawable.toolbar_logo_nusport,
            R.drawable.old_football_row_menu_item_background_sport,
            R.drawable.toolbar_logo_nusport),

    LIFESTYLE("lifestyle",
            R.color.section_color_lifestyle,
            R.color.white,
            R.drawable.old_football_ic_toolbar_nu_lifestyle,
            R.drawable.old_football_row_menu_item_background_lifestyle,
            R.drawable.old_football_ic_nullogomenu),

    ENTERTAINMENT("entertainment",
            R.color.section_color_entertainment,
            R.color.white,
            R.drawable.old_football_ic_toolbar_nu_entertainment,
            R.drawable.old_football_row_menu_item_background_entertainment,
            R.drawable.old_football_ic_nuelogomenu);

    @ColorRes
    private final int mainColorId;

    @ColorRes
    private final int mainContrastColorId;

    @DrawableRes
    private final int iconId;

    @DrawableRes
    private final int menuSelectionDrawableId;

    @DrawableRes
    private final int menuIconId;

    /**
     * Null only for NU, so comparisons call equals on the incoming slug rather than on this field.
     */
    private final String slug;

    NUTheme(String slug,
            @ColorRes int mainColorId,
            @ColorRes int mainContrastColorId,
            @DrawableRes int iconId,
            @DrawableRes int menuSelectionDrawableId,
            @DrawableRes int menuIconId) {

        this.slug = slug;
        this.mainColorId = mainColorId;
        this.mainContrastColorId = mainContrastColorId;
        this.iconId = iconId;
        this.menuSelectionDrawableId = menuSelectionDrawableId;
        this.menuIconId = menuIconId;
    }

    @NonNull
    public static NUTheme getTheme(@Nullable String slug) {

        if (slug == null) {
            return NU;
        }

        // Walks the constants in declaration order and returns the first case-sensitive exact
        // match. For example, "tech" gives TECH, while "Tech" or "nieuws" falls through to NU.
        for (NUTheme nuTheme : values()) {
            if (slug.equals(nuTheme.getSlug())) {
                return nuTheme;
            }
        }

        return NU;
    }

    public String getSlug() {
        return slug;
    }

    @ColorRes
    public int getMainColorId() {
        return mainColorId;
    }

    @ColorInt
    public int getMainColorDark(Context context) {
        // From API 23 getColor takes a theme argument, and null resolves the color without one.
        // Older releases use the single-argument form, and both branches darken by the same 0.8
        // factor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return darker(context.getResources().getColor(getMainColorId(), null), 0.8f);
        } else {
            return darker(context.getResources().getColor(getMainColorId()), 0.8f);
        }

    }

    /**
     * Scales each RGB channel by factor and truncates toward zero, leaving alpha untouched. For
     * example, 0xFF3366CC with 0.8 turns red 51 into 40, green 102 into 81 and blue 204 into 163,
     * giving 0xFF2851A3.
     */
    public static int darker(int color, float factor) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(a,
                Math.max((int) (r * factor), 0),
                Math.max((int) (g * factor), 0),
                Math.max((int) (b * factor), 0));
    }

    @ColorRes
    public int getMainContrastColorId() {
        return mainContrastColorId;
    }

    @DrawableRes
    public int getIconId() {
        return iconId;
    }

    @DrawableRes
    public int getMenuSelectionDrawableId() {
        return menuSelectionDrawableId;
    }

    @DrawableRes
    public int getMenuIconId() {
        return menuIconId;
    }
}
