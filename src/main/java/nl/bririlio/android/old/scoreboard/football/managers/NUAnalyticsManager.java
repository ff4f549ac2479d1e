/*
 * Reports app usage to the analytics Engine as page views and click events, and maps activity
 * resume and pause to activity events. A lazily created singleton holds two inner trackers, built
 * once by overridable factory methods. PageNameTracker turns screens into path strings. Each page
 * view first sends a parameter event, filled with orientation, screen size, text size and the
 * images setting when a context with resources is given, and then a section view that carries the
 * path. EventTracker wraps a category, action, label and optional value into a click view. Both
 * trackers log to Logcat only when the debug flag is set.
 */
package nl.bririlio.android.old.scoreboard.football.managers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;
import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.OtherContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.SectionView;
import fi.fenravo.kit.sanomakit_analytics_comscore.events.ActivityEvent;
import fi.fenravo.kit.sanomakit_analytics_google.GoogleAnalytics;
import fi.fenravo.kit.sanomakit_analytics_google.events.SetParametersEvent;

import hu.fenravo.nusport.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnit;
import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

public class NUAnalyticsManager {

    /**
     * Logcat tag shared by the page view and event debug logs.
     */
    public static final String GA_SIMPLE_TAG = "SMAnalyticsEventTracker";

    /**
     * Read once when the class loads, so a later change to the configuration does not switch
     * logging on or off in this process.
     */
    private static final boolean DEBUG = NUApplicationConfigurationModel.getInstance().isGADebugEnabled();

    //Singleton
    private static NUAnalyticsManager analyticsManager;
    private NUAnalyticsManager(){
    }

    /**
     * Synchronized, so two threads asking at the same time still get one shared instance.
     */
    public static synchronized NUAnalyticsManager getInstance() {
        if (analyticsManager == null)
            analyticsManager = new NUAnalyticsManager();
        return analyticsManager;
    }

    /**
     * Final and set in the initializer block, so both trackers exist before getInstance returns
     * and never change afterwards.
     */
    private final EventTracker eventTracker;
    private final PageNameTracker pageNameTracker;

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public PageNameTracker getPageNameTracker() {
        return pageNameTracker;
    }

    {
        // The instance initializer runs as part of the private constructor, so each call to
        // getInstance that creates the singleton also builds both trackers through the factory
        // methods below.
        eventTracker = createEventTracker();
        pageNameTracker = createPageNameTracker();
    }

    protected PageNameTracker createPageNameTracker() {
        return new PageNameTracker();
    }

    protected EventTracker createEventTracker() {
        return new EventTracker();
    }

    /**
     * Sends a Resume activity event. stopActivity sends the matching Pause, so the two should be
     * paired around an activity's visible lifetime.
     */
    public static void startActivity(Activity activity) {
        Engine.send(new ActivityEvent(ActivityEvent.ActivityEventType.Resume));

    }

    public static void stopActivity(Activity activity) {
        Engine.send(new ActivityEvent(ActivityEvent.ActivityEventType.Pause));
    }

    /**
     * Inner (non-static) class, so instances are tied to the singleton and reach DEBUG and the
     * shared tag.
     */
    public class PageNameTracker {

        /**
         * Convenience overload used by every named page method in this class; it passes true as
         * the third argument.
         */
        protected ContentView sendPageView(Context context, String pageName) {
            return sendPageView(context, pageName, true);
        }

