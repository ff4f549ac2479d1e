/*
 * Robolectric test that walks MainActivity from the settings tab to the about page and then to two
 * web pages. It marks the first-use screen as shown, starts the activity, selects the settings
 * item of the bottom bar and clicks rows found by their text through the Screens helpers, calling
 * idle after each step that swaps fragments. shownPage takes the next intent the activity started,
 * checks it targets InAppWebviewActivity, starts that activity with it and returns the URL its
 * HTML5WebView loaded. The bundled licences asset is also checked to hold data.
 */
package nl.bririlio.android.nusport.fragments;

import static nl.bririlio.android.nusport.Screens.idle;
import static nl.bririlio.android.nusport.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import java.io.InputStream;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.InAppWebviewActivity;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.utils.AppInjectHelper;
import nl.bririlio.android.nusport.views.HTML5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings → about this app: the about page takes the settings' place, and its licence row shows
 * the bundled licences page and an info row the info page of its kind, both in the in-app web
 * view.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutThisAppFragmentTest {

    @Test
    public void aboutPageOpensTheLicencesAndTheInfoPages() throws Exception {
        // Done before the activity is built, so the state is in place when MainActivity is
        // created.
        AppInjectHelper.getInjectComponent().providesIntroManager().setFueScreenShown(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.main_bottom_bar)).setSelectedItemId(R.id.bottom_bar_settings);
        // Called after each click that swaps fragments, before the container is searched or
        // checked.
        idle();
        View container = activity.findViewById(R.id.main_container);

        // Rows are found by the text of their string resource inside the main container, not by
        // view id.
        shownText(container, activity.getString(R.string.settings_about_this_app)).performClick();
        idle();
        // The about fragment must have taken the settings' place in the same container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof AboutThisAppFragment);

        shownText(container, activity.getString(R.string.about_this_app_licenses)).performClick();
        assertEquals("file:///android_asset/licenses.html", shownPage(activity));
        // read returns -1 on an empty stream, so a value of at least 0 proves the asset holds at
        // least one byte.
        try (InputStream licences = activity.getAssets().open("licenses.html")) {
            assertTrue(licences.read() >= 0);
        }

        shownText(container, activity.getString(R.string.about_this_app_privacy)).performClick();
        assertEquals("http://127.0.0.1:8765/info/pc", shownPage(activity));
        // The activity is taken through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    /**
     * The URL that the in-app web view, started by the activity, loads.
     */
    private static String shownPage(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call to shownPage consumes
        // the intent of one click, in click order.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppWebviewActivity.class.getName(), started.getComponent().getClassName());
        // The intent is replayed into a fresh InAppWebviewActivity so that its web view can be
        // asked which URL it loaded.
        InAppWebviewActivity page = Robolectric.buildActivity(InAppWebviewActivity.class, started).setup().get();
        return ((HTML5WebView) page.findViewById(R.id.in_app_webview)).getUrl();
    }
}
