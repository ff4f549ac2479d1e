/*
 * Builds and holds the object graph that supplies the app's shared services and fills the
 * injectable fields of its activities, fragments, commands, parsers and timeline view holders. A
 * Builder takes both modules and checks they are set. The private constructor then runs initialize
 * once, which wires every provider and members injector into fields in dependency order. After
 * that, the provision methods hand out objects by calling get on those providers, and each inject
 * method hands its target to the matching members injector. Providers wrapped in DoubleCheck hold
 * one lazily created instance for the life of this component, so every consumer wired to them
 * shares it.
 */
package nl.bririlio.android.nusport.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.bririlio.android.core.ad.AdManager;
import nl.bririlio.android.core.api.v2.PubKeyManager;
import nl.bririlio.android.core.gdpr.GdprModel;
import nl.bririlio.android.core.gdpr.GdprModel_Factory;
import nl.bririlio.android.core.manager.SettingsManager;
import nl.bririlio.android.core.util.date.CalendarHelper;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTimelineSlideshowViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTimelineSlideshowViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.HeaderTextFormatUtil;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.HeaderTextFormatUtil_MembersInjector;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces.TimeFormatUtilInterface;
import nl.bririlio.android.livetimeline.commands.CommandHandler;
import nl.bririlio.android.livetimeline.commands.CommandHandler_MembersInjector;
import nl.bririlio.android.livetimeline.commands.JWCommand;
import nl.bririlio.android.livetimeline.commands.JWCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.commands.LinkCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.PlayStoreCommand;
import nl.bririlio.android.livetimeline.commands.PlayStoreCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.ScoreboardCommand;
import nl.bririlio.android.livetimeline.commands.ScoreboardCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.ScoreboardItemFootballCommand;
import nl.bririlio.android.livetimeline.commands.ScoreboardItemFootballCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.VideoEmbedCommand;
import nl.bririlio.android.livetimeline.commands.VideoEmbedCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.VideoSourceCommand;
import nl.bririlio.android.livetimeline.commands.VideoSourceCommand_MembersInjector;
import nl.bririlio.android.livetimeline.commands.VideoYouTubeCommand;
import nl.bririlio.android.livetimeline.commands.VideoYouTubeCommand_MembersInjector;
import nl.bririlio.android.livetimeline.dagger.interfaces.BuildConfigInterface;
import nl.bririlio.android.livetimeline.data.BlockParser;
import nl.bririlio.android.livetimeline.data.BlockParser_MembersInjector;
import nl.bririlio.android.livetimeline.data.BlockRemoteDataSource;
import nl.bririlio.android.livetimeline.data.BlockRemoteDataSource_MembersInjector;
import nl.bririlio.android.livetimeline.data.parsers.FirebasePollParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseScoreboardWidgetParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseScoreboardWidgetParser_MembersInjector;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseSlideshowParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseSlideshowParser_MembersInjector;
import nl.bririlio.android.livetimeline.fragments.FirebaseCommandTimelineFragment;
import nl.bririlio.android.livetimeline.fragments.FirebaseCommandTimelineFragment_MembersInjector;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.BannerFactoryInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.FallbackManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.HeaderTextFormatUtilInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.IconManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.LocationManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.LoginManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;
import nl.bririlio.android.livetimeline.video.jw.FreewheelUrlFactory;
import nl.bririlio.android.livetimeline.video.jw.FreewheelUrlFactory_CurrentTimeGenerator_Factory;
import nl.bririlio.android.livetimeline.video.jw.FreewheelUrlFactory_Factory;
import nl.bririlio.android.livetimeline.video.jw.FreewheelUrlFactory_RandomGenerator_Factory;
import nl.bririlio.android.livetimeline.video.jw.SimpleJwPlayerActivity;
import nl.bririlio.android.livetimeline.video.jw.SimpleJwPlayerActivity_MembersInjector;
import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.nusport.NUSportApplication_MembersInjector;
import nl.bririlio.android.nusport.activities.AccountActivity;
import nl.bririlio.android.nusport.activities.AccountActivity_MembersInjector;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.activities.MainActivity_MembersInjector;
import nl.bririlio.android.nusport.activities.SubTimelineActivity;
import nl.bririlio.android.nusport.activities.SubTimelineActivity_MembersInjector;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleCommand;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleCommand_MembersInjector;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleListCommand;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleListCommand_MembersInjector;
import nl.bririlio.android.nusport.features.articlelist.fragments.ArticleListFragment;
import nl.bririlio.android.nusport.features.articlelist.fragments.ArticleListFragment_MembersInjector;
import nl.bririlio.android.nusport.features.fueflow.FueManager;
import nl.bririlio.android.nusport.features.fueflow.FueManager_Factory;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity_MembersInjector;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment_MembersInjector;
import nl.bririlio.android.nusport.fragments.SettingsFragment;
import nl.bririlio.android.nusport.fragments.SettingsFragment_MembersInjector;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.modules.EagerModule;
import nl.bririlio.android.nusport.modules.EagerModule_ProvidesAdManagerFactory;

