package fi.fenravo.kit.sanomakit_base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's kit base library (not served by any registry): the kit's entry point.
 * The app initialises it once with {@link #init(Context)}; until then {@link #getInstance()}
 * throws {@link InitializationException}. It watches connectivity with a receiver for
 * {@link ConnectivityManager#CONNECTIVITY_ACTION} and tells the registered
 * {@link SKNetworkChangeListener}s whether a network is connected.
 */
public final class FenravoKit {

    /**
     * Switches the kit's extra debug logging on.
     */
    public static boolean DEBUG = false;

    private static volatile FenravoKit instance;

    private final Context context;
    private final List<SKNetworkChangeListener> networkChangeListeners = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = isConnected();
            for (SKNetworkChangeListener listener : networkChangeListeners) {
                listener.onNetworkChanged(connected);
            }
        }
    };

    private FenravoKit(Context context) {
        this.context = context;
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Initialises the kit for the given context (its application context is kept). A later call
     * (a new Application, as under tests) replaces the earlier instance and its listeners.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance = new FenravoKit(appContext);
    }

    public static FenravoKit getInstance() throws InitializationException {
        FenravoKit kit = instance;
        if (kit == null) {
            throw new InitializationException("FenravoKit is not initialized! Call FenravoKit.init(Context) first!");
        }
        return kit;
    }

    public void registerNetworkChangeListener(SKNetworkChangeListener listener) {
        if (!networkChangeListeners.contains(listener)) {
            networkChangeListeners.add(listener);
        }
    }

    public void removeRegisteredNetworkChangeListener(SKNetworkChangeListener listener) {
        networkChangeListeners.remove(listener);
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
