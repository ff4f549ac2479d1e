/*
 * Keeps a registry that maps block-type strings to BlockType descriptors, each pairing a view
 * holder class, a layout resource, the type string and a model class, plus an ordered list of
 * Firebase parsers. createDefaultBlockTypeManager fills both collections through registerBlockType
 * and registerParser, and callers can then drop types with ignoreBlockType. Lookups go by type
 * string or by the numeric id that BlockType reports. The fallback and corrupt getters prefer a
 * registered entry and otherwise return the shared static descriptors, so they never return null.
 */
package nl.bririlio.android.livetimeline.managers;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockCorruptViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockDateSeperatorViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTextViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder;
import nl.bririlio.android.livetimeline.data.BlockType;
import nl.bririlio.android.livetimeline.data.parsers.BaseFirebaseParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseBaseBlockParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseImageParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseInstagramParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseLinkParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebasePollParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseScoreboardWidgetParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseSectionParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseTextParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseTweetParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseVideoParser;
import nl.bririlio.android.livetimeline.models.blocks.BlockCorrupt;
import nl.bririlio.android.livetimeline.models.blocks.BlockDateSeperator;
import nl.bririlio.android.livetimeline.models.blocks.BlockFallback;
import nl.bririlio.android.livetimeline.models.blocks.BlockImage;
import nl.bririlio.android.livetimeline.models.blocks.BlockInstagram;
import nl.bririlio.android.livetimeline.models.blocks.BlockLink;
import nl.bririlio.android.livetimeline.models.blocks.BlockPoll;
import nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard;
import nl.bririlio.android.livetimeline.models.blocks.BlockText;
import nl.bririlio.android.livetimeline.models.blocks.BlockTweet;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;

public class BlockTypeManager {

    // Type definition
    public final static String BLOCK_TYPE_CORRUPT = "corrupt";
    public final static String BLOCK_TYPE_FALLBACK = "fallback";
    public final static String BLOCK_TYPE_TEXT = "text";
    public final static String BLOCK_TYPE_WEB = "web";
    public final static String BLOCK_TYPE_IMAGE = "image";
    public final static String BLOCK_TYPE_TWITTER = "twitter";
    public final static String BLOCK_TYPE_SCOREBOARD = "scoreboard";
    public final static String BLOCK_TYPE_DATE_SEPERATOR = "date-seperator";
    public final static String BLOCK_TYPE_VIDEO = "video";
    public final static String BLOCK_TYPE_WEB_V2 = "web-v2";
    public final static String BLOCK_TYPE_TEXT_V2 = "text-v2";
    public final static String BLOCK_TYPE_IMAGE_V2 = "image-v2";
    public final static String BLOCK_TYPE_VIDEO_V2 = "video-v2";
    public final static String BLOCK_TYPE_TWITTER_V2 = "twitter-v2";
    public final static String BLOCK_TYPE_TEXT_V3 = "text-v3";
    public final static String BLOCK_TYPE_IMAGE_V3 = "image-v3";
    public final static String BLOCK_TYPE_VIDEO_V3 = "video-v3";
    public final static String BLOCK_TYPE_TWITTER_V3 = "twitter-v3";
    public final static String BLOCK_TYPE_INSTAGRAM = "instagram";

    // Specials
    public final static BlockType blockTypeFallback = new BlockType(RowTimelineBlockFallbackViewHolder.class, R.layout.timeline_row_block_fallback, BLOCK_TYPE_FALLBACK, BlockFallback.class);
    public final static BlockType blockTypeCorrupt = new BlockType(RowTimelineBlockCorruptViewHolder.class, R.layout.timeline_row_block_corrupt, BLOCK_TYPE_CORRUPT, BlockCorrupt.class);

    /**
     * Keyed by the string from BlockType.getBlockType(). HashMap lookups are exact and
     * case-sensitive, and registering a second descriptor with the same string replaces the first.
     */
    private final HashMap<String, BlockType> blockTypes = new HashMap<>();
    /**
     * Parsers are kept in registration order, and duplicates are not filtered out.
     */
    private final ArrayList<BaseFirebaseParser> firebaseParsers = new ArrayList<>();

