/*
 * Returns the package name from the given context for the fallback interface, and null instead of
 * failing when the context is null.
 */
package nl.bririlio.android.nusport.managers;

import android.content.Context;

import nl.bririlio.android.livetimeline.managers.interfaces.FallbackManagerInterface;

public class FallbackManager implements FallbackManagerInterface {

    @Override
    public String getAppPackageName(Context context) {
        if (context == null) {
            return null;
        }

        return context.getPackageName();
    }

}
