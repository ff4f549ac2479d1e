package fi.fenravo.kit.sanomakit_analytics_sac;

import android.content.Context;
import android.util.Log;

import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

import java.util.Map;

/**
 * Stand-in for the maker's kit SAC analytics backend (not served by any registry). The SAC
 * analytics server is not rebuilt: every event the engine hands over is written to the log, tag
 * "SAC", in one readable line.
 */
public class SAC extends Backend {

    private static final String TAG = "SAC";

    /**
     * Made by the engine from {@code BackendType.SAC}; the default configuration needs nothing
     * from the context.
     */
    public SAC(Context context) {
    }

    @Override
    public void track(Event event, String loginId, Engine.LoginType loginType, Map<String, String> parameters) {
        Log.i(TAG, formatLine(event, loginId, loginType, parameters));
    }
}
