package nl.bririlio.android.nusport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.nusport.activities.InAppWebviewActivity;

/**
 * App-wide helpers for the version name and for opening links in the Play Store, in another app or
 * in the in-app browser.
 */
public class NUUtil {

    private static final String PLAY_STORE_APP_URL = "market://details?id=";
    private static final String PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * The versionName of the installed app, or an empty string when the package cannot be found.
     */
    public static String getAppVersionName() {
        Context context = NUSportApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the url in whichever app handles it. Nothing happens when no app does.
     */
    public static void openUrlExternal(Context context, String url) {
        openIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the store page of the package in the Play Store app, or on the Play Store website when
     * the app is not installed.
     */
    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_APP_URL + packageName));
        if (!intentAvailable(context, intent)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_WEB_URL + packageName));
        }
        openIntent(context, intent);
    }

    /**
     * Shows the url in the app's own web view screen, with the title in its toolbar.
     */
    public static void openUrlInternal(Activity activity, String url, String title) {
        InAppWebviewActivity.startInstance(activity, url, title);
    }

    /**
     * True when at least one activity can be started with the intent.
     */
    public static boolean intentAvailable(Context context, Intent intent) {
        return nl.bririlio.android.old.scoreboard.football.utils.NUUtil.intentAvailable(context, intent);
    }

    private static void openIntent(Context context, Intent intent) {
        if (intentAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }
}
