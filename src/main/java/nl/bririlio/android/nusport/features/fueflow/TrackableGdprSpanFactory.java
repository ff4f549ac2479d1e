/*
 * Span factory for the GDPR consent text that renders emphasized text in bold and, on top of the
 * base click handling, logs an analytics button click when the settings or privacy handler fires.
 */
package nl.bririlio.android.nusport.features.fueflow;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import nl.bririlio.android.core.gdpr.util.GdprSpanFactory;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.managers.AnalyticsManager;

public class TrackableGdprSpanFactory extends GdprSpanFactory {
    public TrackableGdprSpanFactory(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected CharacterStyle createTypeFaceSpan() {
        return new StyleSpan(Typeface.BOLD);
    }


    @Override
    protected void onSettingsClicked() {
        // The base handling runs first, then the click is logged under the intro GDPR screen name
        // with the settings action.
        super.onSettingsClicked();
        AnalyticsManager.getInstance().trackButtonClick(getString(R.string.analytics_screen_name_intro_gdpr), getString(R.string.analytics_screen_name_intro_gdpr_settings));
    }

    @Override
    protected void onPrivacyClicked() {
        super.onPrivacyClicked();
        AnalyticsManager.getInstance().trackButtonClick(getString(R.string.analytics_screen_name_intro_gdpr), getString(R.string.analytics_screen_name_intro_gdpr_cookie));
    }
}
