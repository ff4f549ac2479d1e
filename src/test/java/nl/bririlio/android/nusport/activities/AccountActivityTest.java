/*
 * Drives AccountActivity under Robolectric against the LoginManager from the app's inject
 * component, whose Gigya-backed state lasts for the whole JVM, so each test first brings it to a
 * known state and runs the main looper. The first test opens the screen in Login mode through
 * startInstance, clicks the account fragment's view to log in, checks the stored account and the
 * profile title, and then taps the logout text. The second test counts only the "SAC" log lines
 * written after the screen opened, to check that one login is tracked once.
 */
package nl.bririlio.android.nusport.activities;

import static nl.bririlio.android.nusport.Screens.idle;
import static nl.bririlio.android.nusport.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The account screen with the Gigya stand-in: a login in its screen-set stores the stand-in
 * account (stubs/data/gigya-account.json) and turns the screen into the profile page; the logout
 * button clears the login and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void loginStoresTheAccountAndLogoutClearsIt() {
        LoginManager loginManager = AppInjectHelper.getInjectComponent().provideLoginManager();
        // The Gigya SDK state lives as long as the JVM: start signed out.
        loginManager.logout(null);
        // Runs what the logout posted to the main looper before the screen is built, so the screen
        // starts signed out.
        idle();
        // This plain Activity only calls startInstance; its shadow records the intent that
        // startInstance starts, and the AccountActivity is built from that intent, as a real
        // caller would start it.
        Activity settings = Robolectric.buildActivity(Activity.class).get();
        AccountActivity.startInstance(settings, AccountActivity.AccountMode.Login);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.app_account_login_title), activity.getSupportActionBar().getTitle().toString());
        // shownText skips views that are not VISIBLE, so a logout button that exists but is hidden
        // also passes this check.
        assertNull(shownText(activity.getWindow().getDecorView(), activity.getString(R.string.app_account_logout)));

        // Clicking the root view of the fragment in activity_account triggers the login here; idle
        // lets the login's result reach the main looper.
        activity.getSupportFragmentManager().findFragmentById(R.id.activity_account).getView().performClick();
        idle();

        assertTrue(loginManager.isUserLoggedIn());
        // The nickname and id must match the account data the login returns.
        assertEquals("Sanne de Vries", loginManager.getNickname());
        assertEquals("standin-user-0001", loginManager.getLoginId());
        assertEquals(activity.getString(R.string.app_account_profile_title), activity.getSupportActionBar().getTitle().toString());
        // The text "ProfileUpdate" inside activity_account is what marks the profile page.
        assertNotNull(shownText(activity.findViewById(R.id.activity_account), "ProfileUpdate"));

        // If no logout text is shown, shownText returns null and the test ends with a
        // NullPointerException instead of an assertion message.
        shownText(activity.getWindow().getDecorView(), activity.getString(R.string.app_account_logout)).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertFalse(loginManager.isUserLoggedIn());
        assertNull(loginManager.getNickname());
        // After logout the nickname reads as null but the login id reads as an empty string.
        assertEquals("", loginManager.getLoginId());
    }

    @Test
    public void loginAfterTheIntrosLoginIsTrackedOnce() {
        LoginManager loginManager = AppInjectHelper.getInjectComponent().provideLoginManager();
        // The intro's login page logs in through LoginManager.login; the user logs out again.
        loginManager.login(null, new GigyaLoginManager.LoginListener() {
            @Override
            public void onLoginSuccess(GSObject user, AccountsLoginResponse parsed) {
            }

            @Override
            public void failure(Throwable e) {
            }
        });
        idle();
        loginManager.logout(null);
        idle();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The earlier login may already have logged under "SAC", so only entries after this count
        // are considered.
        int before = ShadowLog.getLogsForTag("SAC").size();

        activity.getSupportFragmentManager().findFragmentById(R.id.activity_account).getView().performClick();
        idle();

        // Exactly one entry must name the login id; a second tracking entry for the same login
        // would make the count 2.
        assertEquals(1, ShadowLog.getLogsForTag("SAC").stream().skip(before)
                .filter(log -> log.msg.contains("login=standin-user-0001")).count());
    }
}
