/*
 * Formats and parses dates for display, mostly as relative "time ago" texts and Dutch-locale date
 * strings. The current time comes from the injected calendar helper, and each formatting or
 * parsing call builds its own SimpleDateFormat with the Dutch locale. The public formatLastUpdate
 * overloads and formatLastUpdateRefreshIndicator turn their input into a Calendar and pass it,
 * with a template, to the private Calendar overload. That overload picks a wording from the age in
 * minutes and from the today and yesterday checks; the template supplies the string resource ids
 * for each wording.
 */
package nl.bririlio.android.core.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import nl.bririlio.android.core.R;
import nl.bririlio.android.core.dagger.BaseInjectHelper;
import nl.bririlio.android.core.util.date.DefaultLastUpdateTemplate;
import nl.bririlio.android.core.util.date.RefreshIndicatorLastUpdateTemplate;

import timber.log.Timber;

public class DateUtil {
    /**
     * Patterns for SimpleDateFormat, used here with the Dutch locale.
     */
    public static final String DATE_FORMAT_ANALYTICS_TIMESTMAP = "dd-MM-yyyy";
    public static final String DATE_FORMAT_DAY = "d MMM";
    public static final String DATE_FORMAT_DAY_FULL_MONTH = "dd MMMM";
    public static final String DATE_FORMAT_DAY_TEXT = "EEEE";
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_FORMAT_SIMPLE_TIMESTAMP = "d MMMM yyyy H:mm";
    public static final String DATE_FORMAT_TIME = "H:mm";
    public static final String DATE_FORMAT_TWEET_TIMESTMAP = "d MMMM yyyy '-' H:mm";
    public static final long MILLISECONDS_IN_A_DAY = 86400000;
    /**
     * Durations in seconds; a month counts as 28 days and a year as twelve such months, which is
     * 336 days.
     */
    private static final int TIME_DAY = 86400;
    private static final int TIME_HOUR = 3600;
    private static final int TIME_MINUTE = 60;
    private static final int TIME_MONTH = 2419200;
    private static final int TIME_WEEK = 604800;
    private static final int TIME_YEAR = 29030400;

    public static String getRelativeTimeSpanString(Context context, long pastTimestamp, long currentTimeStamp) {
        // Whole seconds elapsed. A current time before the past one gives a negative count, which
        // lands in the seconds wording.
        long seconds = (currentTimeStamp - pastTimestamp) / 1000;
        int time;
        int resId;
        if (seconds < 60) {
            time = (int) seconds;
            resId = R.string.core_date_since_seconds;
        } else if (seconds < 3600) {
            // The division on longs happens before rounding, so values truncate: 119 seconds gives
            // 1 minute.
            time = Math.round(seconds / 60);
            resId = R.string.core_date_since_minutes;
        } else if (seconds < 86400) {
            time = Math.round(seconds / 3600);
            resId = R.string.core_date_since_hours;
        } else if (seconds >= 86400 && seconds < 172800) {
            // From one day to just under two days, the singular day wording is used with 1.
            resId = R.string.core_date_since_day;
            time = 1;
        } else if (seconds < TIME_MONTH) {
            time = Math.round(seconds / 86400);
            resId = R.string.core_date_since_days;
        } else if (seconds >= TIME_MONTH && seconds < 4838400) {
            resId = R.string.core_date_since_month;
            time = 1;
        } else if (seconds < TIME_YEAR) {
            // Example: 90 days is 7 776 000 seconds, which divided by the 28-day month gives 3
            // months.
            time = Math.round(seconds / TIME_MONTH);
            resId = R.string.core_date_since_months;
        } else {
            time = Math.round(seconds / TIME_YEAR);
            resId = R.string.core_date_since_years;
        }
        return context.getString(resId, time);
    }

    public static String formatLastUpdate(Context context, String jsonFormattedTimeStamp) {
        String lastUpdate = "";
        if (context != null) {
            try {
                // A timestamp that fails to parse is logged at debug level and yields an empty
                // string, as does a null context.
                lastUpdate = formatLastUpdate(context, parseServerTimestamp(jsonFormattedTimeStamp), new DefaultLastUpdateTemplate());
            } catch (ParseException e1) {
                Timber.d(e1);
            }
        }
        return lastUpdate;
    }

