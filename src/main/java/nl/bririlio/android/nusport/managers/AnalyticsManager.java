/*
 * Records user activity in the app, sending events and screen views to a Google Analytics tracker
 * and account and launch events to the SAC backend. Most tracking methods build a hit with
 * buildAnalyticsEvent from a category, an action and an optional label, then hand the built map to
 * sendAnalyticsData. Screen views go through sendAnalyticsPageView instead. The object is a lazily
 * created singleton from getInstance, whose first call also creates the PermissionManager and
 * starts the SAC backend used by the SAC methods.
 */
package nl.bririlio.android.nusport.managers;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;
import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.AppEvent;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.OtherContentView;
import fi.fenravo.kit.sanomakit_analytics_sac.SAC;

import java.util.Map;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;
import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.nusport.utils.TimeFormatUtil;

/**
 * Helper class for sending events to Google Analytics and SAC
 */
public class AnalyticsManager implements AnalyticsManagerInterface {

    /**
     * Event categories for the hits. The switch, button and back-button methods take their
     * category from the caller instead.
     */
    private static final String CATEGORY_ACTIVATION = "activation";
    private static final String CATEGORY_TIMELINE = "timeline";
    private static final String CATEGORY_SCOREBOARD_WIDGET = "scoreboard-widget";
    private static final String CATEGORY_NEWS_SECTION = "news-section";
    private static final String CATEGORY_NEWS = "news";
    private static final String CATEGORY_SLIDESHOW = "slideshow";
    private static final String CATEGORY_SECTION_HEADER = "section-header";
    private static final String CATEGORY_TOP_BAR = "top-bar";
    private static final String CATEGORY_BOTTOM_BAR = "bottom-bar";
    private static final String CATEGORY_SETTINGS = "settings";

    /**
     * Event actions. ACTION_APP_STATE and the push action are declared further down.
     */
    private static final String ACTION_GPS_STATE = "gps-state";
    private static final String ACTION_CLICK_ITEM = "item-click";
    private static final String ACTION_CLICK_BUTTON = "button-click";
    private static final String ACTION_CLOSE_APP = "close-app";

    /**
     * Label values. LABEL_ON and LABEL_OFF also serve as the account-state parameter values on SAC
     * events.
     */
    private static final String LABEL_ON = "on";
    private static final String LABEL_OFF = "off";
    private static final String LABEL_COLD = "cold";
    private static final String LABEL_WARM = "warm";

    /**
     * Set on the first getInstance call and returned on every later one.
     */
    private static AnalyticsManager instance;
    /**
     * Static but assigned in the private constructor, so logGPSState depends on getInstance having
     * run first.
     */
    private static PermissionManager permissionManager;
    /**
     * Stays null when the backend fails to start in the constructor, and is passed to Engine as
     * is.
     */
    private SAC sacInstance;

    //==============================================================================================
    // Activation
    //==============================================================================================

