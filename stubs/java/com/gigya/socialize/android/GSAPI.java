package com.gigya.socialize.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.GSSession;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the Gigya SDK entry point. Nothing goes to a server: a login (a plugin dialog, or a
 * tap on a {@link GSPluginFragment}) signs in at once with the account in the JSON file named by
 * the system property {@code standin.gigya.account.file} (default
 * {@code stubs/data/gigya-account.json}). The session lives in memory; all answers come from the
 * main looper.
 */
public class GSAPI {

    private static final String TAG = "GSAPI";

    /**
     * Whether the SDK traces its work to the log.
     */
    public static boolean OPTION_TRACE = false;

    private static GSAPI instance;

    private String apiKey;
    private GSAccountsEventListener accountsEventListener;
    private GSSession session;
    private GSObject account;

    private GSAPI() {
    }

    public static synchronized GSAPI getInstance() {
        if (instance == null) {
            instance = new GSAPI();
        }
        return instance;
    }

    public void initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The data center domain plays no part here.
     */
    public void initialize(Context context, String apiKey, String apiDomain) {
        initialize(context, apiKey);
    }

    public String getAPIKey() {
        return apiKey;
    }

    public void setAccountsEventListener(GSAccountsEventListener listener) {
        this.accountsEventListener = listener;
    }

    /**
     * The current session; null when signed out.
     */
    public GSSession getSession() {
        return session;
    }

    /**
     * "Shows" the plugin: it loads, the stand-in account signs in, and the dialog closes.
     */
    public void showPluginDialog(String plugin, final GSObject params, final GSPluginListener pluginListener,
                                 final GSDialogListener dialogListener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pluginListener != null) {
                    pluginListener.onLoad(null, params);
                }
                login(null, pluginListener);
                if (dialogListener != null) {
                    dialogListener.onDismiss(true, null);
                }
            }
        });
    }

    /**
     * Answers with the signed-in account (UID, profile ...), or with an error code when signed out.
     */
    public void getAccountInfo(Context context, final GSResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                GSObject data;
                if (session != null) {
                    data = new GSObject(account.toJsonString());
                } else {
                    data = new GSObject();
                    data.put("errorCode", 403005);
                    data.put("errorMessage", "Unauthorized user");
                }
                listener.onGSResponse("accounts.getAccountInfo", new GSResponse(data), null);
            }
        });
    }

    public void logout() {
        post(new Runnable() {
            @Override
            public void run() {
                session = null;
                account = null;
                if (accountsEventListener != null) {
                    accountsEventListener.onLogout(null);
                }
            }
        });
    }

    /**
     * Signs in with the account file: the plugin listener gets a "login" event carrying the
     * account, then the accounts listener the login. Without a readable file the plugin listener
     * gets an error instead.
     */
    void login(GSPluginFragment fragment, GSPluginListener pluginListener) {
        GSObject loaded = readAccount();
        if (loaded == null) {
            if (pluginListener != null) {
                GSObject error = new GSObject();
                error.put("errorCode", 500001);
                error.put("description", "no stand-in account");
                pluginListener.onError(fragment, error);
            }
            return;
        }
        account = loaded;
        session = new GSSession(loaded.getString("UID", null));
        if (pluginListener != null) {
            GSObject event = new GSObject(loaded.toJsonString());
            event.put("eventName", "login");
            pluginListener.onEvent(fragment, event);
        }
        if (accountsEventListener != null) {
            accountsEventListener.onLogin(new GSObject(loaded.toJsonString()), null);
        }
    }

    private static GSObject readAccount() {
        File file = new File(System.getProperty("standin.gigya.account.file", "stubs/data/gigya-account.json"));
        try {
            return new GSObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, "cannot read the account " + file + ": " + e);
            return null;
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
