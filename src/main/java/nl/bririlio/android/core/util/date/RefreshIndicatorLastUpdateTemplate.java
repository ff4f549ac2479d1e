/*
 * Overrides all four getters to return "page refreshed" strings. Code holding a
 * DefaultLastUpdateTemplate reference therefore gets refresh wording without any other change.
 */
package nl.bririlio.android.core.util.date;

import nl.bririlio.android.core.R;

public class RefreshIndicatorLastUpdateTemplate extends DefaultLastUpdateTemplate {
    @Override
    public int getDefault() {
        return R.string.core_page_refreshed_ago;
    }

    @Override
    public int getYesterday() {
        return R.string.core_page_refreshed_yesterday;
    }

    @Override
    public int getDay() {
        return R.string.core_page_refreshed_day;
    }

    @Override
    public int getWithinYear() {
        return R.string.core_page_refreshed_within_year;
    }
}
