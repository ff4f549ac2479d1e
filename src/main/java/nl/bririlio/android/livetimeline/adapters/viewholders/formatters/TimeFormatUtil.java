/*
 * Turns server timestamps into Dutch display strings for date separators, scoreboards, block
 * headers, tweets and analytics. Each public format method parses its input with
 * parseServerTimestamp into a Calendar in the device time zone. It then picks a label or pattern
 * from how that day relates to now, and returns "" when the input is null, empty or cannot be
 * parsed; the ParseException is only logged. The tomorrow, yesterday and last-week checks read the
 * current time through getNow, while the today checks use DateUtils.isToday, which reads the clock
 * itself.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders.formatters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces.TimeFormatUtilInterface;

import timber.log.Timber;

public class TimeFormatUtil implements TimeFormatUtilInterface {
    /**
     * Patterns for SimpleDateFormat, always applied with the Dutch locale, so day and month names
     * come out in Dutch; a single H prints 9:05 without a leading zero.
     */
    public static final String DATE_FORMAT_TIME = "H:mm";
    public static final String DATE_FORMAT_DAY_TEXT = "EEEE";
    public static final String DATE_FORMAT_DAY = "d MMM";
    public static final String DATE_FORMAT_DAY_FULL_MONTH = "dd MMMM";
    public static final String DATE_FORMAT_WITHIN_WEEK = "EEEE H:mm";
    public static final String DATE_FORMAT_OTHER = "d MMMM H:mm";
    /**
     * Z reads a numeric offset such as +0000 after the seconds, so a server string must carry that
     * offset to parse.
     */
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * The quoted '-' is literal text, giving day, full month, year, a dash, then the time.
     */
    public static final String DATE_FORMAT_TWEET_TIMESTMAP = "d MMMM yyyy '-' H:mm";
    public static final String DATE_FORMAT_ANALYTICS_TIMESTMAP = "dd-MM-yyyy";

    @Override
    public String formatDateSeperator(Context context, String blockDate) {
        String dateString = "";

        if (!TextUtils.isEmpty(blockDate)) {
            try {
                Calendar calendar = parseServerTimestamp(blockDate);

                // Today is tested first, then yesterday, so neither of those days ever reaches the
                // weekday branch.
                if (isToday(calendar)) {
                    dateString = context.getString(R.string.time_today);
                } else if (isYesterday(calendar)) {
                    dateString = context.getString(R.string.time_yesterday);
                } else if (isWithinTheLast7Days(calendar)) {
                    // Any time after the six-day cutoff lands here, later days included, and shows
                    // the full weekday name.
                    dateString = formatDateForPattern(DATE_FORMAT_DAY_TEXT, calendar.getTime());
                } else {
                    dateString = formatDateForPattern(DATE_FORMAT_DAY_FULL_MONTH, calendar.getTime());
                }

            } catch (ParseException ex) {
                Timber.d(ex);
            }
        }

        return dateString;
    }

    @Override
    public String formatScoreboardDate(Context context, String blockDate) {
        String dateString = "";

        if (!TextUtils.isEmpty(blockDate)) {
            try {
                Calendar calendar = parseServerTimestamp(blockDate);

                // Today shows only the clock time, such as 9:05; tomorrow is tested before
                // yesterday, and every other day, past or future, falls to day plus abbreviated
                // month.
                if (DateUtils.isToday(calendar.getTimeInMillis())) {
                    dateString = formatDateForPattern(DATE_FORMAT_TIME, calendar.getTime());
                } else if (isTomorrow(calendar)) {
                    dateString = context.getString(R.string.time_tomorrow);
                } else if (isYesterday(calendar)) {
                    dateString = context.getString(R.string.time_yesterday);
                } else {
                    dateString = formatDateForPattern(DATE_FORMAT_DAY, calendar.getTime());
                }

            } catch (ParseException ex) {
                Timber.d(ex);
            }
        }

        return dateString;
    }

    @Override
    public String formatBlockHeader(Context context, String blockDate) {
        // The builder stays empty when parsing fails, so the result is then "".
        StringBuilder dateString = new StringBuilder();

        if (!TextUtils.isEmpty(blockDate)) {
            try {
                Calendar calendar = parseServerTimestamp(blockDate);
                String timeString = formatDateForPattern(DATE_FORMAT_TIME, calendar.getTime());

                if (!TextUtils.isEmpty(timeString)) {
                    dateString.append(timeString);
                }

            } catch (ParseException ex) {
                Timber.d(ex);
            }
        }

        return dateString.toString();
    }

    @Override
    public String formatTwitterTimestamp(Context context, String blockDate) {
        String dateString = "";

        if (!TextUtils.isEmpty(blockDate)) {
            try {
                Calendar calendar = parseServerTimestamp(blockDate);

                // Today and yesterday get their label, " - " and the time, such as the today label
                // followed by " - 9:05"; every other day uses the full tweet pattern with the
                // year.
                if (isToday(calendar)) {
                    dateString = context.getString(R.string.time_today) + " - "
                        + formatDateForPattern(DATE_FORMAT_TIME, calendar.getTime());
                } else if (isYesterday(calendar)) {
                    dateString = context.getString(R.string.time_yesterday) + " - "
                        + formatDateForPattern(DATE_FORMAT_TIME, calendar.getTime());
                } else {
                    dateString = formatDateForPattern(DATE_FORMAT_TWEET_TIMESTMAP, calendar.getTime());
                }

            } catch (ParseException ex) {
                Timber.d(ex);
            }
        }

        return dateString;
    }

    @Override
    public String formatAnalyticsTimestamp(String blockDate) {
        String dateString = "";

        if (!TextUtils.isEmpty(blockDate)) {
            try {
                Calendar calendar = parseServerTimestamp(blockDate);
                // Day and month are zero-padded, so day 5 of month 3 becomes 05-03 followed by a
                // dash and the four-digit year.
                dateString = formatDateForPattern(DATE_FORMAT_ANALYTICS_TIMESTMAP, calendar.getTime());

            } catch (ParseException ex) {
                Timber.d(ex);
            }
        }

        return dateString;
    }

    @NonNull
    @Override
    public Calendar parseServerTimestamp(String serverTimestamp) throws ParseException {
        // Calendar.getInstance uses the device default zone, and the parser does too, so the
        // parsed instant is read back in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDateForPattern(DATE_FORMAT_SERVER, serverTimestamp));
        return calendar;
    }

    @NonNull
    public String formatDateForPattern(String pattern, Date dateToFormat) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // callers or threads.
        return new SimpleDateFormat(pattern, new Locale("nl")).format(dateToFormat);
    }

    @NonNull
    private Date parseDateForPattern(String pattern, String dateToParse) throws ParseException {
        // parse reads from the start of the text and throws ParseException when no date matches
        // the pattern there.
        return new SimpleDateFormat(pattern, new Locale("nl")).parse(dateToParse);
    }

    /**
     * True for any instant after the same clock time six days back. With now at 15:00 on day 12
     * the cutoff is 15:00 on day 6: 16:00 on day 6 counts, 14:00 on day 6 does not, and every
     * later time counts.
     */
    public boolean isWithinTheLast7Days(Calendar calendar) {
        Calendar weekAgoCalendar = Calendar.getInstance();
        weekAgoCalendar.setTimeInMillis(getNow());
        weekAgoCalendar.add(Calendar.DAY_OF_MONTH, -6);
        long difference = calendar.getTimeInMillis() - weekAgoCalendar.getTimeInMillis();
        return difference > 0;
    }

    private boolean isToday(Calendar calendar) {
        return DateUtils.isToday(calendar.getTimeInMillis());
    }

    /**
     * Adds one day to now and compares year, month and day in the local zone; add rolls over month
     * and year ends, so on the last day of a month tomorrow is the 1st of the next.
     */
    private boolean isTomorrow(Calendar calendar) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(getNow());
        todayCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.YEAR) == (todayCalendar.get(Calendar.YEAR))
            && calendar.get(Calendar.MONTH) == (todayCalendar.get(Calendar.MONTH))
            && calendar.get(Calendar.DAY_OF_MONTH) == (todayCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Same field comparison one day back; on the 1st of a month yesterday is the last day of the
     * previous month.
     */
    public boolean isYesterday(Calendar calendar) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(getNow());
        todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.YEAR) == (todayCalendar.get(Calendar.YEAR))
            && calendar.get(Calendar.MONTH) == (todayCalendar.get(Calendar.MONTH))
            && calendar.get(Calendar.DAY_OF_MONTH) == (todayCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Clock source for isTomorrow, isYesterday and isWithinTheLast7Days; it is public and
     * non-final, so a subclass can override it.
     */
    public long getNow() {
        return System.currentTimeMillis();
    }
}
