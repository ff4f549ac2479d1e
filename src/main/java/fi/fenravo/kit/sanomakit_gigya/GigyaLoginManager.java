/*
 * Process-wide singleton that initialises the Gigya SDK once and opens its accounts screen-set as
 * a dialog, a GSPluginFragment or a GSWebView. Every path builds its parameters through
 * prepareGigyaParameters, which merges language, environment, screen-set, start screen and extra
 * key/value pairs. Plugin callbacks from all three paths end in one shared gsPluginListener, which
 * logs when FenravoKit.DEBUG is set and forwards to whichever SKGigyaPluginListener was stored
 * last. As the SDK's accounts event listener it turns login into a parsed AccountsLoginResponse
 * for analytics and LoginListener, and logout into an analytics reset and LogoutListener. init
 * must run before showGigyaDialog or logout, which otherwise report failure to their listeners.
 */
package fi.fenravo.kit.sanomakit_gigya;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;
import fi.fenravo.kit.sanomakit_gigya.model.Environment;
import fi.fenravo.kit.sanomakit_gigya.model.StartScreen;

import java.util.Map;

/**
 * Singleton to initialize Gigya and handle Gigya actions.
 * <p>
 * Usage:
 * GigyaLoginManager.getInstance().init(context.getApplicationContext(), <GIGYA-API-KEY>);
 * GigyaLoginManager.getInstance().showGigyaDialog(<your-screen-set>, <YourGigyaStartScreenEnum>, <LoginListener>);
 */
public class GigyaLoginManager implements GSAccountsEventListener {
    private static final String TAG = GigyaLoginManager.class.getName();

    /**
     * Created lazily by getInstance and never replaced, so listeners and settings stored here are
     * shared by every caller in the process.
     */
    private static GigyaLoginManager instance;

    /**
     * Target of all forwarded plugin callbacks. setPluginListener, getPluginFragment and
     * getWebView overwrite it even with null; showGigyaDialog overwrites it only with a non-null
     * listener.
     */
    private SKGigyaPluginListener externalPluginListener;

    /**
     * Optional; when non-empty, prepareGigyaParameters sends it and appends it to the screen-set
     * name.
     */
    private String language;

    /**
     * Its URL goes into every parameter object that prepareGigyaParameters builds.
     */
    private Environment environment = Environment.PRODUCTION;

    private static final String GIGYA_PARAM_ENVIRONMENT = "environment";
    private static final String GIGYA_PARAM_LANGUAGE = "language";
    private static final String GIGYA_PARAM_SCREEN_SET = "screenSet";
    private static final String GIGYA_PARAM_START_SCREEN = "startScreen";
    private static final String GIGYA_API_DOMAIN_EUROPEAN = "eu1.gigya.com";
    /**
     * Gson date pattern for the login response; the quoted T and Z are matched literally.
     */
    private static final String GIGYA_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    // Error message
    private static final String GIGYA_NOT_INITIALIZED_ERROR_MESSAGE = "Gigya is not initialized! Call init(Context context, String apiKey) first!";
    /**
     * Plugin name for the dialog path only; getPluginFragment takes its plugin name from the
     * caller.
     */
    private static final String GIGYA_PARAM_PLUGIN_NAME = "accounts.screenSet";

