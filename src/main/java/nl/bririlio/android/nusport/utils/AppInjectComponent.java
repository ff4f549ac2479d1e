/*
 * Declares the @Singleton Dagger component built from AppInjectModule and EagerModule, which also
 * inherits the provisions of TimelineInjectComponent and BaseComponent. Its provision methods hand
 * out shared application objects to code that cannot use field injection. Each inject method fills
 * the injectable members of one activity, fragment, command or the application object. Because the
 * component is @Singleton, every @Singleton binding in its modules yields one instance per
 * component instance. Callers therefore need to keep and reuse the same component to share those
 * instances.
 */
package nl.bririlio.android.nusport.utils;

import dagger.Component;

import javax.inject.Singleton;

import nl.bririlio.android.core.dagger.BaseComponent;
import nl.bririlio.android.core.gdpr.GdprModel;
import nl.bririlio.android.livetimeline.dagger.TimelineInjectComponent;
import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.nusport.activities.AccountActivity;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.activities.SubTimelineActivity;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleCommand;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleListCommand;
import nl.bririlio.android.nusport.features.articlelist.fragments.ArticleListFragment;
import nl.bririlio.android.nusport.features.fueflow.FueManager;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment;
import nl.bririlio.android.nusport.fragments.SettingsFragment;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.modules.EagerModule;

@Component(modules = {AppInjectModule.class, EagerModule.class})
@Singleton
public interface AppInjectComponent extends TimelineInjectComponent, BaseComponent {
    /** Generic application dependencies */
    GdprModel providesGdprModel();
    FueManager providesIntroManager();
    // Returns the concrete LoginManager; AppInjectModule.loginManagerIf exposes the same singleton
    // as LoginManagerInterface, so both types reach one object.
    LoginManager provideLoginManager();
    // Bound by the @Singleton AppInjectModule.firebaseRemoteConfigManager, so repeated calls on
    // one component return the same manager.
    FirebaseRemoteConfigManagerInterface provideFirebaseRemoteConfigManager();

    /** Activities and fragments */
    void inject(AccountActivity accountActivity);
    void inject(ArticleListFragment articleListFragment);
    void inject(SettingsFragment settingsFragment);
    void inject(FueActivity fueActivity);
    void inject(FueLoginFragment fueLoginFragment);

    /** Activities */
    void inject(MainActivity mainActivity);
    void inject(SubTimelineActivity subTimelineActivity);

    /** Commands */
    void inject(ArticleCommand articleCommand);
    void inject(ArticleListCommand articleListCommand);

    /** Application */
    void inject(NUSportApplication nuSportApplication);
}
