/*
 * Hands out Calendar instances through overridable instance methods instead of the static factory.
 * The no-argument form uses the default time zone.
 */
package nl.bririlio.android.core.util.date;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {

    public Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    public Calendar getCalendarInstance(TimeZone timeZone) {
        return Calendar.getInstance(timeZone);
    }
}
