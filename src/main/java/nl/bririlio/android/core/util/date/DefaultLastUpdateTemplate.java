/*
 * Supplies string resource IDs for "posted" relative-time texts in four cases: default, yesterday,
 * day and within a year. Subclasses override the getters to change the wording.
 */
package nl.bririlio.android.core.util.date;

import android.support.annotation.StringRes;

import nl.bririlio.android.core.R;

public class DefaultLastUpdateTemplate {
    @StringRes
    public int getDefault() {
        return R.string.core_posted_ago;
    }

    @StringRes
    public int getYesterday() {
        return R.string.core_posted_yesterday;
    }

    @StringRes
    public int getDay() {
        return R.string.core_posted_day;
    }

    @StringRes
    public int getWithinYear() {
        return R.string.core_posted_within_year;
    }
}
