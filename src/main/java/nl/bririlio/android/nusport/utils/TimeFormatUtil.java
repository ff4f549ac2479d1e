/*
 * Parses server timestamps of the yyyy-MM-dd'T'HH:mm:ssZ form and renders them with Dutch-locale
 * patterns, choosing relative labels from string resources or a date pattern by how far the moment
 * lies from now. Each public formatter returns an empty string for empty input or a parse failure,
 * after printing the stack trace. getNow is the clock for the yesterday, tomorrow and
 * last-seven-days checks, while DateUtils.isToday reads the system clock itself, so both paths
 * share one clock only while getNow is not overridden.
 */
package nl.bririlio.android.nusport.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.bririlio.android.nusport.R;

public class TimeFormatUtil {

    /**
     * EEEE gives the full weekday name, and MMM and MMMM the short and full month names, all in
     * the formatter's Dutch locale.
     */
    public static final String DATE_FORMAT_DAY_TEXT = "EEEE";
    public static final String DATE_FORMAT_DAY = "dd MMM";
    public static final String DATE_FORMAT_DAY_FULL_MONTH = "dd MMMM";
    public static final String DATE_FORMAT_TIME = "HH:mm";
    public static final String DATE_FORMAT_OTHER = DATE_FORMAT_DAY_FULL_MONTH + " " + DATE_FORMAT_TIME;
    /**
     * Z expects a numeric offset such as +0100 after the seconds; a timestamp without one fails to
     * parse.
     */
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_FORMAT_WITHIN_WEEK = DATE_FORMAT_DAY_TEXT + " " + DATE_FORMAT_TIME;
    public static final String DATE_FORMAT_ANALYTICS_TIMESTMAP = "dd-MM-yyyy";
    /**
     * The quoted dash is literal text, so a tweet shows the time, a dash, then the day number and
     * short month name.
     */
    public static final String DATE_FORMAT_TWEET_TIMESTMAP = DATE_FORMAT_TIME + " '-' " + DATE_FORMAT_DAY;

    /**
     * The checks run in order: today, yesterday, within the last six days, else day and full
     * month. A moment later than today also passes the seven-day check and shows a weekday name.
     */
    public String formatDateSeperator(Context context, String timestamp) {
        String dateString = "";
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                // get the date from timestamp
                Calendar today = parseServerTimestamp(timestamp);

                // if the year/month/day of inputDate matches this day. It will 'Today'
                if (DateUtils.isToday(today.getTimeInMillis())) {
                    dateString = context.getString(R.string.time_today);
                }
                else if (isYesterday(today)) {
                    //set string 'Yesterday'
                    dateString = context.getString(R.string.time_yesterday);
                }
                // if it was a week within now
                else if (isWithinTheLast7Days(today)) {
                    dateString = formatDateForPattern(DATE_FORMAT_DAY_TEXT, today.getTime());
                }
                // its older by more than a week
                else {
                    dateString = formatDateForPattern(DATE_FORMAT_DAY_FULL_MONTH, today.getTime());
                }
            } catch (ParseException e) {
                // On a parse failure dateString keeps its empty value, so the caller gets an empty
                // string.
                e.printStackTrace();
            }

        }
        return dateString;
    }

    /**
     * Today shows only the time, e.g. 20:45; tomorrow and yesterday use string resources; any
     * other day, past or future, shows the day number and short month.
     */
    public String formatScoreboardDate(Context context, String timestamp) {
        String dateString = "";
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                // get the date from timestamp
                Calendar today = parseServerTimestamp(timestamp);

                if (DateUtils.isToday(today.getTimeInMillis())) {
                    dateString = formatDateForPattern(DATE_FORMAT_TIME, today.getTime());
                }
                else if (isTomorrow(today)) {
                    dateString = context.getString(R.string.time_tomorrow);
                }
                else if (isYesterday(today)) {
                    dateString = context.getString(R.string.time_yesterday);
                }
                else {
                    dateString = formatDateForPattern(DATE_FORMAT_DAY, today.getTime());
                }

            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateString;
    }

    /**
     * Returns just the HH:mm time of the timestamp, or an empty string when the input is empty or
     * unparseable.
     */
    public String formatBlockHeader(Context context, String timestamp) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                Date date = parseServerTimestamp(timestamp).getTime();
                String formattedString = formatDateForPattern(DATE_FORMAT_TIME, date);
                if (!TextUtils.isEmpty(formattedString)) {
                    sb.append(formattedString);
                }
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    public String formatTwitterTimestamp(String timestamp) {
        String dateString = "";
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                // get the date from timestamp
                Date date = parseServerTimestamp(timestamp).getTime();


                // Gives the time, a dash, then the day and short month.
                dateString = formatDateForPattern(DATE_FORMAT_TWEET_TIMESTMAP, date);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateString;
    }

    public String formatAnalyticsTimestamp(String timestamp) {
        String dateString = "";
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                // get the date from timestamp
                Date date = parseServerTimestamp(timestamp).getTime();


                // Day-month-year with dashes and a four-digit year, written with Dutch locale
                // rules.
                dateString = formatDateForPattern(DATE_FORMAT_ANALYTICS_TIMESTMAP, date);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateString;
    }


    @NonNull
    private Calendar parseServerTimestamp(String timestamp) throws ParseException {
        // get the date from timestamp
        Calendar today = Calendar.getInstance();
        // The Calendar uses the default time zone, so the day checks compare local calendar fields
        // of the parsed moment.
        today.setTime(parseDateForPattern(DATE_FORMAT_SERVER, timestamp));
        return today;
    }

    @NonNull
    public String formatDateForPattern(String pattern, Date date) {
        // A new SimpleDateFormat is built on each call, and output uses the default time zone; the
        // Dutch locale fixes month and weekday names whatever the device language is.
        return new SimpleDateFormat(pattern, new Locale("nl")).format(date);
    }

    @NonNull
    private Date parseDateForPattern(String pattern, String timestamp) throws ParseException {
        // parse reads from the start of the text and ignores trailing characters; text that
        // doesn't match the pattern from the start throws ParseException.
        return new SimpleDateFormat(pattern, new Locale("nl")).parse(timestamp);
    }

    /**
     * The cutoff is now minus six days at the current clock time, not at midnight: with now at
     * 10:00, a moment six days back at 09:00 is out and one at 11:00 is in.
     */
    public boolean isWithinTheLast7Days(Calendar today) {
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.setTimeInMillis(getNow());
        nextWeek.add(Calendar.DAY_OF_MONTH, -6);

        return today.getTimeInMillis() - nextWeek.getTimeInMillis() > 0;
    }

    /**
     * Adds one day to now and compares year, month and day fields, so any time on the next
     * calendar day matches, across month and year ends.
     */
    private boolean isTomorrow(Calendar today) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(getNow());
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        return today.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
          && today.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH)
          && today.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Steps one day back from now and compares the calendar fields, so a moment at any hour of the
     * previous local day matches.
     */
    public boolean isYesterday(Calendar today) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(getNow());
        tomorrow.add(Calendar.DAY_OF_MONTH, -1);

        return today.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
          && today.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH)
          && today.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The single clock read behind the relative-day checks; because it is public and overridable,
     * a subclass can fix the time they use.
     */
    public long getNow(){
        return System.currentTimeMillis();
    }
}
