/*
 * Declares the timeline's dependency graph as its users see it: provision methods that hand out
 * managers and helpers, and inject methods that fill the @Inject fields of an object created
 * elsewhere. Classes such as the commands, BlockParser and BlockRemoteDataSource call
 * getTimelineInjectComponent().inject(this) from their own constructors, so their injected fields
 * are set before the constructor returns. BlockConnectionFirebase instead calls provideBuildConfig
 * directly to decide on debug logging.
 */
package nl.bririlio.android.livetimeline.dagger;

import javax.inject.Named;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTimelineSlideshowViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.HeaderTextFormatUtil;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces.TimeFormatUtilInterface;
import nl.bririlio.android.livetimeline.commands.CommandHandler;
import nl.bririlio.android.livetimeline.commands.JWCommand;
import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.commands.PlayStoreCommand;
import nl.bririlio.android.livetimeline.commands.ScoreboardCommand;
import nl.bririlio.android.livetimeline.commands.ScoreboardItemFootballCommand;
import nl.bririlio.android.livetimeline.commands.VideoEmbedCommand;
import nl.bririlio.android.livetimeline.commands.VideoSourceCommand;
import nl.bririlio.android.livetimeline.commands.VideoYouTubeCommand;
import nl.bririlio.android.livetimeline.dagger.interfaces.BuildConfigInterface;
import nl.bririlio.android.livetimeline.data.BlockParser;
import nl.bririlio.android.livetimeline.data.BlockRemoteDataSource;
import nl.bririlio.android.livetimeline.data.parsers.FirebasePollParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseScoreboardWidgetParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseSlideshowParser;
import nl.bririlio.android.livetimeline.fragments.FirebaseCommandTimelineFragment;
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
import nl.bririlio.android.livetimeline.video.jw.SimpleJwPlayerActivity;

public interface TimelineInjectComponent {

    /**
     * Provision methods return ready instances on request; BlockConnectionFirebase calls
     * provideBuildConfig().isDebug() to decide whether to turn on Firebase debug logging.
     */
    BuildConfigInterface provideBuildConfig();
    IconManagerInterface provideIconManager();
    AnalyticsManagerInterface provideAnalyticsManager();
    CrashLogManagerInterface provideCrashLogManager();
    IntentManagerInterface provideIntentManager();
    HeaderTextFormatUtilInterface provideHeaderTextFormatUtil();
    FallbackManagerInterface provideFallbackManager();
    BannerFactoryInterface provideBannerFactory();
    TimeFormatUtilInterface provideTimeFormatUtil();
    LocationManagerInterface provideLocationManager();
    LoginManagerInterface provideLoginManager();
    PermissionManagerInterface providePermissionManager();
    BlockTypeManager provideBlockTypeManager(@Named BlockTypeManager blockTypeManager);


    void inject(RowTimelineBlockFallbackViewHolder object);
    void inject(RowTimelineBlockInstagramViewHolder object);
    void inject(RowTimelineBlockLinkViewHolder object);
    void inject(RowTimelineBlockPollViewHolder object);
    void inject(RowTimelineBlockScoreboardViewHolder object);
    void inject(RowTimelineBlockTimelineSlideshowViewHolder object);
    void inject(RowTimelineBlockTweetViewHolder object);
    void inject(RowTimelineBlockVideoViewHolder object);
    void inject(RowTimelineSlideshowSectionImageViewHolder object);
    void inject(HeaderTextFormatUtil headerTextFormatUtil);
    /**
     * Inject methods for the command handler and each command type; VideoYouTubeCommand, for one,
     * calls its overload from its constructor to receive intentManager, the same field its members
     * injector assigns.
     */
    void inject(CommandHandler commandHandler);
    void inject(JWCommand jwCommand);
    void inject(LinkCommand linkCommand);
    void inject(PlayStoreCommand playStoreCommand);
    void inject(ScoreboardCommand scoreboardCommand);
    void inject(ScoreboardItemFootballCommand scoreboardItemFootballCommand);
    void inject(VideoEmbedCommand videoEmbedCommand);
    void inject(VideoSourceCommand videoSourceCommand);
    void inject(VideoYouTubeCommand videoYouTubeCommand);
    /**
     * Inject methods for the data layer; BlockParser and BlockRemoteDataSource call these from
     * their constructors to receive crashLogManager, which they use to report unsupported, corrupt
     * or cancelled data.
     */
    void inject(BlockParser blockParser);
    void inject(BlockRemoteDataSource blockRemoteDataSource);
    void inject(FirebasePollParser firebasePollParser);
    void inject(FirebaseScoreboardWidgetParser firebaseScoreboardWidgetParser);
    void inject(FirebaseSlideshowParser firebaseSlideshowParser);
    /**
     * Inject methods for FirebaseCommandTimelineFragment and SimpleJwPlayerActivity.
     */
    void inject(FirebaseCommandTimelineFragment firebaseTimelineParser);
    void inject(SimpleJwPlayerActivity simpleJwPlayerActivity);
}
