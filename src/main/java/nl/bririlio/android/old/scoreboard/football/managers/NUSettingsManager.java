/*
 * Static access to user settings held in one private preferences file, which is opened lazily from
 * the application context. The images flag and the per-type cue flags are also cached in static
 * fields, so those answers last for the life of the process.
 */
package nl.bririlio.android.old.scoreboard.football.managers;

import android.content.Context;
import android.content.SharedPreferences;

import nl.bririlio.android.nusport.NUSportApplication;

public class NUSettingsManager {

    private static SharedPreferences sharedPreferences;

    /**
     * -1 means not yet read; after the first read it holds 1 or 0. It is never written again here,
     * so later preference changes are not seen.
     */
    private static int shouldLoadImages = -1;

    public static final int TOGGLE_BREAKING_OFF = 0;
    public static final int TOGGLE_BREAKING_ON = 1;
    private static final String TOGGLE_BREAKING = "toggle_breaking";
    private static final String SHOW_CUE_TYPE = "show_cue_type_%d";
    /**
     * One in-memory flag per cue type, so valid cue types are 0 to 3; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final boolean[] showCue = {true, true, true, true};

    public static int getFontSizeSetting() {
        return getSharedPreferences().getInt("font_size", 1);
    }

    public static boolean areImagesEnabled() {

        if (shouldLoadImages < 0) {
            shouldLoadImages = getSharedPreferences().getBoolean("show_images", true)? 1 : 0;
        }

        return shouldLoadImages == 1? true:false;

    }

    public static void setBreaking(int status) {

        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putInt(TOGGLE_BREAKING, status);
        editor.apply();
    }

    public static int getBreaking() {
        return getSharedPreferences().getInt(TOGGLE_BREAKING, TOGGLE_BREAKING_OFF);
    }

    public static boolean isBreakingSet() {
        // The default of -1 tells "never set" apart from an explicit TOGGLE_BREAKING_OFF of 0.
        return getSharedPreferences().getInt(TOGGLE_BREAKING, -1) >= 0;
    }

    public static boolean shouldCueTypeShow(int cueType) {
        // Returns true at most once per process for each cue type, and only while the stored flag
        // is not false. A second call returns false even if setCueShown was never called.
        boolean shouldReturn = showCue[cueType];        //if already shown -> false.
        if (shouldReturn) {
            shouldReturn = getSharedPreferences().getBoolean(String.format(SHOW_CUE_TYPE, cueType), true);
            if (shouldReturn) {
                showCue[cueType] = false;
            }
        }

        return shouldReturn;
    }

    public static void setCueShown(int cueType) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(String.format(SHOW_CUE_TYPE, cueType), false);
        // Clears both the stored flag and the in-memory one, so the cue stays hidden now and after
        // a restart.
        showCue[cueType] = false;
        editor.apply();
    }

    public static SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null)
            sharedPreferences = NUSportApplication.getAppContext().getSharedPreferences("nu:settings", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static boolean shouldDialogReappear() {
        final boolean breakingSwitch = getBreaking() == TOGGLE_BREAKING_ON;
        final SharedPreferences sharedPrefs = getSharedPreferences();
        // One-time flag, cleared on the first call, so every later call returns false whatever the
        // breaking setting.
        final boolean firstTime = sharedPrefs.getBoolean("fix-5.0.0", true);

        if (firstTime) {
            final SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("fix-5.0.0", false);
            editor.apply();
        }

        // True only on that first call, and only when breaking is not switched on.
        return firstTime && !breakingSwitch;
    }

}