    public void logAppState(boolean coldStart) {
        // Sent under activation / app-state with the label cold for a cold start and warm
        // otherwise.
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_ACTIVATION,
                ACTION_APP_STATE,
                coldStart ? LABEL_COLD : LABEL_WARM
        );
        sendAnalyticsData(eventBuilder.build());
    }

    /**
     * Only the coarse location permission is checked. The label is on when it is granted and off
     * otherwise.
     */
    public void logGPSState() {
        final Context context = NUSportApplication.getAppContext();
        String label = permissionManager.hasPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}) ? LABEL_ON : LABEL_OFF;
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_ACTIVATION,
                ACTION_GPS_STATE,
                label
        );
        sendAnalyticsData(eventBuilder.build());
    }

    //==============================================================================================
    // Timeline
    //==============================================================================================

    @Override
    public void trackTimelineClick(@NonNull Block block) {
        // Building is left to formatTimelineClick, which is public so a caller can get the same
        // event without sending it.
        HitBuilders.EventBuilder eventBuilder = formatTimelineClick(block);
        sendAnalyticsData(eventBuilder.build());
    }

    public HitBuilders.EventBuilder formatTimelineClick(@NonNull Block block) {
        // Stays empty when the block has no section. The label then holds two spaces between bars,
        // e.g. "article |  | <createdAt> | k1".
        String section = "";

        if(block instanceof  BlockSectionInterface) {
            Section sectionItem = ((BlockSectionInterface)block).getSection();
            if(sectionItem != null) {
                section = sectionItem.getSlug();
            }
        }

        // The label joins type text, section slug, creation value and key with " | ". A block of
        // type "article" in section "voetbal" with key "k1" gives "article | voetbal | <createdAt>
        // | k1".
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_TIMELINE,
                ACTION_CLICK_ITEM,
                block.getTypeText() + " | " +
                        section + " | " +
                        block.getCreatedAt() + " | " +
                        block.getKey()
        );

        // Custom dimensions
        eventBuilder.setCustomDimension(CUSTOM_DIMENS_ADVERTORIAL, LABEL_NO);
        // The advertorial dimension (index 2) is always "no". Index 3 carries the same type text
        // that starts the label.
        eventBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_TYPE, block.getTypeText());

        // The section is looked up again, so dimension 4 (match type) is set only for section
        // blocks with a non-null section. Other blocks carry dimensions 2 and 3 only.
        if(block instanceof BlockSectionInterface) {
            Section sectionItem = ((BlockSectionInterface)block).getSection();
            if(sectionItem != null) {
                eventBuilder.setCustomDimension(CUSTOM_DIMENS_MATCH_TYPE, sectionItem.getSlug());
            }
        }
        return eventBuilder;
    }

    /**
     * The label is the switch name plus its new state, e.g. "goals | on" when the switch is turned
     * on.
     */
    public void trackPushNotificationSwitch(String category, String switchLabel, boolean checked) {
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                category,
                ACTION_CLICK_BUTTON,
                switchLabel + " | " + (checked ? LABEL_ON : LABEL_OFF)
        );

        sendAnalyticsData(eventBuilder.build());
    }

    /**
     * Same shape as trackBackButtonClick but with the button-click action. The caller supplies
     * both category and label.
     */
    public void trackButtonClick(String category, String description) {
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                category,
                ACTION_CLICK_BUTTON,
                description
        );

        sendAnalyticsData(eventBuilder.build());
    }

    /**
     * Uses the close-app action instead of button-click, so back presses that leave the app can be
     * counted apart.
     */
    public void trackBackButtonClick(String category, String description) {
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                category,
                ACTION_CLOSE_APP,
                description
        );

        sendAnalyticsData(eventBuilder.build());
    }

    @Override
    public void trackPollVote(String s) {
    }

    //==============================================================================================
    // Scoreboard
    //==============================================================================================

    @Override
    public void trackScoreboardWidgetButton() {
        // A null label makes buildAnalyticsEvent skip setLabel, so this hit carries only category
        // and action.
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_SCOREBOARD_WIDGET,
                ACTION_CLICK_BUTTON,
                null
        );

        sendAnalyticsData(eventBuilder.build());
    }

    @Override
    public void trackScoreboardWidgetMatchClick(@NonNull ScoreboardItemFootball match) {
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_SCOREBOARD_WIDGET,
                ACTION_CLICK_ITEM,
                formatScoreboardWidgetMatchClick(match)
        );

        sendAnalyticsData(eventBuilder.build());
    }

    /**
     * Gives "type | home - away | timestamp", with the date formatted by a fresh TimeFormatUtil on
     * each call.
     */
    public String formatScoreboardWidgetMatchClick(@NonNull ScoreboardItemFootball match) {
        return match.getTypeText() + " | " +
                match.getTeamHome() + " - " +
                match.getTeamAway() + " | " +
                (new TimeFormatUtil()).formatAnalyticsTimestamp(match.getDate());
    }

    //==============================================================================================
    // News
    //==============================================================================================

    @Override
    public void trackNewsSectionOpen(@NonNull String sectionName) {
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_NEWS_SECTION,
                ACTION_CLICK_ITEM,
                sectionName
        );

        sendAnalyticsData(eventBuilder.build());
    }

    @Override
    public void trackNewsArticleOpen(@NonNull String articleTitle) {
        // The article title is sent as the label as given. A null or empty title results in a hit
        // with no label.
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_NEWS,
                ACTION_CLICK_ITEM,
                articleTitle
        );

        sendAnalyticsData(eventBuilder.build());
    }

    //==============================================================================================
    // Slideshow
    //==============================================================================================

    @Override
    public void trackTimelineSlideshowSlideClick(@NonNull SectionImageSlide slide) {
        // Slides without a section are dropped and nothing is sent.
        Section section = slide.getSection();
        if(section == null) {
            return;
        }

        // The label joins the slide's type text with its section's timeline path, e.g. "image |
        // <timelinePath>".
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_SLIDESHOW,
                ACTION_CLICK_ITEM,
                slide.getTypeText() + " | " + section.getTimelinePath()
        );

        sendAnalyticsData(eventBuilder.build());
    }

    @Override
    public void trackSubTimelineHeaderClick(@NonNull String matchType) {
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_SECTION_HEADER,
                ACTION_CLICK_ITEM,
                matchType
        );

        sendAnalyticsData(eventBuilder.build());
    }

    //==============================================================================================
    // SAC
    //==============================================================================================

    public void trackAccountLoggedIn(String sacId) {
        // Login and logout share trackSacEvent. Logout passes null, which that method treats the
        // same as an empty id.
        trackSacEvent(sacId);
    }

    public void trackAccountLoggedOut() {
        trackSacEvent(null);
    }

    /**
     * Launch event with account-state on when an id is present and off for null or empty. Unlike
     * trackSacEvent, it does not change the Engine login.
     */
    public void trackSacAppActivated(String sacId) {
        AppEvent appEvent = new AppEvent(AppEvent.AppEventType.Launch);
        if(TextUtils.isEmpty(sacId)) {
            appEvent.addCustomParameter(ACTION_ACCOUNT_STATE, LABEL_OFF);
        } else if (!TextUtils.isEmpty(sacId)){
            appEvent.addCustomParameter(ACTION_ACCOUNT_STATE, LABEL_ON);
        }

        Engine.sendEventToBackend(appEvent, sacInstance);
    }

    public void trackSacEvent(String sacId) {
        // A click content view whose other fields are null, 0 or empty. Only the account-state
        // parameter added below varies between calls.
        OtherContentView otherContentView = new OtherContentView(
                null,
                null,
                ActionRef.getInstance(ActionRef.StandardActionRef.Click),
                null, 0,
                ContentView.ViewEventType.Click,
                ""
        );

        // The Engine login is updated before the event is sent: it is cleared to an empty string
        // for a null or empty id and set to sacId otherwise.
        if(TextUtils.isEmpty(sacId)) {
            Engine.setLogin("", Engine.LoginType.LOGIN_TYPE_GIGYA);
            otherContentView.addCustomParameter(ACTION_ACCOUNT_STATE, LABEL_OFF);
        } else if (!TextUtils.isEmpty(sacId)) {
            Engine.setLogin(sacId, Engine.LoginType.LOGIN_TYPE_GIGYA);
            otherContentView.addCustomParameter(ACTION_ACCOUNT_STATE, LABEL_ON);
        }

        Engine.sendEventToBackend(otherContentView, sacInstance);
    }

    //==============================================================================================
    // Menu
    //==============================================================================================

    public void trackTopBarClick(@NonNull String itemName) {
        // Top-bar item name sent as the label of a button-click hit.
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_TOP_BAR,
                ACTION_CLICK_BUTTON,
                itemName
        );

        sendAnalyticsData(eventBuilder.build());
    }

    public void trackBottomBarClick(@NonNull String sectionID) {
        // The bottom-bar section id is the label, under the bottom-bar category.
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_BOTTOM_BAR,
                ACTION_CLICK_BUTTON,
                sectionID
        );

        sendAnalyticsData(eventBuilder.build());
    }

    //==============================================================================================
    // Settings
    //==============================================================================================

    public void trackSettingsButtonClick(@NonNull String label) {
        // Settings button label sent under the settings category.
        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_SETTINGS,
                ACTION_CLICK_BUTTON,
                label
        );

        sendAnalyticsData(eventBuilder.build());
    }

    //==============================================================================================
    // Screen tracking
    //==============================================================================================

    public void trackScreen(@NonNull String screenName) {
        // Every screen name is lower-cased before sending, so "Settings" and "settings" report as
        // one screen.
        sendAnalyticsPageView(screenName.toLowerCase());
    }

    /**
     * The prefix is joined with the timeline name and then lower-cased by trackScreen, e.g.
     * "Eredivisie" becomes "timeline | eredivisie".
     */
    public void trackTimelineScreen(@NonNull String timelineName) {
        String emptyScreenName = "timeline | ";
        trackScreen(emptyScreenName + timelineName);
    }

    //==============================================================================================
    // Helpers
    //==============================================================================================

    private HitBuilders.EventBuilder buildAnalyticsEvent(String category, String action, String label) {
        // A label that is null or empty is left off, so a hit may have only category and action.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setAction(action);
        eventBuilder.setCategory(category);
        if (!TextUtils.isEmpty(label)) {
            eventBuilder.setLabel(label);
        }
        return eventBuilder;
    }

    private void sendAnalyticsData(@NonNull Map<String, String> hitData) {
        // The tracker is fetched from the application on each send rather than kept in a field.
        final Tracker tracker = getTracker();
        tracker.send(hitData);
    }

    private void sendAnalyticsPageView(@NonNull String screenName) {
        final Tracker tracker = getTracker();
        // setScreenName stays on the tracker, so later hits from the same tracker also carry this
        // screen name until it is set again.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackPushNotificationOpened(String message) {
        // Null or empty messages send nothing.
        if(TextUtils.isEmpty(message)) {
            return;
        }

        // Labels are capped at 100 characters, so a 250-character message is sent as its first
        // 100.
        if(message.length() > 100) {
            message = message.substring(0, 100);
        }

        HitBuilders.EventBuilder eventBuilder = buildAnalyticsEvent(
                CATEGORY_PUSH_NOTIFICATION,
                ACTION_OPEN_PUSH_NOTIFICATION,
                message
        );

        sendAnalyticsData(eventBuilder.build());
    }

    private Tracker getTracker() {
        return NUSportApplication.getInstance().getGoogleAnalyticsTracker();
    }
    //==============================================================================================
    // Constructor
    //==============================================================================================

    private AnalyticsManager() {
        // Created here, before the SAC backend starts, so logGPSState can use it once getInstance
        // has returned.
        permissionManager = new PermissionManager();
        try {
            // On BackEndInitializationException the trace is printed and sacInstance stays null.
            // The SAC methods still pass it to Engine afterwards.
            sacInstance = (SAC)Engine.initBackendFromDefaultConfig(NUSportApplication.getAppContext(), BackendType.SAC);
        } catch (Backend.BackEndInitializationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call runs the constructor, which also starts the SAC backend, so that cost falls
     * on whichever caller reaches here first.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * Category and action for opened push notifications, used by trackPushNotificationOpened.
     */
    private static final String CATEGORY_PUSH_NOTIFICATION = "push-notification";
    private static final String ACTION_OPEN_PUSH_NOTIFICATION = "open-push-notification";

    /**
     * Custom dimension indexes for setCustomDimension. formatTimelineClick sets 2, 3 and 4.
     */
    private static final int CUSTOM_DIMENS_SPONSORED_BY = 1;
    private static final int CUSTOM_DIMENS_ADVERTORIAL = 2;
    private static final int CUSTOM_DIMENS_CONTENT_TYPE = 3;
    private static final int CUSTOM_DIMENS_MATCH_TYPE = 4;

    /**
     * account-state is a custom parameter key on SAC events. app-state is the Google Analytics
     * action for logAppState.
     */
    private static final String ACTION_ACCOUNT_STATE = "account-state";
    private static final String ACTION_APP_STATE = "app-state";

    //Simple yes no strings
    private static final String LABEL_YES = "yes";
    /**
     * Value of the advertorial dimension on every timeline click.
     */
    private static final String LABEL_NO = "no";
}