    public static String formatLastUpdate(Context context, Date dateTime) {
        if (dateTime != null) {
            Calendar time = BaseInjectHelper.getBaseComponent().providesCalendarHelper().getCalendarInstance();
            time.setTime(dateTime);
            return formatLastUpdate(context, time, new DefaultLastUpdateTemplate());
        }
        // Unlike the String overload, a null date gives null rather than an empty string.
        return null;
    }

    public static String formatLastUpdateWithPrefix(Context context, Date dateTime) {
        String lastUpdate = formatLastUpdate(context, dateTime);
        // Null or empty results are returned without the prefix.
        if (TextUtils.isEmpty(lastUpdate)) {
            return lastUpdate;
        }
        return context.getString(R.string.updated_at, lastUpdate);
    }

    public static String formatLastUpdateRefreshIndicator(Context context, Date dateTime) {
        if (dateTime != null) {
            Calendar time = BaseInjectHelper.getBaseComponent().providesCalendarHelper().getCalendarInstance();
            time.setTime(dateTime);
            // Takes the same path as formatLastUpdate with a Date, but uses the refresh-indicator
            // wording.
            return formatLastUpdate(context, time, new RefreshIndicatorLastUpdateTemplate());
        }
        return null;
    }

    @NonNull
    private static String formatLastUpdate(Context context, Calendar time, DefaultLastUpdateTemplate template) {
        String result = null;
        String numberPatternPostFix;
        long timeStampInSeconds = time.getTime().getTime() / 1000;
        // Age in seconds, positive for past times; the current time is read from the helper's
        // calendar for the GMT+1 zone.
        long relativeDateTimeString = (BaseInjectHelper.getBaseComponent().providesCalendarHelper().getCalendarInstance(TimeZone.getTimeZone("GMT+1")).getTimeInMillis() / 1000) - timeStampInSeconds;
        // Floor keeps negative ages below zero: 30 seconds in the future gives -1 minute.
        int timeStampInMinutes = (int) Math.floor(((double) relativeDateTimeString) / 60.0d);
        if (isYesterday(time)) {
            // Yesterday but at most 360 minutes old is shown in minutes below an hour, else in hours, for example 6.
            if (timeStampInMinutes < 60) {
                numberPatternPostFix = context.getResources().getQuantityString(R.plurals.minutes, timeStampInMinutes);
            } else if (timeStampInMinutes <= 360) {
                timeStampInMinutes /= 60;
                numberPatternPostFix = context.getResources().getQuantityString(R.plurals.hours, timeStampInMinutes);
            } else {
                result = context.getString(template.getYesterday(), formatDateForPattern(DATE_FORMAT_TIME, time.getTime()));
                timeStampInMinutes = 0;
                numberPatternPostFix = null;
            }
        } else if (timeStampInMinutes >= 10080 && timeStampInMinutes <= 525600) {
            result = context.getString(template.getWithinYear(), new SimpleDateFormat("EEEE d MMMM", new Locale("nl")).format(time.getTime()), formatDateForPattern(DATE_FORMAT_TIME, time.getTime()));
            timeStampInMinutes = 0;
            numberPatternPostFix = null;
        } else if (timeStampInMinutes >= 525600) {
            result = context.getString(template.getDay(), new SimpleDateFormat("EEEE d MMMM yyyy", new Locale("nl")).format(time.getTime()), formatDateForPattern(DATE_FORMAT_TIME, time.getTime()));
            timeStampInMinutes = 0;
            numberPatternPostFix = null;
        } else if (!isToday(time) && !isYesterday(time) && timeStampInMinutes >= 0 && timeStampInMinutes <= 10080) {
            result = context.getString(template.getDay(), new SimpleDateFormat(DATE_FORMAT_DAY_TEXT, new Locale("nl")).format(time.getTime()), formatDateForPattern(DATE_FORMAT_TIME, time.getTime()));
            timeStampInMinutes = 0;
            numberPatternPostFix = null;
        } else if (timeStampInMinutes >= 60 && timeStampInMinutes < 1440) {
            timeStampInMinutes /= 60;
            numberPatternPostFix = context.getResources().getQuantityString(R.plurals.hours, timeStampInMinutes);
        } else if (timeStampInMinutes >= 1440) {
            timeStampInMinutes /= 1440;
            numberPatternPostFix = context.getResources().getQuantityString(R.plurals.days, timeStampInMinutes);
        } else if (relativeDateTimeString >= 0 && relativeDateTimeString < 60) {
            timeStampInMinutes = (int) relativeDateTimeString;
            numberPatternPostFix = context.getResources().getQuantityString(R.plurals.seconds, timeStampInMinutes);
        } else {
            // Timestamps in the future yield no text
            if (relativeDateTimeString < 60) {
                return "";
            }
            // One to 59 minutes old: 125 seconds floors to 2 minutes.
            numberPatternPostFix = context.getResources().getQuantityString(R.plurals.minutes, timeStampInMinutes);
        }
        if (result == null) {
            // The template's default wording takes the number and the plural unit word.
            result = context.getString(template.getDefault(), timeStampInMinutes, numberPatternPostFix);
        }
        return capitalizeString(result);
    }

