/*
 * A single call that returns a Location for a given Context.
 */
package nl.bririlio.android.livetimeline.managers.interfaces;

import android.content.Context;
import android.location.Location;

public interface LocationManagerInterface {

    Location getLocation(Context context);
}
