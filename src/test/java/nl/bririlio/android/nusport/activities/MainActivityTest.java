/*
 * Runs MainActivity under Robolectric with a local HTTP server on port 8765, started before each
 * test and stopped after it, and with the Firebase database and messaging instances the app reads.
 * start() marks the intro as shown, builds the activity through a controller kept in a field so
 * tests and tearDown can pause, resume or destroy it, and then runs the main looper. Tests switch
 * bottom-bar tabs, wait with Screens.waitFor for text under main_container, and check which
 * fragment it holds. The poll test finds the timeline RecyclerView by its adapter type and the
 * poll block by its key "poll-1". Tests that write database values put them back in finally
 * blocks, so later tests see the original data.
 */
package nl.bririlio.android.nusport.activities;

import static nl.bririlio.android.nusport.Screens.idle;
import static nl.bririlio.android.nusport.Screens.shownText;
import static nl.bririlio.android.nusport.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import nl.bririlio.android.livetimeline.adapters.TimelineReyclerAdapter;
import nl.bririlio.android.livetimeline.models.blocks.Block;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.fragments.ArticleListFragment;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.features.push.model.ChannelInfo;
import nl.bririlio.android.nusport.fragments.FrontpageFragment;
import nl.bririlio.android.nusport.fragments.SettingsFragment;
import nl.bririlio.android.nusport.utils.AppInjectHelper;
import nl.bririlio.android.nusport.views.HTML5WebView;
import nl.bririlio.android.old.scoreboard.football.activities.NUFootballScoreboardActivity;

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
 * The launcher screen with the real component and the stand-ins: the intro on a first start, the
 * live front page from the database stand-in with its poll (voted through the poll server), and
 * the bottom bar's news list (from the content
 * stand-in server; a tapped article opens in the in-app web view), scoreboard and settings (push
 * topic switches).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Text of the block /live/frontpage/block-0300-text of the database stand-in's data.
     */
    private static final String FRONT_PAGE_TEXT = "FC Noordhaven wint met 3-1 van Polderstad United";
    /**
     * The newest item of content.json (an article), and the newest but one (a video).
     */
    private static final String NEWEST_ARTICLE = "FC Noordhaven en Polderstad United houden elkaar in evenwicht";
    /**
     * Used only to check that items which are not articles get no row in the news list.
     */
    private static final String NEWEST_VIDEO = "Samenvatting FC Noordhaven - Polderstad United";
    /**
     * Database path of the front page, on the same host and port as the local server.
     */
    private static final String FRONT_PAGE_URL = "http://127.0.0.1:8765/live/frontpage";
    /**
     * The front page's poll in the database stand-in; its key is the poll server's poll id.
     */
    private static final String POLL_URL = FRONT_PAGE_URL + "/poll-1";

    private Application app;
    private StandInServer server;
    /**
     * Stays null in tests that never call start(); tearDown checks for null so those tests skip
     * the pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        // The finally block stops the server even when pausing or destroying the activity throws.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void firstStartOpensTheIntroInstead() {
        // Only create() runs and start() is never called, so the intro is not marked as shown;
        // MainActivity starts FueActivity and finishes itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        assertEquals(FueActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheLiveFrontPageFromTheDatabase() throws Exception {
        // A child that is not a block leaves the blocks around it shown.
        DatabaseReference plain = FirebaseDatabase.getInstance().getReferenceFromUrl(FRONT_PAGE_URL + "/block-0250-plain");
        // The key "block-0250-plain" sorts before "block-0300-text", so this string value sits
        // among the blocks; the front page must still show block 0300's text.
        plain.setValue("geen blok");
        try {
            final MainActivity activity = start();

            assertTrue(content(activity) instanceof FrontpageFragment);
            waitFor("the front page blocks", () -> shownText(container(activity), FRONT_PAGE_TEXT) != null);
        } finally {
            // Writing null removes the child again; idle lets the removal be delivered before the
            // next test.
            plain.setValue(null);
            idle();
        }
    }

    @Test
    public void newsTabListsTheArticlesAndATappedOneOpensInTheInAppWebView() throws Exception {
        MainActivity activity = start();
        TextView article = openNews(activity);
        assertTrue(content(activity) instanceof ArticleListFragment);
        // The newest-but-one item is a video; its title must not appear in the list.
        assertNull("only articles become rows", shownText(container(activity), NEWEST_VIDEO));

        ((View) article.getParent()).performClick();

        // Tapping the row starts InAppWebviewActivity; the title and URL it shows come from the
        // intent built here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppWebviewActivity.class.getName(), started.getComponent().getClassName());
        InAppWebviewActivity page = Robolectric.buildActivity(InAppWebviewActivity.class, started).setup().get();
        assertEquals(NEWEST_ARTICLE, page.getSupportActionBar().getTitle().toString());
        HTML5WebView webView = (HTML5WebView) page.findViewById(R.id.in_app_webview);
        // The newest article's URL on the local server, article 1001.
        assertEquals("http://127.0.0.1:8765/article/1001", webView.getUrl());

        // A video in the page that goes fullscreen is shown in place of the page.
        View video = new View(page);
        // Calls the page's WebChromeClient as if the page asked for fullscreen, with an empty
        // callback; the custom view becoming shown is the check.
        shadowOf(webView.getWebView()).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
    }

    @Test
    public void failedReloadKeepsTheNewsList() throws Exception {
        MainActivity activity = start();
        openNews(activity);

        // Stopping the server first makes the reload that pause and resume trigger fail with a
        // refused connection.
        server.stop();
        controller.pause().resume();
        // The refused connection fails at once; give the failure a second to come through.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(40);
        }

        // The article loaded before the failure must still be shown.
        assertNotNull(shownText(container(activity), NEWEST_ARTICLE));
    }

    @Test
    public void scoreboardTabOpensTheScoreboardAndStaysUnselected() {
        MainActivity activity = start();
        BottomNavigationView bottomBar = (BottomNavigationView) activity.findViewById(R.id.main_bottom_bar);

        // Selecting the scoreboard tab starts another activity instead of swapping the fragment.
        bottomBar.setSelectedItemId(R.id.bottom_bar_scoreboard);
        idle();

        assertEquals(NUFootballScoreboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The selected item returns to the live tab, and the front page stays in the container.
        assertEquals(R.id.bottom_bar_live, bottomBar.getSelectedItemId());
        assertTrue(content(activity) instanceof FrontpageFragment);
    }

    @Test
    public void settingsSwitchSubscribesAndUnsubscribesThePushTopic() {
        MainActivity activity = start();
        BottomNavigationView bottomBar = (BottomNavigationView) activity.findViewById(R.id.main_bottom_bar);
        bottomBar.setSelectedItemId(R.id.bottom_bar_settings);
        idle();
        assertTrue(content(activity) instanceof SettingsFragment);
        assertEquals(activity.getString(R.string.app_bottom_bar_settings), activity.getSupportActionBar().getTitle().toString());

        // No idle follows the click, so the subscription must change at once for the next
        // assertion to pass.
        footballSwitch(activity).performClick();
        assertTrue(subscribedTopics().contains(ChannelInfo.PUSH_NOTIFICATION_TOPIC_FOOTBALL));

        // A new settings page shows the stored subscription; switching it off unsubscribes.
        bottomBar.setSelectedItemId(R.id.bottom_bar_live);
        bottomBar.setSelectedItemId(R.id.bottom_bar_settings);
        idle();
        SwitchCompat football = footballSwitch(activity);
        // The new page reads the checked state from the stored subscription, not from the earlier
        // switch.
        assertTrue(football.isChecked());
        football.performClick();
        assertFalse(subscribedTopics().contains(ChannelInfo.PUSH_NOTIFICATION_TOPIC_FOOTBALL));
    }

    @Test
    public void pollVoteShowsTheResultsUntilTheDatabaseHasNewerOnes() throws Exception {
        // Votes for the first answer in the poll's radio group.
        View poll = poll(start());
        ((RadioButton) ((RadioGroup) poll.findViewById(R.id.row_timeline_block_poll_radio_group)).getChildAt(0)).performClick();
        // The vote goes to the poll server; its reply shows as results, and the screen keeps going.
        waitFor("the results", () -> shownText(poll, "43%") != null);

        // The format matches the stored updated_at value, and the time is 3600000 ms (one hour)
        // ahead of now, so it is later than the results the vote reply brought.
        String newer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(System.currentTimeMillis() + 3600000));
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        try {
            // Both the answer's label and the poll's updated_at change; the wait passes only once
            // the row shows the new label.
            database.getReferenceFromUrl(POLL_URL + "/context/answers/0/result/label").setValue("61%");
            database.getReferenceFromUrl(POLL_URL + "/updated_at").setValue(newer);
            // The row is looked up again through controller.get() on each check, because the row
            // view can be rebound while the data changes.
            waitFor("the newer results", () -> shownText(pollRow(controller.get()), "61%") != null);

            // Reopened, the vote is remembered with the newer results.
            controller.pause().stop().destroy();
            // start() replaces the controller field with a new activity, so tearDown destroys the
            // reopened one.
            View reopened = poll(start());
            // A GONE radio group means the vote was remembered; the results stay visible instead.
            assertEquals(View.GONE, reopened.findViewById(R.id.row_timeline_block_poll_radio_group).getVisibility());
            assertNotNull(shownText(reopened, "61%"));
            // No vote file may be stored under a null poll id.
            assertFalse(new File(app.getFilesDir(), "polls/null.bin").exists());
        } finally {
            // Puts back the label and timestamp the data had before, so other tests see the
            // original poll.
            database.getReferenceFromUrl(POLL_URL + "/context/answers/0/result/label").setValue("43%");
            database.getReferenceFromUrl(POLL_URL + "/updated_at").setValue("2024-05-11T22:30:00+0200");
            idle();
        }
    }

    /**
     * The poll's row on the front page, scrolled into view, once the front page has it.
     */
    private static View poll(MainActivity activity) throws InterruptedException {
        waitFor("the poll row", () -> pollRow(activity) != null);
        // pollRow runs again after the wait, scrolling to the same position and returning the row
        // laid out there.
        return pollRow(activity);
    }

    private static View pollRow(MainActivity activity) {
        RecyclerView list = timeline(container(activity));
        // Before the timeline is in the container the list is empty and the method returns null,
        // so waitFor keeps polling; block indexes double as adapter positions.
        List<Block> blocks = list == null ? new ArrayList<>() : ((TimelineReyclerAdapter) list.getAdapter()).getBlocks();
        for (int i = 0; i < blocks.size(); i++) {
            if ("poll-1".equals(blocks.get(i).getKey())) {
                // Scrolling and then idling lays the row out; findViewByPosition returns null for
                // a position that is not laid out.
                list.scrollToPosition(i);
                idle();
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    private static RecyclerView timeline(View view) {
        // The timeline is recognised by its adapter type, so any other RecyclerView under the
        // container is skipped; the search is depth-first and returns the first match.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TimelineReyclerAdapter) {
            return (RecyclerView) view;
        }
        // The loop condition rechecks instanceof, so a view that is not a ViewGroup gives no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = timeline(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The launcher after the intro was shown once.
     */
    private MainActivity start() {
        // Without this, MainActivity starts the intro and finishes, as
        // firstStartOpensTheIntroInstead shows.
        AppInjectHelper.getInjectComponent().providesIntroManager().setFueScreenShown(app);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Selects the news tab and returns the newest article's row title once the list shows it.
     */
    private static TextView openNews(final MainActivity activity) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.main_bottom_bar)).setSelectedItemId(R.id.bottom_bar_news);
        waitFor("the news list", () -> shownText(container(activity), NEWEST_ARTICLE) != null);
        // Looked up again after the wait, since waitFor only reports whether the condition held.
        return shownText(container(activity), NEWEST_ARTICLE);
    }

    private static SwitchCompat footballSwitch(MainActivity activity) {
        String title = activity.getString(R.string.push_notifications_football);
        ViewGroup rows = (ViewGroup) content(activity).getView().findViewById(R.id.settings_notifications_container);
        // Each row holds the title TextView at child 0 and its SwitchCompat at child 1; another
        // layout would fail with a ClassCastException.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (title.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return (SwitchCompat) row.getChildAt(1);
            }
        }
        // No row carries the football title, so the test fails with its name.
        throw new AssertionError("No switch row " + title);
    }

    private static Set<String> subscribedTopics() {
        // Read right after each click with no idle, so subscribe and unsubscribe must act at once.
        return FirebaseMessaging.getInstance().getSubscribedTopics();
    }

    private static Fragment content(MainActivity activity) {
        // The fragment in main_container, while container returns its view for text searches.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static View container(MainActivity activity) {
        return activity.findViewById(R.id.main_container);
    }
}
