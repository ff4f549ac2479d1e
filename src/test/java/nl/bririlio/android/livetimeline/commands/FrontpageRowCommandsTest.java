/*
 * Launches MainActivity with the intro marked as shown, then waits until the front page fragment's
 * RecyclerView has blocks from the live front page data. Each test finds a row by block key and
 * taps it: the image view for video rows, or the first match in the scoreboard's nested list. It
 * then reads the intent MainActivity started. The JW test also builds the started player activity
 * and looks for the text its screen shows.
 */
package nl.bririlio.android.livetimeline.commands;

import static nl.bririlio.android.nusport.Screens.idle;
import static nl.bririlio.android.nusport.Screens.shownText;
import static nl.bririlio.android.nusport.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.TimelineReyclerAdapter;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.video.jw.SimpleJwPlayerActivity;
import nl.bririlio.android.nusport.activities.EmbedVideoActivity;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.activities.VideoActivity;
import nl.bririlio.android.nusport.fragments.FrontpageFragment;
import nl.bririlio.android.nusport.utils.AppInjectHelper;
import nl.bririlio.android.old.scoreboard.football.activities.NUFootballTimelineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Tapped rows of the live front page (from the database stand-in) run their commands through the
 * front page's command handler: a JW video plays in the JW player with its pre-roll ad, an embed
 * or plain video opens the screen for its kind, and a match of the scoreboard widget opens that
 * match.
 */
@RunWith(RobolectricTestRunner.class)
public class FrontpageRowCommandsTest {

    private ActivityController<MainActivity> controller;
    private FrontpageFragment frontpage;

    @Before
    public void setUp() throws Exception {
        // Called before the activity is built, so MainActivity's setup already finds the flag set.
        AppInjectHelper.getInjectComponent().providesIntroManager().setFueScreenShown(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The container id comes from the nusport R, not from the livetimeline R imported for the
        // row views.
        frontpage = (FrontpageFragment) controller.get().getSupportFragmentManager().findFragmentById(nl.bririlio.android.nusport.R.id.main_container);
        // Blocks arrive after setup, so this polls until the adapter holds at least one item
        // before any row is looked up.
        waitFor("the front page blocks", () -> frontpage.getRecyclerView().getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void jwVideoRowPlaysItsMediaAfterThePrerollAd() {
        // The tap goes on the row's image view, which runs the block's command through the front
        // page's handler.
        row(frontpage.getRecyclerView(), "block-1100-video-jw").findViewById(R.id.row_timeline_block_image).performClick();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull("the tap started no player", started);
        assertEquals(SimpleJwPlayerActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the player through resume, so its fragment has shown the playing state,
        // the media and the ad break by the time the texts are checked.
        SimpleJwPlayerActivity player = Robolectric.buildActivity(SimpleJwPlayerActivity.class, started).setup().get();
        View screen = player.findViewById(R.id.fragmentContainer);
        assertNotNull(shownText(screen, "Playing"));
        assertNotNull(shownText(screen, "Video: http://127.0.0.1:8765/videos/samenvatting.mp4 (media jwMedia01)"));
        // Unlike FreewheelUrlFactoryTest, where an empty id gives no_asset_id, the caid here is
        // the block's media id jwMedia01.
        assertNotNull(shownText(screen, "Ad break pre: VAST https://7b935.v.fwmrm.net/ad/g/1?prof=506166:fenravo_sbs_external_live"
                + "&nw=506166&caid=jwMedia01&vdur=90&csid=sanomanl_nusport_android_app&"));
    }

    @Test
    public void embedAndPlainVideoRowsOpenTheirOwnPlayers() {
        row(frontpage.getRecyclerView(), "block-1400-video-embed").findViewById(R.id.row_timeline_block_image).performClick();
        // Each getNextStartedActivity consumes one intent, so the two taps in this test are
        // checked one after the other.
        Intent embed = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EmbedVideoActivity.class.getName(), embed.getComponent().getClassName());
        // The embed code from the block reaches EmbedVideoActivity unchanged as the ARG_EMBED_CODE
        // extra.
        assertEquals("<iframe src=\"http://127.0.0.1:8765/embed/kwalificatie\" width=\"640\" height=\"360\"></iframe>",
                embed.getStringExtra("ARG_EMBED_CODE"));

        row(frontpage.getRecyclerView(), "block-1200-video-source").findViewById(R.id.row_timeline_block_image).performClick();
        Intent source = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/videos/slotkilometer.mp4", source.getStringExtra("ARG_VIDEO_URL"));
    }

    @Test
    public void scoreboardWidgetMatchOpensThatMatch() {
        View scoreboard = row(frontpage.getRecyclerView(), "block-1900-scoreboard");
        RecyclerView matches = (RecyclerView) scoreboard.findViewById(R.id.row_timeline_block_scoreboard_recyclerview);
        // Child 0 is the first scoreboard item, the football match 5018 that
        // FirebaseBlockParsingTest reads from the same data.
        matches.getChildAt(0).performClick();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NUFootballTimelineActivity.class.getName(), started.getComponent().getClassName());
        // Defaults to 0, so a missing match id extra fails instead of passing.
        assertEquals(5018, started.getIntExtra("nu_push_notification_match_id", 0));
    }

    /**
     * The front page's row for the block with this key, scrolled into view.
     */
    private static View row(RecyclerView recycler, String key) {
        // Scans the adapter's blocks in order; the first block with the key wins.
        List<Block> blocks = ((TimelineReyclerAdapter) recycler.getAdapter()).getBlocks();
        for (int position = 0; position < blocks.size(); position++) {
            if (key.equals(blocks.get(position).getKey())) {
                // Scrolling and then idling makes the layout bind the row, because
                // findViewHolderForAdapterPosition returns null for a position with no laid-out
                // view.
                recycler.scrollToPosition(position);
                idle();
                return recycler.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Reached only when no block has the key, so a test fails with the key it looked for.
        throw new AssertionError("no front page block " + key);
    }
}