    /**
     * Builds a manager with every built-in type and parser. Callers wanting fewer types can call
     * ignoreBlockType on the result, and callers wanting more can call registerBlockType.
     */
    public static BlockTypeManager createDefaultBlockTypeManager() {
        final BlockTypeManager manager = new BlockTypeManager();

        manager.registerBlockType(blockTypeCorrupt);
        manager.registerBlockType(blockTypeFallback);
        manager.registerBlockType(new BlockType(RowTimelineBlockTextViewHolder.class, R.layout.timeline_row_block_text, BLOCK_TYPE_TEXT, BlockText.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockLinkViewHolder.class, R.layout.timeline_row_block_link, BLOCK_TYPE_WEB, BlockLink.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockImageViewHolder.class, R.layout.timeline_row_block_image, BLOCK_TYPE_IMAGE, BlockImage.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockVideoViewHolder.class, R.layout.timeline_row_block_video, BLOCK_TYPE_VIDEO, BlockVideo.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockTweetViewHolder.class, R.layout.timeline_row_block_tweet, BLOCK_TYPE_TWITTER, BlockTweet.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockScoreboardViewHolder.class, R.layout.timeline_row_block_scoreboard, BLOCK_TYPE_SCOREBOARD, BlockScoreboard.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockDateSeperatorViewHolder.class, R.layout.timeline_row_block_date_seperator,  BLOCK_TYPE_DATE_SEPERATOR, BlockDateSeperator.class));

        // The v2 entries reuse the same view holders and model classes as the unversioned ones and
        // differ only in layout.
        manager.registerBlockType(new BlockType(RowTimelineBlockTextViewHolder.class, R.layout.timeline_row_block_text_v2, BLOCK_TYPE_TEXT_V2, BlockText.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockLinkViewHolder.class, R.layout.timeline_row_block_link_v2, BLOCK_TYPE_WEB_V2, BlockLink.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockImageViewHolder.class, R.layout.timeline_row_block_image_v2, BLOCK_TYPE_IMAGE_V2, BlockImage.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockVideoViewHolder.class, R.layout.timeline_row_block_video_v2, BLOCK_TYPE_VIDEO_V2, BlockVideo.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockTweetViewHolder.class, R.layout.timeline_row_block_tweet_v2, BLOCK_TYPE_TWITTER_V2, BlockTweet.class));
        
        // The v3 entries reuse the v2 layouts, view holders and models, so text-v2 and text-v3
        // render identically. No web-v3 entry is registered, so getBlockType("web-v3") returns
        // null.
        manager.registerBlockType(new BlockType(RowTimelineBlockTextViewHolder.class, R.layout.timeline_row_block_text_v2, BLOCK_TYPE_TEXT_V3, BlockText.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockImageViewHolder.class, R.layout.timeline_row_block_image_v2, BLOCK_TYPE_IMAGE_V3, BlockImage.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockVideoViewHolder.class, R.layout.timeline_row_block_video_v2, BLOCK_TYPE_VIDEO_V3, BlockVideo.class));
        manager.registerBlockType(new BlockType(RowTimelineBlockTweetViewHolder.class, R.layout.timeline_row_block_tweet_v2, BLOCK_TYPE_TWITTER_V3, BlockTweet.class));

        // The key is a string literal rather than one of the constants above, so lookups must use
        // exactly "poll".
        manager.registerBlockType(new BlockType(RowTimelineBlockPollViewHolder.class, R.layout.timeline_row_block_poll, "poll", BlockPoll.class));

        manager.registerBlockType(new BlockType(RowTimelineBlockInstagramViewHolder.class, R.layout.timeline_row_block_instagram, BLOCK_TYPE_INSTAGRAM, BlockInstagram.class));

        manager.registerParser(new FirebaseBaseBlockParser());
        manager.registerParser(new FirebaseImageParser());
        manager.registerParser(new FirebaseLinkParser());
        manager.registerParser(new FirebaseScoreboardWidgetParser());
        manager.registerParser(new FirebaseSectionParser());
        manager.registerParser(new FirebaseTextParser());
        manager.registerParser(new FirebaseTweetParser());
        manager.registerParser(new FirebaseVideoParser());
        manager.registerParser(new FirebasePollParser());
        manager.registerParser(new FirebaseInstagramParser());

        return manager;
    }

    /**
     * Scans every registered descriptor comparing getId() with viewType, so the cost grows with
     * the number of types. If two descriptors report the same id, which one is returned depends on
     * HashMap iteration order. Returns null when nothing matches, including after the matching
     * type was removed with ignoreBlockType.
     */
    public BlockType getBlockTypeByViewType(int viewType) {
        for (BlockType blockType : blockTypes.values()) {
            if (blockType.getId() == viewType) {
                return blockType;
            }
        }
        return null;
    }

    public void registerBlockType(BlockType blockType) {
        blockTypes.put(blockType.getBlockType(), blockType);
    }

    /**
     * Removing BLOCK_TYPE_FALLBACK or BLOCK_TYPE_CORRUPT does not stop the getters below from
     * working, because they fall back to the static descriptors.
     */
    public void ignoreBlockType(String blockType) {
        blockTypes.remove(blockType);
    }

    public void registerParser(BaseFirebaseParser parser) {
        firebaseParsers.add(parser);
    }

    /**
     * Returns null for any string that was never registered or has been ignored. Callers needing a
     * non-null result can use getBlockTypeFallback.
     */
    public BlockType getBlockType(String blockType) {
        return blockTypes.get(blockType);
    }

    /**
     * For example, after ignoreBlockType("fallback") the map lookup gives null and the static
     * blockTypeFallback is returned. A custom descriptor registered under "fallback" would be
     * returned instead.
     */
    public BlockType getBlockTypeFallback() {
        BlockType blockTypeRet = getBlockType(BlockTypeManager.BLOCK_TYPE_FALLBACK);
        return blockTypeRet == null ? blockTypeFallback : blockTypeRet;
    }

    public BlockType getBlockTypeCorrupt() {
        BlockType blockTypeRet = getBlockType(BlockTypeManager.BLOCK_TYPE_CORRUPT);
        return blockTypeRet == null ? blockTypeCorrupt : blockTypeRet;
    }

    /**
     * Returns the manager's own list rather than a copy, so changes a caller makes to it change
     * the parsers this manager holds.
     */
    public ArrayList<BaseFirebaseParser> getParsers() {
        return firebaseParsers;
    }

}