        /**
         * Always sends two events in order, the parameter event and then the section view, and
         * returns the section view it sent.
         */
        protected ContentView sendPageView(Context context, String pageName, boolean ignored) {

            SetParametersEvent setParametersEvent = new SetParametersEvent();

            // Without a usable context the dimension block is skipped, but the parameter event
            // below is still sent, with no parameters.
            if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
                // Parameter keys come from resource entry names with a "prop_" prefix, so this one
                // becomes "prop_ga_custom_dimension_orientation".
                String resourceName = context.getResources().getResourceEntryName(R.integer.ga_custom_dimension_orientation);

                // Only landscape is reported as such; every other orientation value, including
                // undefined, is reported as "portrait".
                setParametersEvent.addParameter("prop_" + resourceName, context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");

                resourceName = context.getResources().getResourceEntryName(R.integer.ga_custom_dimension_screen_size);
                // Locale.US keeps a dot as the decimal separator on any device locale; a screen of
                // 5.04 inches gives "5.0 inch".
                setParametersEvent.addParameter("prop_" + resourceName, String.format(Locale.US, "%.1f inch", NUUtil.screenSizeInches(context)));

                // Custom text size dimension
                String[] fontSizesArray = context.getResources().getStringArray(R.array.font_sizes_array);

                String currentTSValue;
                // The stored font size is an index into the resource array. An index at or past
                // the end is clamped to the last entry, so with three entries a setting of 5
                // reports entry 2.
                if (NUSettingsManager.getFontSizeSetting() < fontSizesArray.length)
                    currentTSValue = fontSizesArray[NUSettingsManager.getFontSizeSetting()];
                else
                    currentTSValue = fontSizesArray[fontSizesArray.length - 1];


                resourceName = context.getResources().getResourceEntryName(R.integer.ga_custom_dimension_text_size);

                // Lowercased, with spaces turned into underscores, so an entry such as "Large
                // Text" is sent as "large_text".
                setParametersEvent.addParameter("prop_" + resourceName, currentTSValue.toLowerCase().replaceAll(" ", "_"));


                // Setting if images are set on or off
                resourceName = context.getResources().getResourceEntryName(R.integer.ga_custom_dimension_images);

                String imagesValue;
                // The images setting is sent as the fixed strings "aan" or "uit".
                if (NUSettingsManager.areImagesEnabled())
                    imagesValue = "aan";
                else
                    imagesValue = "uit";

                setParametersEvent.addParameter("prop_" + resourceName, imagesValue);

            }

            // Sent ahead of the section view, so the parameters go out before the page view that
            // follows.
            Engine.send(setParametersEvent);


            // Always false here, so each page view is reported as a normal load.
            boolean isLazyLoad = false;


            // The page name is the last constructor argument; the action reference and view type
            // are the same for every page view.
            SectionView contentView = new SectionView(null, ActionRef.getInstance(ActionRef.StandardActionRef.Notif), null, isLazyLoad, 0, ContentView.ViewEventType.Appear, pageName);
            Engine.send(contentView);
            logPageView(pageName);
            return contentView;
        }

