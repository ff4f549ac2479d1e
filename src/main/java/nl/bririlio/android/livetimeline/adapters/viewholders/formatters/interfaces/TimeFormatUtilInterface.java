/*
 * Contract for turning server timestamp strings into display text for separators, scoreboards,
 * block headers, tweets and analytics, plus parsing them into a Calendar, the only method that
 * declares ParseException.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces;

import android.content.Context;

import java.text.ParseException;
import java.util.Calendar;

public interface TimeFormatUtilInterface {
    String formatDateSeperator(Context context, String blockDate);

    String formatScoreboardDate(Context context, String blockDate);

    String formatBlockHeader(Context context, String blockDate);

    String formatTwitterTimestamp(Context context, String blockDate);

    String formatAnalyticsTimestamp(String blockDate);

    Calendar parseServerTimestamp(String serverTimestamp) throws ParseException;
}
