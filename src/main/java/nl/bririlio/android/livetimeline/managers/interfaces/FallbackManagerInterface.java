package nl.bririlio.android.livetimeline.managers.interfaces;

import android.content.Context;

/**
 * Tells the fallback row (shown for block types this app version does not know) which app to
 * open in the Play Store.
 */
public interface FallbackManagerInterface {
    String getAppPackageName(Context context);
}
