/*
 * Static helpers that format header, scoreboard, date separator and tweet times. They use a
 * Context held weakly and the formatters provided by the timeline component. init must be called
 * first; until then, or once the Context has been collected, every method returns null instead of
 * a string.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders.formatters;

import android.content.Context;
import android.text.SpannableString;

import java.lang.ref.WeakReference;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockBaseInterface;

public class DataFormatter {

    /**
     * Held weakly so this static field does not keep the given Context from being collected; a
     * later init call replaces it.
     */
    private static WeakReference<Context> context;

    public static void init(Context c) {
        context = new WeakReference<>(c);
    }

    public static SpannableString formatSectionTitle(BlockBaseInterface blockBase) {
        // The same null guard opens each method, and the formatting itself is delegated to the
        // component's util.
        if (context == null || context.get() == null) {
            return null;
        }

        return InjectHelper.getTimelineInjectComponent().provideHeaderTextFormatUtil().formatBlockHeaderText(context.get(), blockBase);
    }

    public static String formatScoreboardWidgetTime(String date) {
        if (context == null || context.get() == null) {
            return null;
        }

        return InjectHelper.getTimelineInjectComponent().provideTimeFormatUtil().formatScoreboardDate(context.get(), date);
    }

    public static String formatDateSeperator(String date) {
        if (context == null || context.get() == null) {
            return null;
        }

        return InjectHelper.getTimelineInjectComponent().provideTimeFormatUtil().formatDateSeperator(context.get(), date);
    }

    public static String formatTweetTimestamp(String date) {
        if (context == null || context.get() == null) {
            return null;
        }

        return InjectHelper.getTimelineInjectComponent().provideTimeFormatUtil().formatTwitterTimestamp(context.get(), date);
    }
}
