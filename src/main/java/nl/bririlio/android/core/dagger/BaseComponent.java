/*
 * Dagger component contract that exposes app-wide shared objects, such as the application context,
 * Picasso, the calendar helper and the settings, pub-key and ad managers, to dependent components.
 */
package nl.bririlio.android.core.dagger;

import android.content.Context;

import com.squareup.picasso.Picasso;

import nl.bririlio.android.core.ad.AdManager;
import nl.bririlio.android.core.api.v2.PubKeyManager;
import nl.bririlio.android.core.manager.SettingsManager;
import nl.bririlio.android.core.util.date.CalendarHelper;

public interface BaseComponent {

    Context providesAppContext();

    CalendarHelper providesCalendarHelper();

    Picasso providesPicasso();

    PubKeyManager providesPubKeyManager();

    SettingsManager providesSettingsManager();

    AdManager providesAdManager();

}
