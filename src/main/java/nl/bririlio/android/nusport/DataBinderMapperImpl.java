/*
 * Maps inflated layouts to their generated data binding classes for this module. getDataBinder
 * first turns the layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag names the expected layout before building the matching
 * binding class. getLayoutId goes the other way, from a tag string to the resource id, and
 * convertBrIdToString turns a BR number into its property name. collectDependencies returns the
 * mappers of four other modules.
 */
package nl.bririlio.android.nusport;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.bririlio.android.nusport.databinding.ActivityAccountBindingImpl;
import nl.bririlio.android.nusport.databinding.ArticleListArticleRowBindingImpl;
import nl.bririlio.android.nusport.databinding.ArticleListArticleSpacingBindingImpl;
import nl.bririlio.android.nusport.databinding.ArticleListBottomBindingImpl;
import nl.bririlio.android.nusport.databinding.ArticleListMoreBindingImpl;
import nl.bririlio.android.nusport.databinding.ArticleListTitleBindingImpl;
import nl.bririlio.android.nusport.databinding.ArticleListTopBindingImpl;
import nl.bririlio.android.nusport.databinding.FragmentAboutThisAppBindingImpl;
import nl.bririlio.android.nusport.databinding.FragmentFueGdprBindingImpl;
import nl.bririlio.android.nusport.databinding.FragmentFueLoginBindingImpl;
import nl.bririlio.android.nusport.databinding.FragmentFuePushNotificationsBindingImpl;
import nl.bririlio.android.nusport.databinding.FragmentSettingsBindingImpl;
import nl.bririlio.android.nusport.databinding.SettingsNotificationSwitchRowBindingImpl;
import nl.bririlio.android.nusport.databinding.TimelineRowBlockBannerAppnexusBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * stand for a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ARTICLELISTARTICLEROW = 2;

  private static final int LAYOUT_ARTICLELISTARTICLESPACING = 3;

  private static final int LAYOUT_ARTICLELISTBOTTOM = 4;

  private static final int LAYOUT_ARTICLELISTMORE = 5;

  private static final int LAYOUT_ARTICLELISTTITLE = 6;

  private static final int LAYOUT_ARTICLELISTTOP = 7;

  private static final int LAYOUT_FRAGMENTABOUTTHISAPP = 8;

  private static final int LAYOUT_FRAGMENTFUEGDPR = 9;

  private static final int LAYOUT_FRAGMENTFUELOGIN = 10;

  private static final int LAYOUT_FRAGMENTFUEPUSHNOTIFICATIONS = 11;

  private static final int LAYOUT_FRAGMENTSETTINGS = 12;

  private static final int LAYOUT_SETTINGSNOTIFICATIONSWITCHROW = 13;

  private static final int LAYOUT_TIMELINEROWBLOCKBANNERAPPNEXUS = 14;

  /**
   * Initial capacity 14 matches the fourteen entries added below; it grows if more are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_article_row, LAYOUT_ARTICLELISTARTICLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_article_spacing, LAYOUT_ARTICLELISTARTICLESPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_bottom, LAYOUT_ARTICLELISTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_more, LAYOUT_ARTICLELISTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_title, LAYOUT_ARTICLELISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_top, LAYOUT_ARTICLELISTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_this_app, LAYOUT_FRAGMENTABOUTTHISAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fue_gdpr, LAYOUT_FRAGMENTFUEGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fue_login, LAYOUT_FRAGMENTFUELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fue_push_notifications, LAYOUT_FRAGMENTFUEPUSHNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_notification_switch_row, LAYOUT_SETTINGSNOTIFICATIONSWITCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_row_block_banner_appnexus, LAYOUT_TIMELINEROWBLOCKBANNERAPPNEXUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id not listed in the static block the lookup yields 0, the check below fails
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here must carry a tag on its root view, and a missing tag throws
      // instead of giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its own layout. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. For example, a
      // fragment_settings id with a view tagged "layout/fragment_about_this_app_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTARTICLEROW: {
          if ("layout/article_list_article_row_0".equals(tag)) {
            return new ArticleListArticleRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_list_article_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTARTICLESPACING: {
          if ("layout/article_list_article_spacing_0".equals(tag)) {
            return new ArticleListArticleSpacingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_list_article_spacing is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTBOTTOM: {
          if ("layout/article_list_bottom_0".equals(tag)) {
            return new ArticleListBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_list_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTMORE: {
          if ("layout/article_list_more_0".equals(tag)) {
            return new ArticleListMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_list_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTTITLE: {
          if ("layout/article_list_title_0".equals(tag)) {
            return new ArticleListTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTTOP: {
          if ("layout/article_list_top_0".equals(tag)) {
            return new ArticleListTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_list_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTHISAPP: {
          if ("layout/fragment_about_this_app_0".equals(tag)) {
            return new FragmentAboutThisAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_this_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUEGDPR: {
          if ("layout/fragment_fue_gdpr_0".equals(tag)) {
            return new FragmentFueGdprBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fue_gdpr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUELOGIN: {
          if ("layout/fragment_fue_login_0".equals(tag)) {
            return new FragmentFueLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fue_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUEPUSHNOTIFICATIONS: {
          if ("layout/fragment_fue_push_notifications_0".equals(tag)) {
            return new FragmentFuePushNotificationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fue_push_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSNOTIFICATIONSWITCHROW: {
          if ("layout/settings_notification_switch_row_0".equals(tag)) {
            return new SettingsNotificationSwitchRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_notification_switch_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEROWBLOCKBANNERAPPNEXUS: {
          if ("layout/timeline_row_block_banner_appnexus_0".equals(tag)) {
            return new TimelineRowBlockBannerAppnexusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timeline_row_block_banner_appnexus is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the fourteen listed above, because a known id
    // with a wrong or missing tag throws before this.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout id with a tagged first view still ends in null; this
      // mapper builds no binding from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so 0 means no known
    // layout.
    if (tag == null) {
      return 0;
    }
    // Unboxes the stored resource id, while an unmatched tag such as "layout/unknown_0" gives null
    // and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown ids: 5 gives "active", while 16 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are added in a fixed order into a list sized for exactly them, and each call
    // builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.bririlio.android.core.DataBinderMapperImpl());
    result.add(new nl.bririlio.android.core.font.DataBinderMapperImpl());
    result.add(new nl.bririlio.android.livetimeline.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class it is initialized only on first use, when convertBrIdToString first reads
   * sKeys; its sixteen entries mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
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
      sKeys.put(10, "icon");
      sKeys.put(11, "nickname");
      sKeys.put(12, "description");
      sKeys.put(13, "title");
      sKeys.put(14, "enabled");
      sKeys.put(15, "thumbnailUrl");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of local number. Each tag maps
   * to the layout resource for which getDataBinder accepts that tag. It is also initialized
   * lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/article_list_article_row_0", R.layout.article_list_article_row);
      sKeys.put("layout/article_list_article_spacing_0", R.layout.article_list_article_spacing);
      sKeys.put("layout/article_list_bottom_0", R.layout.article_list_bottom);
      sKeys.put("layout/article_list_more_0", R.layout.article_list_more);
      sKeys.put("layout/article_list_title_0", R.layout.article_list_title);
      sKeys.put("layout/article_list_top_0", R.layout.article_list_top);
      sKeys.put("layout/fragment_about_this_app_0", R.layout.fragment_about_this_app);
      sKeys.put("layout/fragment_fue_gdpr_0", R.layout.fragment_fue_gdpr);
      sKeys.put("layout/fragment_fue_login_0", R.layout.fragment_fue_login);
      sKeys.put("layout/fragment_fue_push_notifications_0", R.layout.fragment_fue_push_notifications);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/settings_notification_switch_row_0", R.layout.settings_notification_switch_row);
      sKeys.put("layout/timeline_row_block_banner_appnexus_0", R.layout.timeline_row_block_banner_appnexus);
    }
  }
}
