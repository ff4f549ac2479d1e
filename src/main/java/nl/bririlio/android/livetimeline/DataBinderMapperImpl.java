/*
 * Maps this module's layout resources to binding classes for the Android data binding library. A
 * layout resource id is first turned into a small internal key from 1 to 22 through a static
 * table. A switch then turns that key into a new binding instance, but only after checking that
 * the view's tag equals the expected "layout/<name>_0" string. A second table runs the other way,
 * from tag string to resource id, and a third turns binding-variable ids into names. All tables
 * are filled in static initializers and only read afterwards, and collectDependencies returns new
 * mapper instances for three other modules.
 */
package nl.bririlio.android.livetimeline;

import android.databinding.DataBinderMapper;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every lookup table is static and final and is filled during class or nested-class
 * initialization. Instances therefore hold no state of their own, and any number of them give the
 * same answers.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * The LAYOUT_ keys start at 1, never 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder relies on that 0 to tell a layout this module does not know from one it does.
   * Each key must stay unique and must have exactly one matching case in the switch.
   */
  private static final int LAYOUT_TIMELINEBLOCKPOLLRESULT = 1;

  private static final int LAYOUT_TIMELINEROWBLOCKCORRUPT = 2;

  private static final int LAYOUT_TIMELINEROWBLOCKDATESEPERATOR = 3;

  private static final int LAYOUT_TIMELINEROWBLOCKFALLBACK = 4;

  private static final int LAYOUT_TIMELINEROWBLOCKIMAGE = 5;

  private static final int LAYOUT_TIMELINEROWBLOCKIMAGEV2 = 6;

  private static final int LAYOUT_TIMELINEROWBLOCKINSTAGRAM = 7;

  private static final int LAYOUT_TIMELINEROWBLOCKLINK = 8;

  private static final int LAYOUT_TIMELINEROWBLOCKLINKV2 = 9;

  private static final int LAYOUT_TIMELINEROWBLOCKPOLL = 10;

  private static final int LAYOUT_TIMELINEROWBLOCKSCOREBOARD = 11;

  private static final int LAYOUT_TIMELINEROWBLOCKTEXT = 12;

  private static final int LAYOUT_TIMELINEROWBLOCKTEXTV2 = 13;

  private static final int LAYOUT_TIMELINEROWBLOCKTIMELINESLIDESHOW = 14;

  private static final int LAYOUT_TIMELINEROWBLOCKTWEET = 15;

  private static final int LAYOUT_TIMELINEROWBLOCKTWEETV2 = 16;

  private static final int LAYOUT_TIMELINEROWBLOCKVIDEO = 17;

  private static final int LAYOUT_TIMELINEROWBLOCKVIDEOV2 = 18;

  private static final int LAYOUT_TIMELINEROWHEADER = 19;

  private static final int LAYOUT_TIMELINEROWSCOREBOARDWIDGETDEFAULT = 20;

  private static final int LAYOUT_TIMELINEROWSCOREBOARDWIDGETFOOTBALL = 21;

  private static final int LAYOUT_TIMELINEROWSLIDESHOWSECTIONIMAGE = 22;

  /**
   * Maps R.layout ids to the LAYOUT_ keys above and holds exactly 22 entries, matching its initial
   * capacity. The static block fills it before any method of the class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Worked example: passing R.layout.timeline_row_block_text to getDataBinder makes this table
    // return 12, and case LAYOUT_TIMELINEROWBLOCKTEXT builds TimelineRowBlockTextBindingImpl.
    // Adding a layout takes four matching edits: a new constant, a put here, a switch case and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_block_poll_result, LAYOUT_TIMELINEBLOCKPOLLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_corrupt, LAYOUT_TIMELINEROWBLOCKCORRUPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_date_seperator, LAYOUT_TIMELINEROWBLOCKDATESEPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_fallback, LAYOUT_TIMELINEROWBLOCKFALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image, LAYOUT_TIMELINEROWBLOCKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image_v2, LAYOUT_TIMELINEROWBLOCKIMAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_instagram, LAYOUT_TIMELINEROWBLOCKINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link, LAYOUT_TIMELINEROWBLOCKLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link_v2, LAYOUT_TIMELINEROWBLOCKLINKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_poll, LAYOUT_TIMELINEROWBLOCKPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_scoreboard, LAYOUT_TIMELINEROWBLOCKSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_text, LAYOUT_TIMELINEROWBLOCKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_text_v2, LAYOUT_TIMELINEROWBLOCKTEXTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_timeline_slideshow, LAYOUT_TIMELINEROWBLOCKTIMELINESLIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_tweet, LAYOUT_TIMELINEROWBLOCKTWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_tweet_v2, LAYOUT_TIMELINEROWBLOCKTWEETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video, LAYOUT_TIMELINEROWBLOCKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video_v2, LAYOUT_TIMELINEROWBLOCKVIDEOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_header, LAYOUT_TIMELINEROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_scoreboard_widget_default, LAYOUT_TIMELINEROWSCOREBOARDWIDGETDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_scoreboard_widget_football, LAYOUT_TIMELINEROWSCOREBOARDWIDGETFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.bririlio.android.livetimeline.R.layout.timeline_row_slideshow_section_image, LAYOUT_TIMELINEROWSLIDESHOWSECTIONIMAGE);
  }

  /**
   * Returns null when the layout id is not one of this module's 22. For a known id it either
   * returns a fresh binding built on the given view or throws; it never returns null in that case.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    // A resource id that was never put into the table, such as one from another module, yields 0
    // here and falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's. Because of that order,
      // views of unrelated layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag cannot be matched to a variant, so the method fails
        // with an unchecked exception instead of quietly returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag string. Any other value, such as
      // "layout/timeline_row_block_text_1" or a tag object that is not a String, reaches that
      // case's IllegalArgumentException, and the received tag is quoted in the message. Calling
      // equals on the literal lets a tag of any type be compared without a cast.
      switch(localizedLayoutId) {
        case  LAYOUT_TIMELINEBLOCKPOLLRESULT: {
          if ("layout/timeline_block_poll_result_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineBlockPollResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_block_poll_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKCORRUPT: {
          if ("layout/timeline_row_block_corrupt_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockCorruptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_corrupt is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKDATESEPERATOR: {
          if ("layout/timeline_row_block_date_seperator_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockDateSeperatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_date_seperator is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKFALLBACK: {
          if ("layout/timeline_row_block_fallback_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockFallbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_fallback is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKIMAGE: {
          if ("layout/timeline_row_block_image_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_image is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKIMAGEV2: {
          if ("layout/timeline_row_block_image_v2_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockImageV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_image_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKINSTAGRAM: {
          if ("layout/timeline_row_block_instagram_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockInstagramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKLINK: {
          if ("layout/timeline_row_block_link_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_link is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKLINKV2: {
          if ("layout/timeline_row_block_link_v2_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockLinkV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_link_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKPOLL: {
          if ("layout/timeline_row_block_poll_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockPollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKSCOREBOARD: {
          if ("layout/timeline_row_block_scoreboard_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockScoreboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_scoreboard is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKTEXT: {
          if ("layout/timeline_row_block_text_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_text is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKTEXTV2: {
          if ("layout/timeline_row_block_text_v2_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTextV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_text_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKTIMELINESLIDESHOW: {
          if ("layout/timeline_row_block_timeline_slideshow_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTimelineSlideshowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_timeline_slideshow is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKTWEET: {
          if ("layout/timeline_row_block_tweet_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTweetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_tweet is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKTWEETV2: {
          if ("layout/timeline_row_block_tweet_v2_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTweetV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_tweet_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKVIDEO: {
          if ("layout/timeline_row_block_video_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKVIDEOV2: {
          if ("layout/timeline_row_block_video_v2_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowBlockVideoV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_video_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWHEADER: {
          if ("layout/timeline_row_header_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWSCOREBOARDWIDGETDEFAULT: {
          if ("layout/timeline_row_scoreboard_widget_default_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowScoreboardWidgetDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_scoreboard_widget_default is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWSCOREBOARDWIDGETFOOTBALL: {
          if ("layout/timeline_row_scoreboard_widget_football_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowScoreboardWidgetFootballBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_scoreboard_widget_football is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWSLIDESHOWSECTIONIMAGE: {
          if ("layout/timeline_row_slideshow_section_image_0".equals(tag)) {
            return new nl.bririlio.android.livetimeline.databinding.TimelineRowSlideshowSectionImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_slideshow_section_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every key from 1 to 22 has a case that either returns
    // or throws, so no known layout ends here.
    return null;
  }

  /**
   * For an array of root views. A null or empty array yields null. For a known layout it checks
   * that the first view has a tag, throwing if it does not. No branch here builds a binding, so
   * every path that does not throw returns null.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so an unknown id yields 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Does the reverse of getDataBinder, turning a tag string back into its R.layout id. It returns
   * 0 both for a null tag and for a tag that is not in the table. For example,
   * "layout/timeline_row_header_0" gives R.layout.timeline_row_header.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here starts that nested class's initialization. Under
    // Java's class-initialization rules, its map is built on the first call rather than when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly for a missing key would
    // throw a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that is absent, so an id outside 0 to 9 yields null.
    // For example, 6 yields "block" and 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with three new mapper instances on each call. The initial capacity of 3
   * matches the number of adds, and the order of the adds is the order of the list.
   */
  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.bririlio.android.core.DataBinderMapperImpl());
    result.add(new nl.bririlio.android.core.font.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are the exact tag strings that getDataBinder checks, and values are the same R.layout ids
   * that INTERNAL_LAYOUT_ID_LOOKUP uses. Both tables must list the same 22 layouts, or getLayoutId
   * and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 22 entries, one per layout. Tags are unique keys, so a repeated put would replace the
     * earlier value rather than add a second one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/timeline_block_poll_result_0", nl.bririlio.android.livetimeline.R.layout.timeline_block_poll_result);
      sKeys.put("layout/timeline_row_block_corrupt_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_corrupt);
      sKeys.put("layout/timeline_row_block_date_seperator_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_date_seperator);
      sKeys.put("layout/timeline_row_block_fallback_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_fallback);
      sKeys.put("layout/timeline_row_block_image_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image);
      sKeys.put("layout/timeline_row_block_image_v2_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image_v2);
      sKeys.put("layout/timeline_row_block_instagram_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_instagram);
      sKeys.put("layout/timeline_row_block_link_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link);
      sKeys.put("layout/timeline_row_block_link_v2_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link_v2);
      sKeys.put("layout/timeline_row_block_poll_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_poll);
      sKeys.put("layout/timeline_row_block_scoreboard_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_scoreboard);
      sKeys.put("layout/timeline_row_block_text_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_text);
      sKeys.put("layout/timeline_row_block_text_v2_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_text_v2);
      sKeys.put("layout/timeline_row_block_timeline_slideshow_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_timeline_slideshow);
      sKeys.put("layout/timeline_row_block_tweet_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_tweet);
      sKeys.put("layout/timeline_row_block_tweet_v2_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_tweet_v2);
      sKeys.put("layout/timeline_row_block_video_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video);
      sKeys.put("layout/timeline_row_block_video_v2_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video_v2);
      sKeys.put("layout/timeline_row_header_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_header);
      sKeys.put("layout/timeline_row_scoreboard_widget_default_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_scoreboard_widget_default);
      sKeys.put("layout/timeline_row_scoreboard_widget_football_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_scoreboard_widget_football);
      sKeys.put("layout/timeline_row_slideshow_section_image_0", nl.bririlio.android.livetimeline.R.layout.timeline_row_slideshow_section_image);
    }
  }

  /**
   * Maps binding-variable ids from 0 to 9 to their names, for convertBrIdToString. Being nested,
   * it is initialized on first use, just as InnerLayoutIdLookup is.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is kept for "_all", and the variable names follow from 1 upward. "sectionHandler" at
      // 2 and "section_handler" at 3 are separate keys with separate ids, so a lookup of either id
      // returns its own spelling.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "sectionHandler");
      sKeys.put(3, "section_handler");
      sKeys.put(4, "question");
      sKeys.put(5, "active");
      sKeys.put(6, "block");
      sKeys.put(7, "state");
      sKeys.put(8, "pollAnswers");
      sKeys.put(9, "key");
    }
  }
}