        /**
         * Returns "" for null or empty input. Otherwise it lowercases, turns spaces into
         * underscores and URL-encodes as UTF-8, so "Ajax / PSV" becomes "ajax_%2F_psv". Encoding
         * runs last, so escaped hex digits stay uppercase.
         */
        protected String normalize(String rawUrl) {
            if(TextUtils.isEmpty(rawUrl)) return "";
            String cleanUrl = rawUrl.toLowerCase().replace(" ", "_");
            try {
                cleanUrl = URLEncoder.encode(cleanUrl, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                cleanUrl = cleanUrl.replaceAll("/[^a-zA-Z0-9_]/", "");
            }

            return cleanUrl;
        }

        private void logPageView(String pageName) {
            // Logs only when DEBUG is set; nothing else depends on this.
            if (DEBUG) {
                Log.v(GA_SIMPLE_TAG, "PageView: " + pageName);
            }
        }

        /**
         * The settings pages use fixed paths with no per-item part.
         */
        protected void displaySettingsCopyright(Context context) {
            sendPageView(context,"/settings/about/copyright");
        }

        protected void displaySettingsPrivacy(Context context) {
            sendPageView(context,"/settings/about/privacy");
        }

        protected void displaySettingsDisclaimer(Context context) {
            sendPageView(context,"/settings/about/disclaimer");
        }

        protected void displaySettingsLicense(Context context) {
            sendPageView(context,"/settings/about/license");
        }

        public void displaySettingsFeedback(Context context) {
            sendPageView(context,"/settings/about/feedback");
        }

        public void footballCompetitionOverview(Context context, NUModelFootballCompetition competition) {
            // A null competition sends nothing; the name goes through normalize, so a null name
            // gives an empty path segment.
            if(competition == null) return;
            else
            sendPageView(context, String.format("/scorebord/voetbal/competitie/%s/stand", normalize(competition.getName())));
        }

        public void footballCompetitions(Context context) {
            sendPageView(context, "/scorebord/voetbal/competities");
        }

        public void footballDayMatches(Context context) {
            sendPageView(context, "/scorebord/voetbal/dag_wedstrijden");
        }

        public void footballDayMatches(Context context, String day) {
            // The day is only lowercased, not normalized, so spaces and slashes pass through as
            // they are, and a null day throws a NullPointerException.
            sendPageView(context, "/scorebord/voetbal/dag_wedstrijden/" + day.toLowerCase());
        }

        /**
         * Track Football Player Overview
         */
        public void footballPlayer(Context context) {
            sendPageView(context, "/scorebord/voetbal/spelersinfo");
        }

        /**
         * Track Football player url
         * @param teamname The team name. Will lowercase and replace any spaces with underscores.
         * @param playerName The playername. Will lowercase and replace any spaces with underscores.
         */
        public void footballPlayer(Context context, String teamname, String playerName) {

            // Both parts go through normalize, so a null or empty name leaves an empty segment, as
            // in "/scorebord/voetbal/spelersinfo/ajax/".
            sendPageView(context,
                    String.format("/scorebord/voetbal/spelersinfo/%s/%s",
                            normalize(teamname),
                            normalize(playerName)
                    ));
        }


        public void footballMatch(Context context) {
            sendPageView(context, "/scorebord/voetbal/wedstrijd");
        }

        public void footballMatch(Context context, NUModelFootballMatch match) {
            // A null match sends nothing. Team names are lowercased with spaces turned into
            // underscores but not URL-encoded; "FC Utrecht" against "Ajax" gives
            // "/scorebord/voetbal/wedstrijd/fc_utrecht_vs_ajax". A null team name throws.
            if(match == null) return;
            else
                sendPageView(context, String.format("/scorebord/voetbal/wedstrijd/%s_vs_%s",
                    match.getHomeTeam().toLowerCase().replaceAll(" ", "_"),
                    match.getAwayTeam().toLowerCase().replaceAll(" ", "_")
            ));
        }

        public void unitMatches(Context context, NUModelFootballCompetition competition) {
            // Unlike footballCompetitionOverview, the name is not URL-encoded, and a null name
            // throws.
            if(competition == null) return;
            else
            sendPageView(context,
                    String.format("/scorebord/voetbal/competitie/%s/unit_wedstrijden",
                    competition.getName().toLowerCase().replaceAll(" ", "_")
            ));
        }

        public void unitMatches(Context context, NUModelFootballCompetition competition, NUModelFootballUnit unit) {
            // Sends nothing unless both arguments are non-null. A competition "Eredivisie" with
            // unit "Round 3" gives
            // "/scorebord/voetbal/competitie/eredivisie/unit_wedstrijden/unit_round_3".
            if(competition == null || unit == null) return;
            else
            sendPageView(context,
                    String.format("/scorebord/voetbal/competitie/%s/unit_wedstrijden/unit_%s",
                    competition.getName().toLowerCase().replaceAll(" ", "_"),
                    unit.getName().toLowerCase().replaceAll(" ", "_")
            ));
        }

        public void showInbetweenScreen(Context context) {
            // A bare screen name rather than a slash-rooted path like the others.
            sendPageView(context, "inbetween-screen");
        }

    }

    public class EventTracker {