    private GigyaLoginManager() {}

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized GigyaLoginManager getInstance() {
        if (instance == null) {
            synchronized (GigyaLoginManager.class) {
                instance = new GigyaLoginManager();
            }
        }
        return instance;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setPluginListener(SKGigyaPluginListener pluginListener) {
        this.externalPluginListener = pluginListener;
    }

    /**
     * Initializes Gigya with European configuration.
     *
     * @param applicationContext Application context.
     * @param applicationKey     Application key.
     */
    public void init(Context applicationContext, String applicationKey) {
        // Defaults to the European API domain.
        init(applicationContext, applicationKey, true);
    }

    /**
     * Initialize Gigya.
     *
     * @param applicationContext Application context.
     * @param applicationKey     Application key.
     * @param inEurope           To use Gigya European configuration or not.
     */
    public void init(Context applicationContext, String applicationKey, boolean inEurope) {
        // A non-empty API key means the SDK is already initialised, so repeat calls keep the first
        // key and domain; a different key or region passed later has no effect.
        if (!TextUtils.isEmpty(GSAPI.getInstance().getAPIKey())) { // Gigya already initialized!
            return;
        }

        if (inEurope) {
            // The three-argument form points the SDK at the European domain; the two-argument form
            // keeps the SDK's default domain.
            GSAPI.getInstance().initialize(applicationContext, applicationKey, GIGYA_API_DOMAIN_EUROPEAN);
        } else {
            GSAPI.getInstance().initialize(applicationContext, applicationKey);
        }

        // Registers this singleton for onLogin and onLogout; reached only on the first successful
        // initialisation.
        GSAPI.getInstance().setAccountsEventListener(this);
    }

    /**
     * Read by gsPluginListener.getCustomTemplate, which answers the dialog and fragment paths;
     * with no provider the template is null.
     */
    @Nullable
    private CustomTemplateProvider customTemplateProvider;

    public void setCustomTemplateProvider(@Nullable CustomTemplateProvider customTemplateProvider) {
        this.customTemplateProvider = customTemplateProvider;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Show Gigya login dialog.
     *
     * @param screenSet   Gigya ScreeSet.
     * @param startScreen Gigya Static screens.
     * @param listener    Gigya login listener.
     */
    public void showGigyaDialog(String screenSet, StartScreen startScreen, @Nullable LoginListener listener) {
        // startScreen must be non-null here, unlike the String overloads, because getScreenName is
        // called on it.
        showGigyaDialog(screenSet, startScreen.getScreenName(), listener);
    }

    /**
     * Show Gigya login dialog.
     *
     * @param screenSet   Gigya ScreeSet.
     * @param startScreen Gigya Start screens.
     * @param listener    Gigya login listener.
     */
    public void showGigyaDialog(String screenSet, String startScreen, @Nullable LoginListener listener) {
        // Each shorter overload passes null for the missing arguments and ends in the six-argument
        // version.
        showGigyaDialog(screenSet, startScreen, null, listener, null);
    }

    /**
     * Show Gigya login dialog.
     *
     * @param screenSet          Gigya ScreeSet.
     * @param startScreen        Gigya Start screens.
     * @param countryAndLanguage Additional Gigya parameters.
     * @param listener           Gigya login listener.
     */
    public void showGigyaDialog(@NonNull String screenSet, @Nullable String startScreen,
                                @Nullable Map<String, String> countryAndLanguage, @Nullable LoginListener listener) {
        showGigyaDialog(screenSet, startScreen, countryAndLanguage, listener, null);
    }

    /**
     * Show Gigya login dialog.
     *
     * @param screenSet          Source Gigya screen-set.
     * @param startScreen        Source Gigya start screen.
     * @param countryAndLanguage Map of additional Gigya parameters.
     * @param loginListener      Gigya login listener.
     * @param dialogListener     Gigya dialog listener.
     */
    public void showGigyaDialog(@NonNull String screenSet, @Nullable String startScreen,
                                @Nullable Map<String, String> countryAndLanguage, @Nullable LoginListener loginListener,
                                @Nullable GSDialogListener dialogListener) {
        showGigyaDialog(screenSet, startScreen, countryAndLanguage, loginListener, dialogListener, null);
    }

    /**
     * Show Gigya login dialog.
     *
     * @param screenSet          Source Gigya screen-set.
     * @param startScreen        Source Gigya start screen.
     * @param countryAndLanguage Map of additional Gigya parameters.
     * @param loginListener      Gigya login listener.
     * @param dialogListener     Gigya dialog listener.
     * @param eventListener      Gigya event listener.
     */
    public void showGigyaDialog(@NonNull String screenSet, @Nullable String startScreen,
                                @Nullable Map<String, String> countryAndLanguage, @Nullable LoginListener loginListener,
                                @Nullable GSDialogListener dialogListener, @Nullable SKGigyaPluginListener eventListener) {
        // Both checks run before any field changes, so a rejected call keeps the previous
        // loginListener and plugin listener.
        if (TextUtils.isEmpty(GSAPI.getInstance().getAPIKey())) { // Gigya not initialized!
            Exception exception = new Exception(GIGYA_NOT_INITIALIZED_ERROR_MESSAGE);
            SKLogger.log(SKLogger.LogType.ERROR, exception.getMessage(), exception);
            if (loginListener != null) {
                loginListener.failure(exception);
            }
            return;
        }

        // TextUtils.isEmpty also catches null, despite the @NonNull annotation.
        if (TextUtils.isEmpty(screenSet)) { // Screen set not specified!
            Exception exception = new Exception("Screen-set must be provided!");
            SKLogger.log(SKLogger.LogType.ERROR, exception.getMessage(), exception);
            if (loginListener != null) {
                loginListener.failure(exception);
            }
            return;
        }

        // Replaced even with null, so a later call without a listener drops the earlier caller's
        // callback; the result itself arrives later through onLogin.
        this.loginListener = loginListener;
        // A null event listener keeps the one already stored, unlike getPluginFragment and
        // getWebView.
        if (eventListener != null) {
            this.externalPluginListener = eventListener;
        }

        showFenravoAccountDialog(screenSet, startScreen, countryAndLanguage, dialogListener);
    }

    private void showFenravoAccountDialog(@NonNull String screenSet, @Nullable String startScreen,
                                         @Nullable Map<String, String> countryAndLanguage, @Nullable GSDialogListener dialogListener) {
        GSObject params = prepareGigyaParameters(screenSet, startScreen, countryAndLanguage);
        // The shared gsPluginListener receives the dialog's plugin events and template requests;
        // dialogListener may be null.
        GSAPI.getInstance().showPluginDialog(GIGYA_PARAM_PLUGIN_NAME, params, gsPluginListener, dialogListener);
    }

    /**
     * Builds the SDK parameter object. With language "fi", screenSet "Login" becomes "Login-fi",
     * while "Login-fi" stays as it is. Extra pairs are put after the fixed keys, and any pair
     * whose key or value is null or empty is skipped.
     */
    private GSObject prepareGigyaParameters(@NonNull String screenSet, @Nullable String startScreen,
                                            @Nullable Map<String, String> countryAndLanguage) {
        GSObject params = new GSObject();
        if (!TextUtils.isEmpty(language)) {
            params.put(GIGYA_PARAM_LANGUAGE, language);
            if (!screenSet.endsWith("-" + language)) {
                screenSet = screenSet + "-" + language;
            }
        }
        params.put(GIGYA_PARAM_ENVIRONMENT, this.environment.getUrl());
        params.put(GIGYA_PARAM_SCREEN_SET, screenSet);
        // A null or empty startScreen leaves the key out entirely.
        if (!TextUtils.isEmpty(startScreen)) {
            params.put(GIGYA_PARAM_START_SCREEN, startScreen);
        }

        if (countryAndLanguage != null && !countryAndLanguage.isEmpty()) { // Additional parameters received
            for (Map.Entry<String, String> pair : countryAndLanguage.entrySet()) {
                if (TextUtils.isEmpty(pair.getKey())) {
                    continue;
                }

                String value = pair.getValue();
                if (!TextUtils.isEmpty(value)) {
                    params.put(pair.getKey(), value);
                }
            }
        }

        return params;
    }

    /**
     * Get Gigya plugin fragment.
     *
     * @param plugin      Gigya plugin name.
     * @param screenSet   Gigya screen-set.
     * @param startScreen Gigya static screen.
     * @return Returns Gigya plugin fragment.
     */
    public GSPluginFragment getPluginFragment(@NonNull String plugin, @NonNull String screenSet, @Nullable String startScreen) {
        // Each shorter overload passes null for the missing arguments and ends in the six-argument
        // version.
        return getPluginFragment(plugin, screenSet, startScreen, null);
    }

    /**
     * Get Gigya plugin fragment.
     *
     * @param plugin             Gigya plugin name.
     * @param screeSet           Gigya screen-set.
     * @param startScreen        Gigya static screen.
     * @param countryAndLanguage Map of additional Gigya parameters.
     * @return Returns Gigya plugin fragment.
     */
    public GSPluginFragment getPluginFragment(@NonNull final String plugin, @NonNull String screeSet,
                                              @Nullable String startScreen, @Nullable Map<String, String> countryAndLanguage) {
        return getPluginFragment(plugin, screeSet, startScreen, countryAndLanguage, null);
    }

    /**
     * Get Gigya plugin fragment.
     *
     * @param plugin             Gigya plugin name.
     * @param screeSet           Gigya screen-set.
     * @param startScreen        Gigya static screen.
     * @param countryAndLanguage Map of additional Gigya parameters.
     * @param listener           Gigya event listener.
     * @return Returns Gigya plugin fragment.
     */
    public GSPluginFragment getPluginFragment(@NonNull final String plugin, @NonNull String screeSet,
                                              @Nullable String startScreen, @Nullable Map<String, String> countryAndLanguage,
                                              @Nullable SKGigyaPluginListener listener) {
        return getPluginFragment(plugin, screeSet, startScreen, countryAndLanguage, listener, null);
    }

    /**
     * Get Gigya plugin fragment.
     *
     * @param plugin             Gigya plugin name.
     * @param screeSet           Gigya screen-set.
     * @param startScreen        Gigya static screen.
     * @param countryAndLanguage Map of additional Gigya parameters.
     * @param listener           Gigya event listener.
     * @param dialogListener     Gigya dialog listener.
     * @return Returns Gigya plugin fragment.
     */
    public GSPluginFragment getPluginFragment(@NonNull final String plugin, @NonNull String screeSet,
                                              @Nullable String startScreen, @Nullable Map<String, String> countryAndLanguage,
                                              @Nullable SKGigyaPluginListener listener, @Nullable final GSDialogListener dialogListener) {
        // Stored even when null, clearing any earlier listener; because this is a singleton field,
        // the newest fragment or web view decides where plugin events from every open path go.
        this.externalPluginListener = listener;
        GSObject params = prepareGigyaParameters(screeSet, startScreen, countryAndLanguage);
        GSPluginFragment fragment = GSPluginFragment.newInstance(plugin, params);
        // Each callback logs through SKLogger and then forwards to the shared gsPluginListener, so
        // fragment events reach externalPluginListener the same way dialog events do.
        fragment.setPluginListener(new GSPluginListener() {
            @Override
            public void onLoad(GSPluginFragment gsPluginFragment, GSObject gsObject) {
                SKLogger.log(SKLogger.LogType.DEBUG, plugin + " has finished loading");
                if (gsPluginListener != null) {
                    gsPluginListener.onLoad(gsPluginFragment, gsObject);
                }
            }

            @Override
            public void onEvent(GSPluginFragment gsPluginFragment, GSObject gsObject) {
                SKLogger.log(SKLogger.LogType.DEBUG, "Event occurred for " + plugin + ": \n\t" +
                        (gsObject != null ? gsObject.toString() : "event is null."));
                if (gsPluginListener != null) {
                    gsPluginListener.onEvent(gsPluginFragment, gsObject);
                }
            }

            @Override
            public String getCustomTemplate() {
                SKLogger.log(SKLogger.LogType.DEBUG, "Custom template requested for " + plugin);
                return gsPluginListener != null ? gsPluginListener.getCustomTemplate() : null;
            }

            @Override
            public void onError(GSPluginFragment gsPluginFragment, GSObject gsObject) {
                // getInt defaults to -1, so a response without errorCode logs -1.
                SKLogger.log(SKLogger.LogType.ERROR, "Error occurred in " + plugin + "! ErrorCode: " +
                        gsObject.getInt("errorCode", -1));
                if (gsPluginListener != null) {
                    gsPluginListener.onError(gsPluginFragment, gsObject);
                }
            }
        });

        // Only logs and forwards; with a null dialogListener the dismissal is just logged.
        fragment.setOnDismissListener(new GSDialogListener() {
            @Override
            public void onDismiss(boolean closing, GSObject response) {
                SKLogger.log(SKLogger.LogType.DEBUG, "Dialog dismissed for " + plugin);
                if (dialogListener != null) {
                    dialogListener.onDismiss(closing, response);
                }
            }
        });

        return fragment;
    }

    /**
     * Get Gigya web view.
     *
     * @param context  Context.
     * @param listener Gigya event listener.
     * @return Return Gigya web view.
     */
    public GSWebView getWebView(Context context, @Nullable SKGigyaPluginListener listener) {
        return getWebView(context, null, listener);
    }

    /**
     * Get Gigya web view.
     *
     * @param context              Context.
     * @param progressRequestListener Progress listener.
     * @param listener             Gigya event listener.
     * @return Returns Gigya web view.
     */
    public GSWebView getWebView(Context context, @Nullable GSWebView.ProgressRequestListener progressRequestListener, @Nullable SKGigyaPluginListener listener) {
        // Like getPluginFragment, this overwrites the shared listener even with null.
        this.externalPluginListener = listener;

        // Built with the caller's context, which GSWebView casts to Activity when it is attached.
        GSWebView webView = new GSWebView(context);
        // The view gets the shared forwarding listener rather than the caller's, so its events
        // pass through the debug logging before reaching externalPluginListener.
        webView.setGsPluginListener(gsPluginListener);
        webView.setProgressRequestListener(progressRequestListener);

        return webView;
    }

    public boolean isUserLoggedIn() {
        // True only when a session exists and reports itself valid.
        return GSAPI.getInstance().getSession() != null && GSAPI.getInstance().getSession().isValid();
    }

    public void refreshAccount(Context context, @NonNull GSResponseListener responseListener) {
        // The account info result is delivered to responseListener.
        GSAPI.getInstance().getAccountInfo(context, responseListener);
    }

    /**
     * Logout from Gigya.
     *
     * @param listener Logout listener.
     */
    public void logout(LogoutListener listener) {
        // Same initialisation check as showGigyaDialog, but the failure is not logged.
        if (TextUtils.isEmpty(GSAPI.getInstance().getAPIKey())) { // Gigya not initialized!
            if (listener != null) {
                listener.failure(new Exception(GIGYA_NOT_INITIALIZED_ERROR_MESSAGE));
            }
            return;
        }

        // Without a valid session the call fails at once, and logoutListener is left as it was.
        if (GSAPI.getInstance().getSession() == null || !GSAPI.getInstance().getSession().isValid()) {
            if (listener != null) {
                listener.failure(new Exception("Logout failed! Gigya session is null or invalid!"));
            }
            return;
        }

        // Stored before the SDK call because success arrives later through onLogout, which reads
        // this field.
        this.logoutListener = listener;
        GSAPI.getInstance().logout();
    }

    /**
     * Single listener for the dialog, fragment and web view paths. It reads externalPluginListener
     * and customTemplateProvider at call time, so changing them also affects views that are
     * already open.
     */
    private final GSPluginListener gsPluginListener = new GSPluginListener() {
        @Override
        public void onError(GSPluginFragment pluginFragment, GSObject response) {
            if (FenravoKit.DEBUG) {
                // Web view events pass a null fragment, which is printed as "null" here.
                Log.e(TAG, "Error occurred in " + pluginFragment + "! ErrorCode: " + response.getInt("errorCode", -1));
            }

            if (externalPluginListener != null) {
                externalPluginListener.onError(pluginFragment, response);
            }
        }

        @Override
        public void onEvent(GSPluginFragment pluginFragment, GSObject event) {
            if (FenravoKit.DEBUG) {
                Log.d(TAG, "Event occurred for " + pluginFragment + ": \n\t" +
                        (event != null ? event.toString() : "event is null."));
            }

            if (externalPluginListener != null) {
                externalPluginListener.onEvent(pluginFragment, event);
            }
        }

        @Override
        public void onLoad(GSPluginFragment pluginFragment, GSObject response) {
            if (FenravoKit.DEBUG) {
                Log.d(TAG, pluginFragment + " has finished loading");
            }

            if (externalPluginListener != null) {
                externalPluginListener.onLoad(pluginFragment, response);
            }
        }

        @Override
        public String getCustomTemplate() {
            if (FenravoKit.DEBUG) {
                Log.d(TAG, "Custom template requested.");
            }

            return customTemplateProvider != null ? customTemplateProvider.getCustomTemplate() : null;
        }
    };

    /**
     * Set by showGigyaDialog or setLoginListener and read only in handleLogin; there is one slot,
     * so the latest caller receives every login.
     */
    @Nullable
    private LoginListener loginListener;

    @Override
    public void onLogin(GSObject gsObject, Object o) {
        // This callback gives no provider, so handleLogin gets null and leaves out the Provider
        // line.
        handleLogin(null, gsObject);
    }

    /**
     * With user data, it parses the JSON form into AccountsLoginResponse, reports the UID to
     * analytics and then calls onLoginSuccess; with a null user it calls failure. Analytics is
     * updated even when no listener is set.
     */
    private void handleLogin(String provider, GSObject user) {
        if (FenravoKit.DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("Login").append("\n");
            if (!TextUtils.isEmpty(provider)) {
                sb.append("Provider:").append(provider).append("\n");
            }
            sb.append("User:").append(user != null ? user.toString() : "null");

            Log.d(TAG, sb.toString());
        }

        if (user != null) {
            // Goes through the JSON string so Gson can map the fields, with dates read in
            // GIGYA_DATE_FORMAT.
            AccountsLoginResponse accountsLoginResponse = getGson().fromJson(user.toJsonString(), AccountsLoginResponse.class);

            Engine.setLogin(accountsLoginResponse.getUID(), Engine.LoginType.LOGIN_TYPE_GIGYA);

            if (loginListener != null) {
                loginListener.onLoginSuccess(user, accountsLoginResponse);
            }
        } else {
            if (loginListener != null) {
                loginListener.failure(new Exception("Gigya user data is null after login."));
            }
        }
    }

    public void setLoginListener(@Nullable LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Nullable
    private LogoutListener logoutListener;

    public void setLogoutListener(@Nullable LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onLogout(Object o) {
        // Clears the analytics login with a null UID before notifying the listener; this runs for
        // every SDK logout event, not only those started by logout().
        Engine.setLogin(null, Engine.LoginType.LOGIN_TYPE_GIGYA);
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    /**
     * Builds a new Gson on each call; handleLogin uses it once per login.
     */
    private Gson getGson() {
        return new GsonBuilder().setDateFormat(GIGYA_DATE_FORMAT).create();
    }

    public interface CustomTemplateProvider {
        String getCustomTemplate();
    }

    /**
     * Receives both the raw SDK object and its parsed copy; failure covers a missing
     * initialisation, an empty screen-set or null user data.
     */
    public interface LoginListener {
        void onLoginSuccess(GSObject user, AccountsLoginResponse parsed);

        void failure(Throwable e);
    }

    /**
     * failure covers only the checks in logout: a missing initialisation or no valid session.
     */
    public interface LogoutListener {
        void onLogoutSuccess();

        void failure(Throwable e);
    }
}