/**
 * Each interface method either returns a service from a stored provider or fills a target's fields
 * through a stored members injector, so the class holds no state beyond these fields, all assigned
 * once during construction.
 */
public final class DaggerAppInjectComponent implements AppInjectComponent {
    private MembersInjector<AccountActivity> accountActivityMembersInjector;

    private Provider<AnalyticsManagerInterface> analyticsManagerProvider;

    private MembersInjector<ArticleCommand> articleCommandMembersInjector;

    private MembersInjector<ArticleListCommand> articleListCommandMembersInjector;

    private MembersInjector<ArticleListFragment> articleListFragmentMembersInjector;

    private Provider<BannerFactoryInterface> bannerFactoryProvider;

    private MembersInjector<BlockParser> blockParserMembersInjector;

    private MembersInjector<BlockRemoteDataSource> blockRemoteDataSourceMembersInjector;

    private Provider<BuildConfigInterface> buildConfigProvider;

    private MembersInjector<CommandHandler> commandHandlerMembersInjector;

    private Provider<CrashLogManagerInterface> crashLogManagerProvider;

    private Provider<FallbackManagerInterface> fallbackManagerProvider;

    private MembersInjector<FirebaseCommandTimelineFragment>
            firebaseCommandTimelineFragmentMembersInjector;

    private Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider;

    private MembersInjector<FirebaseScoreboardWidgetParser>
            firebaseScoreboardWidgetParserMembersInjector;

    private MembersInjector<FirebaseSlideshowParser> firebaseSlideshowParserMembersInjector;

    private Provider<FreewheelUrlFactory> freewheelUrlFactoryProvider;

    private MembersInjector<FueActivity> fueActivityMembersInjector;

    private MembersInjector<FueLoginFragment> fueLoginFragmentMembersInjector;

    private Provider<FueManager> fueManagerProvider;

    private Provider<GdprModel> gdprModelProvider;

    private MembersInjector<HeaderTextFormatUtil> headerTextFormatUtilMembersInjector;

    private Provider<HeaderTextFormatUtilInterface> headerTextFormatUtilProvider;

    private MembersInjector<JWCommand> jWCommandMembersInjector;

    private MembersInjector<LinkCommand> linkCommandMembersInjector;

    /**
     * Interface-typed login provider; it is built on top of loginManagerProvider below, and only
     * CommandHandler's injector is wired to it, while the activities, fragments and application
     * use the concrete-type provider.
     */
    private Provider<LoginManagerInterface> loginManagerIfProvider;

    /**
     * Concrete login manager provider, cached and shared by the application, MainActivity,
     * FueLoginFragment, SettingsFragment and AccountActivity, so all of them see one LoginManager
     * per component.
     */
    private Provider<LoginManager> loginManagerProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<NUSportApplication> nUSportApplicationMembersInjector;

    private Provider<PermissionManagerInterface> permissionManagerProvider;

    private MembersInjector<PlayStoreCommand> playStoreCommandMembersInjector;

    /**
     * The only provider created from a factory that takes no module argument, so it does not read
     * the AppInjectModule instance passed to the builder.
     */
    private Provider<LocationManagerInterface> provideLocationManagerProvider;

