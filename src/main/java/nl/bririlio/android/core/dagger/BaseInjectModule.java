/*
 * Dagger module that supplies the application context, a Picasso image loader and a
 * CalendarHelper, each scoped as a singleton. It takes the Application in its constructor and uses
 * it both as the Context and as the Picasso source.
 */
package nl.bririlio.android.core.dagger;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Singleton;

import nl.bririlio.android.core.util.date.CalendarHelper;

import timber.log.Timber;

@dagger.Module
public class BaseInjectModule {

    Application application;

    public BaseInjectModule(Application application) {
        this.application = application;
    }

    private static void logPicassoFailure(Picasso picasso, Uri uri, Exception e) {
        Timber.tag("Picasso").d(e);
    }

    @Provides
    @Singleton
    Picasso providesPicasso() {
        // Picasso.with returns a shared Picasso instance tied to the application context.
        return Picasso.with(application);
    }

    @Provides
    @Singleton
    Context providesAppContext() {
        return application;
    }

    @Provides
    @Singleton
    CalendarHelper providesCalendarHelper() {
        return new CalendarHelper();
    }

}
