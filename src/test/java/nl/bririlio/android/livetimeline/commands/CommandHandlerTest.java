/*
 * Drives a real ArticleListActivity through Robolectric's ActivityController and checks how
 * commands posted on the default EventBus reach its article list fragment. Each test starts signed
 * out, with a local server running on the default port. The activity's started-activity queue
 * shows what a command opened. The controller's lifecycle calls decide whether the fragment is
 * registered on the bus, so the test that stops it starts and resumes it again before tearDown's
 * pause, stop and destroy.
 */
package nl.bririlio.android.livetimeline.commands;

import static nl.bririlio.android.nusport.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;
import nl.bririlio.android.livetimeline.models.BlockLinkInText;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.InAppWebviewActivity;
import nl.bririlio.android.nusport.activities.SubTimelineActivity;
import nl.bririlio.android.nusport.features.articlelist.activities.ArticleListActivity;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Commands posted on the EventBus reach the CommandHandler of a started command fragment (the
 * article list, in its own activity, with the real component) and run there: at once when
 * nothing is missing, after the login for a protected command, after the grant for a command
 * that needs a permission, and not at all while the fragment is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandHandlerTest {

    /**
     * Served by the local server; assertStarted checks that this URL appears in the extras of the
     * web view intent.
     */
    private static final String ARTICLE_URL = "http://127.0.0.1:8765/articles/1001";

    private Application app;
    private StandInServer server;
    /**
     * Holds the activity built from the intent that startInstance produced; tests move it through
     * pause, stop, start and resume.
     */
    private ActivityController<ArticleListActivity> controller;
    /**
     * The fragment in R.id.article_list_container; its EventBus registration follows the
     * activity's start and stop.
     */
    private Fragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Started before the activity is built; tearDown stops it in a finally block, so a failing
        // lifecycle call or logout does not leave a server running into the next test on the same
        // port.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // The Gigya SDK state lives as long as the JVM: start signed out.
        logout();

        // startInstance builds its own intent, so it is launched from a throwaway activity and the
        // intent is taken back from that activity's shadow, extras included.
        Activity launcher = Robolectric.buildActivity(Activity.class).get();
        ArticleListActivity.startInstance(launcher, "voetbal", LayoutType.SECTION, "Voetbal");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // setup() runs create, start and resume, so the fragment is registered on the bus before
        // any test posts.
        controller = Robolectric.buildActivity(ArticleListActivity.class, intent).setup();
        fragment = controller.get().getSupportFragmentManager().findFragmentById(R.id.article_list_container);
        // Lets pending main-looper work from setup finish before a test posts its command.
        idle();
    }

    @After
    public void tearDown() {
        try {
            // Stopping unregisters the fragment (see stoppedFragmentReceivesNoCommands), so no
            // subscriber stays on the shared default EventBus for the next test.
            controller.pause().stop().destroy();
            logout();
        } finally {
            server.stop();
        }
    }

    @Test
    public void startedFragmentRunsAPostedCommand() {
        // Precondition for the other tests: after setup's resume the fragment is a subscriber.
        assertTrue(EventBus.getDefault().isRegistered(fragment));

        // This link command needs neither a login nor a permission, so it runs during post and the
        // started intent is read without an idle.
        EventBus.getDefault().post(new LinkCommand(new BlockLinkInText(ARTICLE_URL, false)));

        assertStarted(InAppWebviewActivity.class, ARTICLE_URL);
    }

    @Test
    public void stoppedFragmentReceivesNoCommands() {
        // After stop the fragment is no longer registered, so the post below has no receiver for
        // this command.
        controller.pause().stop();

        assertFalse(EventBus.getDefault().isRegistered(fragment));
        EventBus.getDefault().post(new LinkCommand(new BlockLinkInText(ARTICLE_URL, false)));
        // Gives any queued delivery the chance to run before checking that nothing started.
        idle();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Brings the activity back to resumed so tearDown's pause and stop follow the same order
        // as in the other tests.
        controller.start().resume();
    }

    @Test
    public void protectedCommandRunsAfterTheLoginAlsoOnceAWebPageWasOpen() {
        // First opens a web page: the link runs at once and starts the web view activity.
        EventBus.getDefault().post(new LinkCommand(new BlockLinkInText(ARTICLE_URL, false)));
        // Runs the web view activity from the link's intent through its whole lifecycle, so the
        // protected command below comes after another screen has opened and closed.
        Robolectric.buildActivity(InAppWebviewActivity.class, shadowOf(controller.get()).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // The link command did not ask for a login, so the user is still signed out here.
        assertFalse(loginManager().isUserLoggedIn());

        // The last argument true makes this command need a login; signed out, it goes through the
        // login first, and after idle the user is signed in and the command has started the sub
        // timeline for the "tennis" slug.
        EventBus.getDefault().post(new OpenTimelineCommand("Tennis", "tennis", "tennis", true));
        idle();

        assertTrue(loginManager().isUserLoggedIn());
        assertStarted(SubTimelineActivity.class, "tennis");
    }

    @Test
    public void commandNeedingAPermissionRunsAtResumeAfterTheGrant() {
        // With the permission denied, the command cannot run and a permission request is made
        // instead.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocatingCommand command = new LocatingCommand();

        EventBus.getDefault().post(command);
        idle();

        // Not run yet, and the activity was asked for exactly the permission the command's
        // getPermissions code stands for.
        assertEquals(0, command.runs);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Delivers the grant to the fragment the way the system would, with the same request code
        // LocatingCommand returns.
        fragment.onRequestPermissionsResult(PermissionManagerInterface.REQUEST_CODE_ACCESS_COARSE_LOCATION,
                new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant alone does not run the command; it waits for the next resume.
        assertEquals(0, command.runs);
        // The first resume after the grant runs the waiting command once.
        controller.pause().resume();

        assertEquals(1, command.runs);
        // A second pause and resume leaves the count at 1, so the command is not kept waiting
        // after it ran.
        controller.pause().resume();
        assertEquals(1, command.runs);
    }

    /**
     * Each call takes the next started intent off the queue, so two calls check two different
     * starts; the extra is matched as a substring of the extras bundle's toString, which is also
     * the failure message.
     */
    private void assertStarted(Class<? extends Activity> activityClass, String extra) {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activityClass.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString(), started.getExtras().toString().contains(extra));
    }

    private LoginManager loginManager() {
        return AppInjectHelper.getInjectComponent().provideLoginManager();
    }

    private void logout() {
        // Logs out with a null callback; idle lets the logout finish before a test reads the login
        // state.
        loginManager().logout(null);
        idle();
    }

    /**
     * A command that needs the location permission and counts its runs.
     */
    static class LocatingCommand extends AbstractCommand {
        /**
         * Read by the test to see whether, and how often, the handler ran the command.
         */
        int runs;

        LocatingCommand() {
            // Passes false like the link command, so only the missing permission holds it back
            // while the user is signed out.
            super(false);
        }

        @Override
        public void run(Activity activity) {
            runs++;
        }

        @Override
        public int getPermissions() {
            // The same request code the test passes to onRequestPermissionsResult, tying the grant
            // to this command.
            return PermissionManagerInterface.REQUEST_CODE_ACCESS_COARSE_LOCATION;
        }

        @Override
        public String getOriginator() {
            return "locate";
        }
    }
}