    private Provider<AdManager> providesAdManagerProvider;

    /**
     * Cached application context; both the login manager and the SharedPreferences provider read
     * from it, so it must be assigned before either of them.
     */
    private Provider<Context> providesAppContextProvider;

    private Provider<CalendarHelper> providesCalendarHelperProvider;

    private Provider<Picasso> providesPicassoProvider;

    private Provider<PubKeyManager> providesPubKeyManagerProvider;

    private Provider<SettingsManager> providesSettingsManagerProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private MembersInjector<RowTimelineBlockFallbackViewHolder>
            rowTimelineBlockFallbackViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockInstagramViewHolder>
            rowTimelineBlockInstagramViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockLinkViewHolder>
            rowTimelineBlockLinkViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockPollViewHolder>
            rowTimelineBlockPollViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockScoreboardViewHolder>
            rowTimelineBlockScoreboardViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockTimelineSlideshowViewHolder>
            rowTimelineBlockTimelineSlideshowViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockTweetViewHolder>
            rowTimelineBlockTweetViewHolderMembersInjector;

    private MembersInjector<RowTimelineBlockVideoViewHolder>
            rowTimelineBlockVideoViewHolderMembersInjector;

    private MembersInjector<RowTimelineSlideshowSectionImageViewHolder>
            rowTimelineSlideshowSectionImageViewHolderMembersInjector;

    /**
     * One of two providers of the same BlockTypeManager type; this one feeds only the scoreboard
     * parser and view holder, and is kept apart from timelineSlideshowBlockTypeManagerProvider.
     */
    private Provider<BlockTypeManager> scoreboardBlockTypeManagerProvider;

    private MembersInjector<ScoreboardCommand> scoreboardCommandMembersInjector;

    private MembersInjector<ScoreboardItemFootballCommand>
            scoreboardItemFootballCommandMembersInjector;

    /**
     * Despite its name this provider yields the IconManagerInterface returned by
     * provideIconManager.
     */
    private Provider<IconManagerInterface> sectionManagerProvider;

    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    private MembersInjector<SimpleJwPlayerActivity> simpleJwPlayerActivityMembersInjector;

    private MembersInjector<SubTimelineActivity> subTimelineActivityMembersInjector;

    private Provider<TimeFormatUtilInterface> timeFormatUtilProvider;

    /**
     * Second BlockTypeManager provider, used only by the slideshow view holder and slideshow
     * parser, so the two slideshow consumers share one instance that differs from the scoreboard
     * one.
     */
    private Provider<BlockTypeManager> timelineSlideshowBlockTypeManagerProvider;

    private MembersInjector<VideoEmbedCommand> videoEmbedCommandMembersInjector;

    private MembersInjector<VideoSourceCommand> videoSourceCommandMembersInjector;

    private MembersInjector<VideoYouTubeCommand> videoYouTubeCommandMembersInjector;

