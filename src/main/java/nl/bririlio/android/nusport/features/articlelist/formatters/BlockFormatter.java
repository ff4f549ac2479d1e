package nl.bririlio.android.nusport.features.articlelist.formatters;

import android.text.TextUtils;
import android.widget.TextView;

import nl.bririlio.android.nusport.R;

public class BlockFormatter {

    /**
     * Formats the given section text with the "more" template, or returns an empty string
     */
    public static String formatMoreSection(TextView textView, String sectionSlug) {
        // A null view or an empty slug yields an empty string, so the template is never formatted
        // with missing data.
        if (textView == null || TextUtils.isEmpty(sectionSlug)) {
            return "";
        } else {
            String template = textView.getContext().getString(R.string.article_list_more);

            // The template is expected to take the slug as its single format argument.
            return String.format(template, sectionSlug);
        }
    }
}
