/*
 * Loads database children through BlockDataSourceFirebase with the block type manager of a fresh
 * FrontpageFragment, then checks which Block subclass each child became and which fields it
 * parsed. One test reads the front page path on the local server and walks every block kind there,
 * in order. The other writes one image child that has no image and expects a BlockCorrupt. Both
 * use load: it starts a data source, idles until its block stream is filled, copies the blocks by
 * key and destroys the source.
 */
package nl.bririlio.android.livetimeline.data;

import static nl.bririlio.android.nusport.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockCorrupt;
import nl.bririlio.android.livetimeline.models.blocks.BlockDateSeperator;
import nl.bririlio.android.livetimeline.models.blocks.BlockFallback;
import nl.bririlio.android.livetimeline.models.blocks.BlockImage;
import nl.bririlio.android.livetimeline.models.blocks.BlockInstagram;
import nl.bririlio.android.livetimeline.models.blocks.BlockLink;
import nl.bririlio.android.livetimeline.models.blocks.BlockPoll;
import nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard;
import nl.bririlio.android.livetimeline.models.blocks.BlockSlideshow;
import nl.bririlio.android.livetimeline.models.blocks.BlockText;
import nl.bririlio.android.livetimeline.models.blocks.BlockTweet;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;
import nl.bririlio.android.livetimeline.models.blocks.components.SocialVideoMedia;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemDefault;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;
import nl.bririlio.android.nusport.fragments.FrontpageFragment;
import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Database children become blocks through the front page's data source: every kind the timeline
 * registers (from the stand-in data of the front page), and an invalid child a corrupt block that
 * keeps the child's key.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseBlockParsingTest {

    /**
     * The front page data on the local server, also shown by MainActivity in
     * FrontpageRowCommandsTest.
     */
    private static final String FRONTPAGE_URL = "http://127.0.0.1:8765/live/frontpage";

    private BlockTypeManager blockTypeManager;

    @Before
    public void setUp() {
        // The Application from the manifest has set up the real component by now.
        RuntimeEnvironment.getApplication();
        // A new fragment that is never attached; only its block type manager is used, with the
        // block kinds the front page registers.
        blockTypeManager = new FrontpageFragment().getBlockTypeManager();
    }

    @Test
    public void everyKindOfChildBecomesItsBlock() {
        Map<String, Block> blocks = load(FRONTPAGE_URL);

        // load keeps timeline order in a LinkedHashMap, so this checks both which keys were parsed
        // and their order.
        assertEquals(Arrays.asList(
                "block-0100-pinned", "block-0200-date", "block-0300-text", "block-0400-text-v2",
                "block-0500-text-v3", "block-0600-web", "block-0700-web-v2", "block-0800-image",
                "block-0900-image-v2", "block-1000-image-v3", "block-1100-video-jw",
                "block-1200-video-source", "block-1300-video-youtube", "block-1400-video-embed",
                "block-1500-twitter-image", "block-1600-twitter-video", "block-1700-twitter-v3",
                "block-1800-instagram", "block-1900-scoreboard", "block-2000-date", "poll-1",
                "block-2200-banner", "block-2300-slideshow", "block-2400-unknown"),
                new ArrayList<>(blocks.keySet()));

        // The pinned text block also carries an icon and a section from its child.
        BlockText pinned = (BlockText) blocks.get("block-0100-pinned");
        assertTrue(pinned.isPinned());
        assertEquals("voetbal", pinned.getIcon());
        assertEquals("Voetbal", pinned.getSection().getName());

        assertTrue(blocks.get("block-0200-date") instanceof BlockDateSeperator);
        // The text keeps its HTML markup, such as the link tag, instead of being turned into plain
        // text.
        assertTrue(((BlockText) blocks.get("block-0300-text")).getText().contains("<a href="));
        // getTypeText gives the child's type string, here "text-v2", for the version the block was
        // parsed from.
        assertEquals("text-v2", blocks.get("block-0400-text-v2").getTypeText());
        assertTrue(blocks.get("block-0500-text-v3") instanceof BlockText);

        // The web child becomes a BlockLink with an internal link on the local server and a valid
        // image.
        BlockLink web = (BlockLink) blocks.get("block-0600-web");
        assertEquals("http://127.0.0.1:8765/articles/1004", web.getLink().getUrl());
        assertFalse(web.getLink().isExternal());
        assertTrue(web.getImage().isValid());
        assertTrue(blocks.get("block-0700-web-v2") instanceof BlockLink);

        // Image versions differ: the first has a valid link, the second none (null), and the
        // third's aspect ratio is exactly 1.0 (delta 0).
        assertTrue(((BlockImage) blocks.get("block-0800-image")).getLink().isValid());
        assertNull(((BlockImage) blocks.get("block-0900-image-v2")).getLink());
        assertEquals(1.0, ((BlockImage) blocks.get("block-1000-image-v3")).getImage().getAspectRatio(), 0.0);

        // Each video child sets its type id; JW keeps a media id, and the source video keeps a
        // direct file URL.
        Video jw = ((BlockVideo) blocks.get("block-1100-video-jw")).getVideo();
        assertEquals(Video.VIDEO_TYPE_ID_JW, jw.getTypeId());
        assertEquals("jwMedia01", jw.getMediaId());
        Video source = ((BlockVideo) blocks.get("block-1200-video-source")).getVideo();
        assertEquals(Video.VIDEO_TYPE_ID_SOURCE, source.getTypeId());
        assertEquals("http://127.0.0.1:8765/videos/slotkilometer.mp4", source.getVideoUrl());
        assertEquals(Video.VIDEO_TYPE_ID_YOUTUBE, ((BlockVideo) blocks.get("block-1300-video-youtube")).getVideo().getTypeId());
        assertEquals(Video.VIDEO_TYPE_ID_EMBED, ((BlockVideo) blocks.get("block-1400-video-embed")).getVideo().getTypeId());

        // Tweets: an image tweet's first media is not a video, a video tweet's is a
        // SocialVideoMedia, and the v3 tweet has no media.
        BlockTweet tweetImage = (BlockTweet) blocks.get("block-1500-twitter-image");
        assertEquals("clubnieuws", tweetImage.getSocialUsername());
        assertFalse(tweetImage.firstMedia().isVideo());
        assertTrue(((BlockTweet) blocks.get("block-1600-twitter-video")).firstMedia() instanceof SocialVideoMedia);
        assertFalse(((BlockTweet) blocks.get("block-1700-twitter-v3")).hasMedia());

        BlockInstagram instagram = (BlockInstagram) blocks.get("block-1800-instagram");
        assertEquals("wielerploeg", instagram.getSocialUsername());
        assertTrue(instagram.getImage().isValid());

        // Items 0 and 2 are a football match and a default item; the match id 5018 is what
        // FrontpageRowCommandsTest expects when the first match is tapped, and scores are compared
        // as strings.
        List<Block> items = ((BlockScoreboard) blocks.get("block-1900-scoreboard")).getScoreboardItems();
        assertEquals(4, items.size());
        ScoreboardItemFootball match = (ScoreboardItemFootball) items.get(0);
        assertEquals(5018, match.getMatchId());
        assertEquals("FC Noordhaven", match.getTeamHome().getName());
        assertEquals("1", match.getTeamAway().getScore());
        ScoreboardItemDefault tennis = (ScoreboardItemDefault) items.get(2);
        assertEquals("Halve finale Rome", tennis.getTitle());
        assertTrue(tennis.getLink().isValid());

        // Answer ids are compared as strings and result values as ints; index 1 is the second
        // answer.
        BlockPoll poll = (BlockPoll) blocks.get("poll-1");
        assertEquals("Wie wordt dit seizoen landskampioen?", poll.getQuestion());
        assertEquals(4, poll.getPollAnswers().size());
        assertEquals("2", poll.getPollAnswers().get(1).getAnswerId());
        assertEquals(28, poll.getPollAnswers().get(1).getResultValue());

        assertTrue(((BlockBannerAppNexus) blocks.get("block-2200-banner")).isRect());

        // The slideshow keeps three slides, and slide 1 is a section slide with its own section
        // slug.
        List<Block> slides = ((BlockSlideshow) blocks.get("block-2300-slideshow")).getTimelineSlides();
        assertEquals(3, slides.size());
        assertEquals("tennis", ((SectionImageSlide) slides.get(1)).getSection().getSlug());

        // A type the manager does not know still becomes a block, a BlockFallback that keeps its
        // type string.
        assertTrue(blocks.get("block-2400-unknown") instanceof BlockFallback);
        assertEquals("live-audio", blocks.get("block-2400-unknown").getTypeText());
    }

    @Test
    public void invalidChildBecomesCorruptBlockWithItsKey() {
        // A path of its own, so this child never mixes with the front page data.
        String url = "http://127.0.0.1:8765/test/corrupt";
        Map<String, Object> context = new HashMap<>();
        context.put("text", "an image block without an image");
        Map<String, Object> child = new HashMap<>();
        // Type image without an image in its context, and without priority or created_at.
        child.put("type", "image");
        child.put("context", context);
        Map<String, Object> children = new HashMap<>();
        children.put("broken-image", child);
        FirebaseDatabase.getInstance().getReferenceFromUrl(url).setValue(children);
        // The write must be delivered before load starts its data source.
        idle();

        Block block = load(url).get("broken-image");

        assertTrue(block instanceof BlockCorrupt);
        assertEquals("broken-image", block.getKey());
        // The corrupt block keeps the partly parsed BlockImage and the type string it had.
        assertTrue(((BlockCorrupt) block).getOriginalBlock() instanceof BlockImage);
        assertEquals("image", ((BlockCorrupt) block).getOriginalTypeText());
    }

    /**
     * The blocks the front page's data source holds for the url, by key in timeline order.
     */
    private Map<String, Block> load(String url) {
        // Built the same way for both tests, with a null second argument and 0 as the third.
        BlockDataSource dataSource = BlockDataSourceFirebase.newDataSource(url, null, 0, blockTypeManager);
        dataSource.startDataSource();
        // Lets the data source receive and parse the children before its block stream is read.
        idle();

        Map<String, Block> blocks = new LinkedHashMap<>();
        // Keyed by block key, so a repeated key would replace the earlier block while keeping its
        // first position.
        for (Block block : dataSource.getBlockStream().getBlocks()) {
            blocks.put(block.getKey(), block);
        }
        // Destroyed after copying, so no data source is left listening on the database after the
        // test.
        dataSource.destroyDataSource();
        return blocks;
    }
}