    /**
     * Only reachable through Builder.build, which has already rejected a missing module, so
     * initialize can read builder.appInjectModule and builder.eagerModule without further checks.
     */
    private DaggerAppInjectComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Start point for callers: set both modules on the returned Builder, then call build; build
     * throws if either one is left unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order of the assignments matters: a field is read at the moment it is passed into a create
     * call, so a provider used as a dependency must be assigned earlier in this method. If, for
     * example, loginManagerProvider were assigned after loginManagerIfProvider, the latter would
     * receive null instead of the login provider.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider wraps the module factory so that the first get creates the instance
        // and every later get returns that same object; all view holders and commands wired to
        // this field therefore share one analytics manager.
        this.analyticsManagerProvider =
                DoubleCheck.provider(
                        AppInjectModule_AnalyticsManagerFactory.create(builder.appInjectModule));
        // Not wrapped in DoubleCheck, so nothing here caches the result; each get goes straight to
        // the module factory.
        this.bannerFactoryProvider =
                AppInjectModule_BannerFactoryFactory.create(builder.appInjectModule);
        // Cached, and passed to both the block parser and the remote data source injectors below,
        // so those two share one crash log manager.
        this.crashLogManagerProvider =
                DoubleCheck.provider(
                        AppInjectModule_CrashLogManagerFactory.create(builder.appInjectModule));
        // Unscoped: the fallback view holder injector asks this factory each time it injects, with
        // no caching in between.
        this.fallbackManagerProvider =
                AppInjectModule_FallbackManagerFactory.create(builder.appInjectModule);
        this.provideLocationManagerProvider =
                DoubleCheck.provider(AppInjectModule_ProvideLocationManagerFactory.create());
        // Unscoped, and shared by the timeline fragment and article list fragment injectors.
        this.permissionManagerProvider =
                AppInjectModule_PermissionManagerFactory.create(builder.appInjectModule);
        this.sectionManagerProvider =
                AppInjectModule_SectionManagerFactory.create(builder.appInjectModule);
        // Cached; no injector in this method is wired to it, so it is reached only through
        // provideTimeFormatUtil.
        this.timeFormatUtilProvider =
                DoubleCheck.provider(
                        AppInjectModule_TimeFormatUtilFactory.create(builder.appInjectModule));
        // Unscoped and, like the build config provider next, read only by its provision method.
        this.headerTextFormatUtilProvider =
                AppInjectModule_HeaderTextFormatUtilFactory.create(builder.appInjectModule);
        this.buildConfigProvider =
                AppInjectModule_BuildConfigFactory.create(builder.appInjectModule);
        // Assigned before the two injectors that follow, because both the scoreboard widget parser
        // and the scoreboard view holder capture this field when they are created.
        this.scoreboardBlockTypeManagerProvider =
                DoubleCheck.provider(
                        AppInjectModule_ScoreboardBlockTypeManagerFactory.create(
                                builder.appInjectModule));
        this.firebaseScoreboardWidgetParserMembersInjector =
                FirebaseScoreboardWidgetParser_MembersInjector.create(
                        scoreboardBlockTypeManagerProvider);
        // Takes two providers; the analytics one is the shared cached instance, so the view
        // holder's analytics field points to the same object as every other consumer's.
        this.rowTimelineBlockScoreboardViewHolderMembersInjector =
                RowTimelineBlockScoreboardViewHolder_MembersInjector.create(
                        analyticsManagerProvider, scoreboardBlockTypeManagerProvider);
        this.rowTimelineBlockPollViewHolderMembersInjector =
                RowTimelineBlockPollViewHolder_MembersInjector.create(analyticsManagerProvider);
        this.rowTimelineBlockFallbackViewHolderMembersInjector =
                RowTimelineBlockFallbackViewHolder_MembersInjector.create(
                        analyticsManagerProvider, fallbackManagerProvider);
        this.rowTimelineBlockLinkViewHolderMembersInjector =
                RowTimelineBlockLinkViewHolder_MembersInjector.create(analyticsManagerProvider);
        this.rowTimelineBlockTweetViewHolderMembersInjector =
                RowTimelineBlockTweetViewHolder_MembersInjector.create(analyticsManagerProvider);
        this.rowTimelineBlockVideoViewHolderMembersInjector =
                RowTimelineBlockVideoViewHolder_MembersInjector.create(analyticsManagerProvider);
        // A fresh intent manager factory is created for each command injector instead of a shared
        // field, with no DoubleCheck around it, so the commands share no cached intent manager.
        this.linkCommandMembersInjector =
                LinkCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        this.playStoreCommandMembersInjector =
                PlayStoreCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        this.scoreboardCommandMembersInjector =
                ScoreboardCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        // The football item command gets both the shared analytics provider and its own intent
        // manager factory, in that argument order.
        this.scoreboardItemFootballCommandMembersInjector =
                ScoreboardItemFootballCommand_MembersInjector.create(
                        analyticsManagerProvider,
                        AppInjectModule_ProvideIntentManagerFactory.create());
        this.blockParserMembersInjector = BlockParser_MembersInjector.create(crashLogManagerProvider);
        // Must precede the login manager and SharedPreferences providers, which both take this
        // field as a dependency.
        this.providesAppContextProvider =
                DoubleCheck.provider(
                        AppInjectModule_ProvidesAppContextFactory.create(builder.appInjectModule));
        // The login manager factory takes the module and the context provider; wrapping it in
        // DoubleCheck means the context is first requested when the login manager is first
        // requested, not here.
        this.loginManagerProvider =
                DoubleCheck.provider(
                        AppInjectModule_LoginManagerFactory.create(
                                builder.appInjectModule, providesAppContextProvider));
        // Built from loginManagerProvider rather than from the module alone, so the
        // interface-typed value is derived from the single cached LoginManager instance.
        this.loginManagerIfProvider =
                DoubleCheck.provider(
                        AppInjectModule_LoginManagerIfFactory.create(
                                builder.appInjectModule, loginManagerProvider));
        // CommandHandler is the only target here that receives the interface-typed login provider.
        this.commandHandlerMembersInjector =
                CommandHandler_MembersInjector.create(loginManagerIfProvider);
        this.firebaseCommandTimelineFragmentMembersInjector =
                FirebaseCommandTimelineFragment_MembersInjector.create(permissionManagerProvider);
        this.videoSourceCommandMembersInjector =
                VideoSourceCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        this.videoEmbedCommandMembersInjector =
                VideoEmbedCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        this.rowTimelineBlockInstagramViewHolderMembersInjector =
                RowTimelineBlockInstagramViewHolder_MembersInjector.create(analyticsManagerProvider);
        this.blockRemoteDataSourceMembersInjector =
                BlockRemoteDataSource_MembersInjector.create(crashLogManagerProvider);
        this.videoYouTubeCommandMembersInjector =
                VideoYouTubeCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        // Assigned before the slideshow view holder and slideshow parser injectors, which both
        // capture it.
        this.timelineSlideshowBlockTypeManagerProvider =
                DoubleCheck.provider(
                        AppInjectModule_TimelineSlideshowBlockTypeManagerFactory.create(
                                builder.appInjectModule));
        this.rowTimelineBlockTimelineSlideshowViewHolderMembersInjector =
                RowTimelineBlockTimelineSlideshowViewHolder_MembersInjector.create(
                        analyticsManagerProvider, timelineSlideshowBlockTypeManagerProvider);
        this.firebaseSlideshowParserMembersInjector =
                FirebaseSlideshowParser_MembersInjector.create(timelineSlideshowBlockTypeManagerProvider);
        this.rowTimelineSlideshowSectionImageViewHolderMembersInjector =
                RowTimelineSlideshowSectionImageViewHolder_MembersInjector.create(
                        analyticsManagerProvider);
        this.headerTextFormatUtilMembersInjector =
                HeaderTextFormatUtil_MembersInjector.create(analyticsManagerProvider);
        this.jWCommandMembersInjector =
                JWCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create());
        // The only binding taken from EagerModule; it must exist before the URL factory provider
        // below, which depends on it.
        this.providesAdManagerProvider =
                DoubleCheck.provider(EagerModule_ProvidesAdManagerFactory.create(builder.eagerModule));
        // The URL factory provider combines two unscoped helper factories, one for random values
        // and one for the current time, with the cached ad manager; the outer DoubleCheck keeps
        // one URL factory per component, so its helpers are obtained once, on its first get.
        this.freewheelUrlFactoryProvider =
                DoubleCheck.provider(
                        FreewheelUrlFactory_Factory.create(
                                FreewheelUrlFactory_RandomGenerator_Factory.create(),
                                FreewheelUrlFactory_CurrentTimeGenerator_Factory.create(),
                                providesAdManagerProvider));
        // The player activity's injector reads the cached URL factory, so every such activity
        // instance receives the same factory object.
        this.simpleJwPlayerActivityMembersInjector =
                SimpleJwPlayerActivity_MembersInjector.create(freewheelUrlFactoryProvider);
        this.providesPicassoProvider =
                DoubleCheck.provider(AppInjectModule_ProvidesPicassoFactory.create(builder.appInjectModule));
        // The pub key and settings manager providers are unscoped, so each provision call goes to
        // the module factory again.
        this.providesPubKeyManagerProvider =
                AppInjectModule_ProvidesPubKeyManagerFactory.create(builder.appInjectModule);
        this.providesSettingsManagerProvider =
                AppInjectModule_ProvidesSettingsManagerFactory.create(builder.appInjectModule);
        this.providesCalendarHelperProvider =
                DoubleCheck.provider(
                        AppInjectModule_ProvidesCalendarHelperFactory.create(builder.appInjectModule));
        this.firebaseRemoteConfigManagerProvider =
                DoubleCheck.provider(
                        AppInjectModule_FirebaseRemoteConfigManagerFactory.create(
                                builder.appInjectModule));
        // The article list fragment reuses the unscoped permission manager provider shared with
        // the timeline fragment.
        this.articleListFragmentMembersInjector =
                ArticleListFragment_MembersInjector.create(permissionManagerProvider);
        // Argument order here is intent manager first, then analytics, unlike the football command
        // which takes analytics first.
        this.articleCommandMembersInjector =
                ArticleCommand_MembersInjector.create(
                        AppInjectModule_ProvideIntentManagerFactory.create(), analyticsManagerProvider);
        this.articleListCommandMembersInjector =
                ArticleListCommand_MembersInjector.create(analyticsManagerProvider);
        // Unscoped itself, but it reads the cached context provider, so it must come after
        // providesAppContextProvider.
        this.providesSharedPreferencesProvider =
                AppInjectModule_ProvidesSharedPreferencesFactory.create(
                        builder.appInjectModule, providesAppContextProvider);
        // Start of a chain: SharedPreferences feeds the cached GdprModel, which feeds the cached
        // FueManager, which in turn feeds the MainActivity and FueActivity injectors, so these
        // four assignments must keep this order.
        this.gdprModelProvider =
                DoubleCheck.provider(GdprModel_Factory.create(providesSharedPreferencesProvider));
        this.fueManagerProvider = DoubleCheck.provider(FueManager_Factory.create(gdprModelProvider));
        // MainActivity's injector needs three providers, all assigned above: remote config, the
        // cached FueManager and the concrete login manager.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        firebaseRemoteConfigManagerProvider, fueManagerProvider, loginManagerProvider);
        this.subTimelineActivityMembersInjector =
                SubTimelineActivity_MembersInjector.create(firebaseRemoteConfigManagerProvider);
        // The application object receives the same cached LoginManager used by the activities and
        // fragments set up after it.
        this.nUSportApplicationMembersInjector =
                NUSportApplication_MembersInjector.create(loginManagerProvider);
        this.fueActivityMembersInjector = FueActivity_MembersInjector.create(fueManagerProvider);
        this.fueLoginFragmentMembersInjector =
                FueLoginFragment_MembersInjector.create(loginManagerProvider);
        this.settingsFragmentMembersInjector =
                SettingsFragment_MembersInjector.create(loginManagerProvider);
        this.accountActivityMembersInjector =
                AccountActivity_MembersInjector.create(loginManagerProvider);
    }

    /**
     * Returns the one analytics manager cached by DoubleCheck; the first call to any consumer
     * creates it.
     */
    @Override
    public AnalyticsManagerInterface provideAnalyticsManager() {
        return analyticsManagerProvider.get();
    }

    @Override
    public BannerFactoryInterface provideBannerFactory() {
        // Unscoped, so what comes back depends on the module method; nothing here reuses an
        // earlier result.
        return bannerFactoryProvider.get();
    }

    /**
     * Uses a no-op members injector, so the instance is returned unchanged; neither of the
     * component's BlockTypeManager providers is consulted.
     */
    @Override
    public BlockTypeManager provideBlockTypeManager(BlockTypeManager instance) {
        MembersInjectors.<BlockTypeManager>noOp().injectMembers(instance);
        return instance;
    }

    @Override
    public CrashLogManagerInterface provideCrashLogManager() {
        return crashLogManagerProvider.get();
    }

    @Override
    public FallbackManagerInterface provideFallbackManager() {
        return fallbackManagerProvider.get();
    }

    @Override
    public LocationManagerInterface provideLocationManager() {
        // Cached, so repeated calls return one location manager.
        return provideLocationManagerProvider.get();
    }

    @Override
    public IntentManagerInterface provideIntentManager() {
        // Builds a new factory on each call and immediately asks it for a value, so nothing here
        // keeps an intent manager between calls.
        return AppInjectModule_ProvideIntentManagerFactory.create().get();
    }

    @Override
    public PermissionManagerInterface providePermissionManager() {
        return permissionManagerProvider.get();
    }

    @Override
    public IconManagerInterface provideIconManager() {
        // Reads the provider stored under the section manager name, which is typed as
        // IconManagerInterface.
        return sectionManagerProvider.get();
    }

    @Override
    public TimeFormatUtilInterface provideTimeFormatUtil() {
        // Cached; returns the same time format util on every call.
        return timeFormatUtilProvider.get();
    }

    @Override
    public HeaderTextFormatUtilInterface provideHeaderTextFormatUtil() {
        // Unscoped; each call goes to the module factory.
        return headerTextFormatUtilProvider.get();
    }

    @Override
    public BuildConfigInterface provideBuildConfig() {
        // Unscoped; each call goes to the module factory.
        return buildConfigProvider.get();
    }

    @Override
    public void inject(FirebaseScoreboardWidgetParser target) {
        // Sets the target's fields from the scoreboard BlockTypeManager provider; the target must
        // already exist, since injection only writes fields on it.
        firebaseScoreboardWidgetParserMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockScoreboardViewHolder target) {
        // The view holder receives the same scoreboard BlockTypeManager as the scoreboard parser,
        // because both injectors hold the same cached provider.
        rowTimelineBlockScoreboardViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FirebasePollParser target) {
        // FirebasePollParser has nothing to inject, so a no-op injector is used and the target is
        // left unchanged.
        MembersInjectors.<FirebasePollParser>noOp().injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockPollViewHolder target) {
        rowTimelineBlockPollViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockFallbackViewHolder target) {
        // Fills the analytics field from the cached provider and the fallback field from the
        // unscoped one, so separate view holders may get separate fallback managers.
        rowTimelineBlockFallbackViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockLinkViewHolder target) {
        rowTimelineBlockLinkViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockTweetViewHolder target) {
        rowTimelineBlockTweetViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockVideoViewHolder target) {
        rowTimelineBlockVideoViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(LinkCommand target) {
        // The link command's intent manager comes from the per-injector factory created in
        // initialize.
        linkCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayStoreCommand target) {
        playStoreCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ScoreboardCommand target) {
        scoreboardCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ScoreboardItemFootballCommand target) {
        scoreboardItemFootballCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BlockParser target) {
        // Gives the parser the cached crash log manager, the same instance the remote data source
        // receives.
        blockParserMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(CommandHandler target) {
        // Fills the handler's login field through the interface-typed provider, which is backed by
        // the shared LoginManager.
        commandHandlerMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FirebaseCommandTimelineFragment target) {
        // Only the permission manager is injected into this fragment.
        firebaseCommandTimelineFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(VideoSourceCommand target) {
        videoSourceCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(VideoEmbedCommand target) {
        videoEmbedCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockInstagramViewHolder target) {
        rowTimelineBlockInstagramViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BlockRemoteDataSource target) {
        // Shares the crash log manager with BlockParser through the same cached provider.
        blockRemoteDataSourceMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(VideoYouTubeCommand target) {
        videoYouTubeCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineBlockTimelineSlideshowViewHolder target) {
        // Uses the slideshow BlockTypeManager, not the scoreboard one, alongside the shared
        // analytics manager.
        rowTimelineBlockTimelineSlideshowViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FirebaseSlideshowParser target) {
        // Receives the same slideshow BlockTypeManager as the slideshow view holder.
        firebaseSlideshowParserMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RowTimelineSlideshowSectionImageViewHolder target) {
        rowTimelineSlideshowSectionImageViewHolderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(HeaderTextFormatUtil target) {
        // Only the analytics manager is injected here; the header text format util returned by
        // provideHeaderTextFormatUtil comes from a separate module binding.
        headerTextFormatUtilMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(JWCommand target) {
        jWCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SimpleJwPlayerActivity target) {
        // Injects the cached URL factory; its first use here also triggers creation of the ad
        // manager from EagerModule.
        simpleJwPlayerActivityMembersInjector.injectMembers(target);
    }

    @Override
    public Picasso providesPicasso() {
        // Cached; returns the same Picasso instance on every call.
        return providesPicassoProvider.get();
    }

    @Override
    public Context providesAppContext() {
        // Returns the cached application context shared with the login manager and
        // SharedPreferences bindings.
        return providesAppContextProvider.get();
    }

    @Override
    public PubKeyManager providesPubKeyManager() {
        return providesPubKeyManagerProvider.get();
    }

    @Override
    public SettingsManager providesSettingsManager() {
        return providesSettingsManagerProvider.get();
    }

    @Override
    public CalendarHelper providesCalendarHelper() {
        return providesCalendarHelperProvider.get();
    }

    @Override
    public AdManager providesAdManager() {
        // Returns the cached ad manager, the same one the URL factory was built with.
        return providesAdManagerProvider.get();
    }

    @Override
    public FirebaseRemoteConfigManagerInterface provideFirebaseRemoteConfigManager() {
        // Cached, and the same instance given to MainActivity and SubTimelineActivity.
        return firebaseRemoteConfigManagerProvider.get();
    }

    @Override
    public void inject(ArticleListFragment target) {
        articleListFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ArticleCommand target) {
        articleCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ArticleListCommand target) {
        articleListCommandMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MainActivity target) {
        // A first call may build the whole chain from SharedPreferences through GdprModel to
        // FueManager, plus the login manager and remote config, since all are created lazily.
        mainActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SubTimelineActivity target) {
        subTimelineActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(NUSportApplication target) {
        // Gives the application the shared LoginManager; if this runs first, the application
        // context provider is asked for its value here.
        nUSportApplicationMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FueActivity target) {
        // Receives the same cached FueManager that MainActivity gets.
        fueActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FueLoginFragment target) {
        fueLoginFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SettingsFragment target) {
        settingsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(AccountActivity target) {
        // Like the fragments above, gets the concrete LoginManager, not the interface-typed one.
        accountActivityMembersInjector.injectMembers(target);
    }

    @Override
    public GdprModel providesGdprModel() {
        // Returns the cached GdprModel that also backs the FueManager.
        return gdprModelProvider.get();
    }

    @Override
    public FueManager providesIntroManager() {
        // Returns the cached FueManager, the same object injected into MainActivity and
        // FueActivity.
        return fueManagerProvider.get();
    }

    @Override
    public LoginManager provideLoginManager() {
        // Returns the concrete cached LoginManager, not the interface-typed provider's value.
        return loginManagerProvider.get();
    }

    /**
     * Collects the two modules needed by initialize; both must be set before build, and each
     * setter returns this so calls can be chained.
     */
    public static final class Builder {
        private AppInjectModule appInjectModule;

        private EagerModule eagerModule;

        private Builder() {
        }

        /**
         * Checks both modules before constructing, so a missing module fails here with an
         * IllegalStateException naming the module class, and not later inside a provider.
         */
        public AppInjectComponent build() {
            if (appInjectModule == null) {
                throw new IllegalStateException(AppInjectModule.class.getCanonicalName() + " must be set");
            }
            if (eagerModule == null) {
                throw new IllegalStateException(EagerModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppInjectComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
         * module fails at this call; calling again replaces the earlier module.
         */
        public Builder appInjectModule(AppInjectModule appInjectModule) {
            this.appInjectModule = Preconditions.checkNotNull(appInjectModule);
            return this;
        }

        /**
         * Same null check as appInjectModule; this module supplies only the ad manager binding.
         */
        public Builder eagerModule(EagerModule eagerModule) {
            this.eagerModule = Preconditions.checkNotNull(eagerModule);
            return this;
        }
    }
}
