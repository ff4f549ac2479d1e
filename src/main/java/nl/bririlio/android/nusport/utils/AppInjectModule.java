/*
 * Supplies application-wide bindings to AppInjectComponent, building on TimelineInjectModule by
 * naming its scoreboard and slideshow block type managers and adding the context, image loader,
 * managers and formatters that the timeline code requests by interface. Methods marked @Singleton
 * give one instance per component. The rest run their body again on each request. The Application
 * passed to the constructor is the only state kept, and the Context, Picasso, PubKeyManager and
 * SharedPreferences bindings all start from it. LoginManager is bound once and then re-exposed as
 * LoginManagerInterface, so both types resolve to the same object.
 */
package nl.bririlio.android.nusport.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.bririlio.android.core.api.v2.PubKeyManager;
import nl.bririlio.android.core.manager.SettingsManager;
import nl.bririlio.android.core.util.date.CalendarHelper;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.HeaderTextFormatUtil;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces.TimeFormatUtilInterface;
import nl.bririlio.android.livetimeline.dagger.TimelineInjectModule;
import nl.bririlio.android.livetimeline.dagger.interfaces.BuildConfigInterface;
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
import nl.bririlio.android.nusport.features.timeline.factories.BannerFactory;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.managers.CrashLogManager;
import nl.bririlio.android.nusport.managers.FallbackManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;
import nl.bririlio.android.nusport.managers.IconManager;
import nl.bririlio.android.nusport.managers.IntentManager;
import nl.bririlio.android.nusport.managers.LocationManager;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.managers.PermissionManager;

@dagger.Module
public class AppInjectModule extends TimelineInjectModule {
    /**
     * Set once in the constructor; every context-dependent binding in this module reads it.
     */
    private Application application;

    public AppInjectModule(Application application) {
        this.application = application;
    }

    @Provides
    @Named("scoreboard")
    @Singleton
    public BlockTypeManager scoreboardBlockTypeManager() {
        return scoreboardBlockTypeManagerImpl();
    }

    /**
     * Same pattern as the scoreboard binding, but the qualifier string is
     * "slideshow_block_type_manager" and must match exactly at the injection point.
     */
    @Provides
    @Named("slideshow_block_type_manager")
    @Singleton
    public BlockTypeManager timelineSlideshowBlockTypeManager() {
        return timelineSlideshowBlockTypeManagerImpl();
    }

    @Provides
    @Singleton
    public Picasso providesPicasso() {
        // Built from the application object, so the image loader is tied to the app's lifetime
        // rather than to any single screen.
        return Picasso.with(this.application);
    }

    @Provides
    @Singleton
    public Context providesAppContext() {
        // The Application itself is the binding for plain Context, so every Context parameter
        // here, as in loginManager and providesSharedPreferences, receives it.
        return this.application;
    }

    @Provides
    public PubKeyManager providesPubKeyManager() {
        // Calls providesAppContext directly instead of taking a Context parameter; both give the
        // same application object. Unscoped, so each request builds a new PubKeyManager.
        return new PubKeyManager(providesAppContext());
    }

    @Provides
    public SettingsManager providesSettingsManager() {
        return null;
    }

    @Provides
    @Singleton
    public CalendarHelper providesCalendarHelper() {
        return new CalendarHelper();
    }

    @Provides
    @Singleton
    AnalyticsManagerInterface analyticsManager() {
        // Returns AnalyticsManager's static instance; @Singleton also has the component keep that
        // first result.
        return AnalyticsManager.getInstance();
    }

    @Provides
    @Singleton
    TimeFormatUtilInterface timeFormatUtil() {
        return new nl.bririlio.android.livetimeline.adapters.viewholders.formatters.TimeFormatUtil();
    }

    @Provides
    BannerFactoryInterface bannerFactory() {
        // Unscoped, so every injection point receives its own new BannerFactory.
        return new BannerFactory();
    }

    @Provides
    @Singleton
    CrashLogManagerInterface crashLogManager() {
        return new CrashLogManager();
    }

    @Provides
    FallbackManagerInterface fallbackManager() {
        return new FallbackManager();
    }

    @Singleton
    @Provides
    static LocationManagerInterface provideLocationManager() {
        return LocationManager.getInstance();
    }

    /**
     * Static and unscoped: a new IntentManager on every request, with no module instance needed.
     */
    @Provides
    static IntentManagerInterface provideIntentManager() {
        return new IntentManager();
    }

    @Provides
    @Singleton
    LoginManager loginManager(Context context) {
        return new LoginManager(context);
    }

    @Provides
    PermissionManagerInterface permissionManager() {
        return new PermissionManager();
    }

    @Provides
    IconManagerInterface sectionManager() {
        return new IconManager();
    }

    @Provides
    BuildConfigInterface buildConfig() {
        return new BuildConfig();
    }
    
    @Provides
    HeaderTextFormatUtilInterface headerTextFormatUtil() { return new HeaderTextFormatUtil(); }

    @Provides
    @Singleton
    FirebaseRemoteConfigManagerInterface firebaseRemoteConfigManager() { return new FirebaseRemoteConfigManager(); }

    @Provides
    public SharedPreferences providesSharedPreferences(Context context) {
        // Opens the "nusport:settings" file in MODE_PRIVATE; although unscoped, Android returns
        // the same SharedPreferences object for the same name within one process.
        return context.getSharedPreferences("nusport:settings", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    LoginManagerInterface loginManagerIf(LoginManager loginManager) {
        return loginManager;
    }
}
