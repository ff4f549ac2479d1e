package nl.bririlio.android.old.scoreboard.football.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import hu.fenravo.nusport.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class NUUtil {

    public static final String PREFERENCES_NAME = "nu:settings";
    private static final String SETTINGS_ACTIVE = "settings_active";
    private static double screenSizeInches;
    private static Locale dutchLocale;
    private static String appVersion;

    /**
     * Check if we are currently running on a tablet device.
     */
    public static boolean isTabletDevice(Context context) {
        // Decided by resource qualifiers on the bool, not by measuring the screen.
        return context.getResources().getBoolean(R.bool.isLargeTablet);
    }

    public static int getSmallestScreenWidthDp(Context context) {
        Resources resources = context.getResources();

        try {
            // Reads the field reflectively; any failure, including a missing field, falls through
            // to the metrics computation.
            Field field = Configuration.class.getDeclaredField("smallestScreenWidthDp");
            return (Integer) field.get(resources.getConfiguration());
        } catch (Exception e) {
            // Fall back to computing it from the display metrics.
        }

        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Uses the shorter side in dp, capped at 600; e.g. 1080 px at density 3.0 gives 360.
        int widthDp = Math.round(Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
        return widthDp > 600 ? 600 : widthDp;
    }

    public static int getActualWidth(Context context, float multiplier) {
        return getActualWidth(context, multiplier, false);
    }

    /**
     * Get the actual width, and multiply by a multiplier.
     * Used for determine the width for background images, for example. They are loaded in portrait-orientation,
     * even if the app is running in landscape. Typically, you want to load images that are the
     * width of the screen.
     */
    public static int getActualWidth(Context context, float multiplier, boolean alwaysUseWidth) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int deviceOrientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait = deviceOrientation == Configuration.ORIENTATION_PORTRAIT;
        int checkedWidth;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Legacy code
            checkedWidth = !alwaysUseWidth && !isPortrait ? display.getHeight() : display.getWidth();
        } else {
            Point size = new Point();
            display.getSize(size);
            // In landscape without alwaysUseWidth the height is taken, which is the width in
            // portrait; e.g. a 1920x1080 landscape display yields 1080.
            checkedWidth = !alwaysUseWidth && !isPortrait ? size.y : size.x;
        }

        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values; e.g.
        // 1080 * 0.5 = 540.
        return (int) (checkedWidth * multiplier + 0.5);
    }

    /**
     * Returns false only the first time for this preferences file and marks it so later calls
     * return true; apply writes asynchronously.
     */
    public static boolean areSettingsActive(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        boolean active = preferences.getBoolean(SETTINGS_ACTIVE, false);
        if (!active) {
            preferences.edit().putBoolean(SETTINGS_ACTIVE, true).apply();
        }
        return active;
    }

    /**
     * This method checks if a network connection is available.
     *
     * @return true or false depending on connectivity status, or always true if the context is null
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // Always assume a connection... better activate the fallback if one turns out not
            // to be available than to not do anything at all.
            return true;
        }

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager also counts as available, as with a null context.
        return connectivityManager == null || connectivityManager.getActiveNetworkInfo() != null;
    }

    public static double screenSizeInches(Context context) {
        // The result is cached in a static field, with 0 meaning not yet computed, so the display
        // is measured only once per process.
        if (screenSizeInches == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getMetrics(dm);

            // Compute screen size
            double screenWidth = (double) dm.widthPixels / dm.densityDpi;
            // Inches are pixels divided by densityDpi; e.g. 1080x1920 at 480 dpi gives 2.25 by 4,
            // about 4.59 diagonal.
            double screenHeight = (double) dm.heightPixels / dm.densityDpi;
            screenSizeInches = Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
        }

        return screenSizeInches;
    }

    public static Locale getDutchLocale() {
        if (dutchLocale == null) {
            dutchLocale = new Locale("nl");
        }
        return dutchLocale;
    }

    public static String getAppVersion(Context c) {
        // Both a real version and the fallback are cached; a null result is recomputed on the next
        // call.
        if (appVersion != null) {
            return appVersion;
        }

        PackageManager pm = c.getPackageManager();
        String packageName = c.getPackageName();

        if (pm != null && packageName != null) {
            try {
                // Produces "versionName (versionCode)", e.g. "1.2 (34)".
                appVersion = String.format("%s (%d)", pm.getPackageInfo(packageName, 0).versionName,
                        pm.getPackageInfo(packageName, 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "onbekend";
            }
        }

        return appVersion;
    }

    public static Date parseJsonDate(JSONObject obj, String what) {
        // isNull is true for both a missing key and a JSON null, and either case yields null.
        if (!obj.isNull(what)) {
            String stringDate = obj.optString(what);
            try {
                // The pattern has no zone, so the text is read in the default time zone; parse
                // failures return null.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(stringDate);
            } catch (ParseException e) {
                // Nothing to do here, the parsed date is null then.
            }
        }
        return null;
    }

    public static Date parseJsonDate(JSONObject obj, String what, Date defaultValue) {
        Date parsded = parseJsonDate(obj, what);
        // The default is used only when the date is missing or unparsable.
        return parsded == null ? defaultValue : parsded;
    }

    public static boolean intentAvailable(Context context, Intent intent) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, as
            // startActivity requires; a null context returns false.
            List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (infos != null && !infos.isEmpty()) {
                return true;
            }
        }

        return false;
    }

}