    @NonNull
    public static String formatTwitterTimestamp(Context context, Calendar calendar) {
        String str;
        // Today and yesterday show a short wording with the H:mm time. Older dates use the full
        // pattern of day, month name, year, a dash and the time.
        if (isToday(calendar)) {
            str = context.getString(R.string.core_date_today, formatDateForPattern(DATE_FORMAT_TIME, calendar.getTime()));
        } else if (isYesterday(calendar)) {
            str = context.getString(R.string.core_date_yesterday, formatDateForPattern(DATE_FORMAT_TIME, calendar.getTime()));
        } else {
            str = formatDateForPattern(DATE_FORMAT_TWEET_TIMESTMAP, calendar.getTime());
        }
        return str;
    }

    private static boolean isToday(Calendar calendar) {
        return isDayOffset(calendar, 0);
    }

    private static boolean isYesterday(Calendar calendar) {
        return isDayOffset(calendar, -1);
    }

    private static boolean isDayOffset(Calendar calendar, int offset) {
        Calendar cal = BaseInjectHelper.getBaseComponent().providesCalendarHelper().getCalendarInstance();
        // add rolls across months and years, so -1 on the 1st gives the previous month's last day.
        cal.add(Calendar.DAY_OF_MONTH, offset);
        // The fields are read in each calendar's own time zone, so the comparison is by local
        // date.
        return calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);
    }

    @NonNull
    public static Calendar parseServerTimestamp(String jsonFormattedTimeStamp) throws ParseException {
        Calendar cal = BaseInjectHelper.getBaseComponent().providesCalendarHelper().getCalendarInstance();
        // DATE_FORMAT_SERVER expects a numeric zone offset such as +0100 after the seconds; a
        // parse failure throws ParseException to the caller.
        cal.setTime(parseDateForPattern(DATE_FORMAT_SERVER, jsonFormattedTimeStamp));
        return cal;
    }

    public static long getNow() {
        // Epoch milliseconds from the injected helper rather than from the system clock directly.
        return BaseInjectHelper.getBaseComponent().providesCalendarHelper().getCalendarInstance().getTimeInMillis();
    }

    @NonNull
    public static String formatDateForPattern(String pattern, Date time) {
        return new SimpleDateFormat(pattern, new Locale("nl")).format(time);
    }

    public static long getStartOfDay(long timestamp) {
        // Uses the default Calendar and zone, not the injected helper, so midnight is that of the
        // device's zone.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        // Local midnight.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * The number of the calendar's local date, counted in days since 1 January 1970, in the
     * calendar's own time zone; consecutive dates differ by one, also across years.
     */
    public static int getLocalDayNumber(Calendar calendar) {
        // Example: in a zone one hour ahead, 23:30 UTC adds 3 600 000 ms and falls into the next
        // day's number.
        return (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / MILLISECONDS_IN_A_DAY);
    }

    @NonNull
    private static Date parseDateForPattern(String pattern, String dateString) throws ParseException {
        // Parsing starts at the beginning of the string and throws ParseException if no date can
        // be read there; trailing text is ignored.
        return new SimpleDateFormat(pattern, new Locale("nl")).parse(dateString);
    }

    private static String capitalizeString(String string) {
        if (string == null || string.isEmpty()) {
            return string;
        }
        // Upper-cases only the first character with the Dutch locale and leaves the rest as it is.
        return string.substring(0, 1).toUpperCase(BaseUtil.getDutchLocale()) + string.substring(1);
    }
}
