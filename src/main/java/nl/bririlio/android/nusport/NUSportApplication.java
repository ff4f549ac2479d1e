package nl.bririlio.android.nusport;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import fi.fenravo.kit.sanomakit_base.FenravoKit;

import javax.inject.Inject;

import nl.bririlio.android.core.dagger.BaseInjectHelper;
import nl.bririlio.android.core.gdpr.GdprModel;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.BannerManager;
import nl.bririlio.android.nusport.features.push.PushNotificationManager;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.modules.EagerModule;
import nl.bririlio.android.nusport.utils.AppInjectComponent;
import nl.bririlio.android.nusport.utils.AppInjectHelper;
import nl.bririlio.android.nusport.utils.AppInjectModule;
import nl.bririlio.android.nusport.utils.DaggerAppInjectComponent;

/**
 * The app's Application. It builds the one Dagger component, hands it to the app, core and
 * timeline inject helpers, and starts the libraries and managers the screens rely on.
 */
public class NUSportApplication extends Application {

    private static NUSportApplication instance;

    private Tracker googleAnalyticsTracker;

    @Inject
    LoginManager loginManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The kit comes first: the analytics engine and the Gigya views built below use it.
        FenravoKit.init(this);

        AppInjectComponent component = DaggerAppInjectComponent.builder()
                .appInjectModule(new AppInjectModule(this))
                .eagerModule(new EagerModule(this))
                .build();
        AppInjectHelper.setInjectComponent(component);
        BaseInjectHelper.setBaseComponent(component);
        InjectHelper.setTimelineInjectComponent(component);
        component.inject(this);

        // A notice never shown is required, so the intro pages start with it.
        GdprModel gdprModel = component.providesGdprModel();
        if (!gdprModel.isScreenAlreadyShown()) {
            gdprModel.markRequired();
        }

        // The football screens load their logos and photos through the shared image loader.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build())
                .build());

        BannerManager.getInstance().init(component.provideBannerFactory());
        DataFormatter.init(this);
        PushNotificationManager.registerChannels(this);
        component.provideFirebaseRemoteConfigManager().loadConfig();

        // Brings the stored profile of a logged-in user up to date.
        if (loginManager.isUserLoggedIn()) {
            loginManager.refreshAccount(this);
        }
    }

    public static Context getAppContext() {
        return instance;
    }

    public static NUSportApplication getInstance() {
        return instance;
    }

    /**
     * The app's Google Analytics tracker, created on first use.
     */
    public synchronized Tracker getGoogleAnalyticsTracker() {
        if (googleAnalyticsTracker == null) {
            googleAnalyticsTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.app_google_analytics_tracking_id));
        }
        return googleAnalyticsTracker;
    }
}
