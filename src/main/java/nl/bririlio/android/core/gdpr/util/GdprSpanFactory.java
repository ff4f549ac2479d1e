/*
 * Builds the GDPR explanation text as a SpannableString with two clickable phrases. The settings
 * phrase opens the Google Play services ads-privacy screen, and the privacy phrase opens the
 * privacy URL with ACTION_VIEW. All text comes from the activity's resources through overridable
 * getters. Subclasses can restyle the links through createTypeFaceSpan. The hooks
 * onSettingsClicked and onPrivacyClicked run only after startActivity returns without throwing.
 */
package nl.bririlio.android.core.gdpr.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.core.R;

public class GdprSpanFactory {
    private static final String SETTINGS_ADS_ACTIVITY_PACKAGE = "com.google.android.gms";
    private static final String SETTINGS_ADS_ACTIVITY_ACTION = "com.google.android.gms.settings.ADS_PRIVACY";
    protected final Activity activity;

    public GdprSpanFactory(Activity activity) {
        this.activity = activity;
    }

    public SpannableString createGdprSpannableText() {
        // The lists are parallel: the phrase at index i gets the listener at index i, so both must
        // be filled in the same order.
        final List<String> textList = new ArrayList<>(2);
        final List<View.OnClickListener> clickListenerList = new ArrayList<>(2);

        textList.add(getSettingsButtonText());
        clickListenerList.add(view -> showSettings());

        textList.add(getPrivacyButtonText());
        clickListenerList.add(view -> showPrivacyUrl());

        return spannedString(getGdprText(), textList, clickListenerList);
    }

    private void showPrivacyUrl() {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.gdpr_privacy_url)));
        // Any exception from startActivity, such as ActivityNotFoundException when nothing handles
        // the URL, is swallowed and the hook is skipped.
        try {
            activity.startActivity(intent);
            onPrivacyClicked();
        } catch (Exception ignore) {

        }
    }

    protected void onPrivacyClicked() {
        // for sub-classes
    }

    private void showSettings() {
        final Intent intent = new Intent(SETTINGS_ADS_ACTIVITY_ACTION);
        // The explicit package limits resolution to Google Play services; if that app is missing
        // or lacks the action, startActivity throws and the click is dropped.
        intent.setPackage(SETTINGS_ADS_ACTIVITY_PACKAGE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            activity.startActivity(intent);
            onSettingsClicked();
        } catch (Exception ignore) {
            // can't be resolved
        }
    }

    protected void onSettingsClicked() {
        // for sub-classes
    }

    /**
     * For each phrase, puts a click span and a typeface span over the same range. For clicks to
     * reach onClick, the TextView showing the text needs a movement method such as
     * LinkMovementMethod.
     */
    private SpannableString spannedString(@NonNull String text, List<String> asteriskHighlights, List<View.OnClickListener> clickHandlers) {
        final SpannableString spannableText = new SpannableString(text);
        for (int i = 0; i < asteriskHighlights.size(); i++) {
            final String asteriskHighlight = asteriskHighlights.get(i);
            // Only the first occurrence is marked, and the phrase must appear in text. For
            // example, in "Open Settings or Privacy" the phrase "Settings" gives start 5 and end
            // 13.
            int indexOfLinkStart = text.indexOf(asteriskHighlight);
            int indexOfLinkEnd = indexOfLinkStart + asteriskHighlight.length();

            // With exclusive-exclusive spans, text inserted at either edge stays outside the link.
            spannableText.setSpan(createClickSpan(clickHandlers.get(i)), indexOfLinkStart, indexOfLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableText.setSpan(createTypeFaceSpan(), indexOfLinkStart, indexOfLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableText;
    }

    @NonNull
    protected CharacterStyle createTypeFaceSpan() {
        return new TypefaceSpan("sans-serif-medium");
    }

    @NonNull
    private ClickableSpan createClickSpan(View.OnClickListener listener) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A null listener makes the click do nothing.
                if (listener != null) {
                    listener.onClick(view);
                }
            }

            // Not calling super leaves the paint untouched, so the link color is not applied
            // either.
            @Override
            public void updateDrawState(final TextPaint ds) {
                // no underline
            }
        };
    }

    protected String getGdprText() {
        return getString(R.string.gdpr_expl_text);
    }

    protected String getPrivacyButtonText() {
        return getString(R.string.gdpr_text_privacy);
    }

    protected String getSettingsButtonText() {
        return getString(R.string.gdpr_text_settings);
    }

    @NonNull
    protected String getString(@StringRes int textId) {
        return activity.getString(textId);
    }
}