        /**
         * The same three values go into a map used only for the debug log and, as custom
         * parameters, onto a click view sent to the Engine. Null values are passed through
         * unchanged, as mijnNuHideBlockFrontpage does for the label.
         */
        protected void sendEvent(String category, String action, String label) {
            Map<String, String> map = new HashMap<>();
            map.put(GoogleAnalytics.EventLabel.ACTION.toString(), action);
            map.put(GoogleAnalytics.EventLabel.CATEGORY.toString(), category);
            map.put(GoogleAnalytics.EventLabel.LABEL.toString(), label);
            logEvent(map);

            OtherContentView contentView = new OtherContentView(null, null, ActionRef.getInstance(ActionRef.StandardActionRef.Notif), null, 0, ContentView.ViewEventType.Click, "");
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.ACTION.toString(), action);
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.CATEGORY.toString(), category);
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.LABEL.toString(), label);
            Engine.send(contentView);
        }

        /**
         * Same as the three-argument form, plus the value parameter on both the log map and the
         * click view.
         */
        protected void sendEvent(String category, String action, String label, String value) {
            Map<String, String> map = new HashMap<>();
            map.put(GoogleAnalytics.EventLabel.ACTION.toString(), action);
            map.put(GoogleAnalytics.EventLabel.CATEGORY.toString(), category);
            map.put(GoogleAnalytics.EventLabel.LABEL.toString(), label);
            map.put(GoogleAnalytics.EventLabel.VALUE.toString(), value);
            logEvent(map);

            OtherContentView contentView = new OtherContentView(null, null, ActionRef.getInstance(ActionRef.StandardActionRef.Notif), null, 0, ContentView.ViewEventType.Click, "");
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.ACTION.toString(), action);
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.CATEGORY.toString(), category);
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.LABEL.toString(), label);
            contentView.addCustomParameter(GoogleAnalytics.EventLabel.VALUE.toString(), value);
            Engine.send(contentView);
        }

        /**
         * HashMap iteration order is unspecified, so the key and value pairs may be logged in any
         * order.
         */
        private void logEvent(Map<String, String> map) {
            if (DEBUG) {

                StringBuilder sb = new StringBuilder();
                for (String key : map.keySet()) {
                    sb.append(key)
                    .append(":")
                    .append(map.get(key))
                    .append("; ");
                }

                Log.v(GA_SIMPLE_TAG, "Event: " + sb.toString());
            }
        }

        
        public void displayMenu(Context context) {
            sendEvent("menu","tap","opened");
        }

        public void breakingToggleStartupDialog(Context context, boolean showDialog) {
        }

        /**
         * Spaces in the name become underscores. The category encodes both flags: checked football
         * gives "on_notification", unchecked non-football gives "off".
         */
        public void toggleFilter(boolean ischecked, String name, boolean isFootball) {
            name = name.replace(" ", "_");
            sendEvent((ischecked ? "on" : "off") + (isFootball ? "_notification" : ""), "tap", name);
        }

        public void breakingToggle(boolean enabled) {
            // The on or off state is sent as the category, with fixed action and label.
            sendEvent(enabled?"on":"off", "breaking_toggle", "settings");
        }

        public void tabletList(boolean isList) {
            // Category "naar_listview" when the list view is chosen, otherwise "naar_normaal";
            // action and label are fixed.
            sendEvent(isList?"naar_listview":"naar_normaal", "settings", "breaking_toggle");
        }

        public void widgetConfigured(String widgetId) {
            // The widget events share the "appwidget" category and differ only in action, with the
            // widget id as the label.
            sendEvent("appwidget", "configured", widgetId);
        }

        /**
         * Track that the user has created this widget.
         * @param widgetId - The id of this widget
         */
        public void widgetCreated(String widgetId) {
            sendEvent("appwidget", "created", widgetId);
        }

        /**
         * Track that the user has deleted this widget.
         * @param widgetId - The id of this widget
         */
        public void widgetDeleted(String widgetId) {
            sendEvent("appwidget", "deleted", widgetId);
        }

        /**
         * Track the user tapping the widget.
         * @param widgetId - The id of this widget
         */
        public void tapWidget(String widgetId) {
            sendEvent("appwidget", "tap", widgetId);
        }

        public void viewVideoFromArticlePage(int video_id) {
            // The numeric id is sent as its decimal string, so 123 becomes "123".
            sendEvent("video", "start_video_article", video_id+"");
        }

        public void viewVideoFromSectionPage(int video_id) {
            sendEvent("video", "start_content", video_id+"");
        }

        public void shareLocation(String category, boolean isOn) {
            // The on or off state is sent as the label under a caller-chosen category.
            sendEvent(category, "locatie_delen", isOn?"on":"off");
        }

        public void shareLocationStartupDialog(boolean isOn) {
        }

        /**
         * Event to track toggles for image loading
         */
        public void showImages(String category, boolean showImages) {
            sendEvent(category, "laad_afbeeldingen", showImages?"on":"off");
        }

        public void miscellaneousEvent(String category, String action, String label) {
            sendEvent(category, action, label);
        }

        public void searchQuery(String query) {
            sendEvent("search", "query", query);
        }

        public void mijnNuHideBlockFrontpage() {
            // Sends a null label, which sendEvent passes through as is.
            sendEvent("mijn_nu_block", "close", null);
        }

        public void mijnNuHideBlock(boolean toggle) {
            sendEvent("mijn_nu_block", "toggle", toggle ? "on" : "off");
        }

        public void mijnNuGotoPrevious() {
            sendEvent("mijn_nu_block", "goto", "previous");
        }

        public void mijnNuGotoMijnNu() {
            sendEvent("mijn_nu_block", "goto", "mijn_nu");
        }

        public void pushNotificationOpened(String id, String action) {
            // The notification id becomes part of the action, so id "42" gives "opened_42", and
            // the caller's action string becomes the label.
            sendEvent("push_notification_opened", "opened_" + id, action);
        }

        public void refreshScoreboard() {
            sendEvent("content", "verversen", "scorebord");
        }

        public void liveButton(String category) {
            sendEvent("live", "tap", category);
        }

        /**
         * Track an Amber Alert.
         * @param url - AmberAlertURL.
         */
        public void amberAlertShowFrontpage(String url) {
            // The alert URL is sent as is as the label, without normalizing.
            sendEvent("amberalert", "show_frontpage", url);
        }


        /**
         * Track an Amber Alert.
         * @param url - AmberAlertURL.
         */
        public void amberAlertClickOut(String url) {
            sendEvent("amberalert", "tap", url);
        }

        public void mediaPartnerPopupShown(String id) {
            // The mediapartner events share one category and differ only in the action string,
            // with the partner id as the label.
            sendEvent("mediapartner", "popup-view", id);
        }

        public void mediaPartnerPopupYesClicked(String id) {
            sendEvent("mediapartner", "popup-select-yes", id);
        }

        public void mediaPartnerPopupNoClicked(String id) {
            sendEvent("mediapartner", "popup-select-no", id);
        }

        public void mediaPartnerPopupCancelled(String id) {
            sendEvent("mediapartner", "popup-close", id);
        }

        public void mediaPartnerInlineBlockShown(String id) {
            sendEvent("mediapartner", "article-button-view", id);
        }

        public void mediaPartnerInlineButtonClicked(String id) {
            sendEvent("mediapartner", "article-button-select-yes", id);
        }

        public void mediaPartnerAddedSuccessfully(String id) {
            sendEvent("mediapartner", "added to frontpage", id);
        }

        public void mediaPartnerFailedToAdd(String id) {
            sendEvent("mediapartner", "added to frontpage failed", id);
        }

        public void mediaPartnerRemovedSuccessfully(String id) {
            sendEvent("mediapartner", "removed from frontpage", id);
        }

        public void mediaPartnerFailedToRemove(String id) {
            sendEvent("mediapartner", "removed from frontpage failed", id);
        }

        public void nujijContributeCancelDuration(int durationInSeconds){
            // Uses the four-argument form: the label names the measure and the value carries it,
            // so 30 seconds is sent as label "duration" and value "30".
            sendEvent("nujij", "cancel-contribution-submit", "duration", Integer.toString(durationInSeconds));
        }

        public void nujijContributeCancelSize(String sizeInFormattedString){
            // Same action as the duration variant, with label "size" and the caller's already
            // formatted text as the value.
            sendEvent("nujij", "cancel-contribution-submit", "size", sizeInFormattedString);
        }

        public void nujijTermsAndConditionsDialogShown() {
            sendEvent("nujij", "term-and-conditions-menu", "show");
        }

        public void nujijTermsAndConditionsAgreed() {
            sendEvent("nujij", "term-and-conditions-menu", "send");
        }

        public void nujijTermsAndConditionsOpened() {
            sendEvent("nujij", "term-and-conditions-menu", "open");
        }

        public void nujijTermsAndConditionsCancelled() {
            sendEvent("nujij", "term-and-conditions-menu", "cancel");
        }

        public void nujijContributeScreenAppeared() {
            sendEvent("nujij", "contribution-screen", "show");
        }

        public void nujijContributeScreenSendButtonPressed() {
            sendEvent("nujij", "contribution-screen", "send");
        }

        public void nujijContributeScreenCancelled() {
            sendEvent("nujij", "contribution-screen", "tap-close");
        }

        public void nujijPopupSelectMediaDialogShown() {
            sendEvent("nujij", "popup-select-media-dialog", "show");
        }

        public void nujijPopupSelectMediaDialogOption(String option) {
            sendEvent("nujij", "popup-select-media-dialog", option);
        }

        public void nujijPopupSelectMediaDialogCancelled() {
            sendEvent("nujij", "popup-select-media-dialog", "cancelled");
        }

        public void nujijLoseContentDialogShown() {
            sendEvent("nujij", "lose-content-confirmation", "show");
        }

        public void nujijLoseContentDialogPressedYes() {
            sendEvent("nujij", "lose-content-confirmation", "yes");
        }

        public void nujijLoseContentDialogPressedNo() {
            sendEvent("nujij", "lose-content-confirmation", "no");
        }

        public void nujijSubmitContribution(ArrayList<String> addedMedia) {
            // The media names are joined with ", ", so ["photo", "video"] becomes the label
            // "photo, video".
            sendEvent("nujij", "submit-contribution", TextUtils.join(", ", addedMedia));
        }

        public void nujijContributionAddMedia() {
            sendEvent("nujij", "contribution-screen", "add-media");
        }

        public void nujijContributionAddLocation() {
            sendEvent("nujij", "contribution-screen", "add-location");
        }

        public void nujijUploadFailedContentDialogShown() {
            sendEvent("nujij", "upload-failed-popup", "show");
        }

        public void nujijUploadFailedRetry() {
            sendEvent("nujij", "upload-failed-popup", "tap-retry");
        }

        public void linkBlockApp(String packageName, boolean installed) {
            // The label tells whether the app was opened or the store was offered: package
            // "com.example" gives "com.example-app" when installed, otherwise
            // "com.example-appstore".
            sendEvent("link", "app", installed ? packageName + "-app" : packageName + "-appstore");
        }

        public void linkArticleList(String packageName, boolean installed) {
            // Same labelling as linkBlockApp, under a different category.
            sendEvent("articlelist-link", "app", installed ? packageName + "-app" : packageName + "-appstore");
        }

        /**
         * Tracks whether a link was opened in the in-app webview or in the external app browser
         * @param openedExternalBrowser if true it tracks 'external-app-browser' otherwise 'in-app-webview'
         *
         */
        public void linkBlockExternalUrl(long id, boolean openedExternalBrowser) {
            // The action records where the link opened, and the numeric id is sent as its decimal
            // string label.
            sendEvent("link", openedExternalBrowser ? "external-app-browser" : "in-app-webview", id+ "");
        }

        /**
         * Track when user goes to appstore from inbetween screen
         * @param url - url where user goes to install
         */
        public void inbetweenScreenInstallPressed(String url) {
            // The URL is sent as the label under the same name used for the in-between screen's
            // page view.
            sendEvent("inbetween-screen", "open-store", url);
        }

        /**
         * Track when user cancels inbetween screen
         * @param url - url that was shown on inbetween-screen
         */
        public void inbetweenScreenCancelled(String url) {
            sendEvent("inbetween-screen", "cancel", url);
        }

        public void openHtmlBlockFullScreen(Context context) {}

    }


}
