/*
 * Builds a flat list for a football match list in which day-header strings are interleaved with
 * match objects, then renders each entry as a header row or a match row. setData walks the matches
 * in the given order and inserts a Dutch relative-day label, or an upper-cased date, before the
 * first dated match and wherever the CET day number changes between consecutive dated matches.
 * getView dispatches on each entry's runtime type, and isEnabled makes only match rows selectable.
 * Match rows show the score once play has started, otherwise the kickoff time, plus a red
 * live-minute marker while the match is in progress.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import nl.bririlio.android.core.util.DateUtil;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

public class NUFootballUnitMatchesAdapter extends NUFootballBaseAdapter {


    /**
     * Shared by all instances; formats the kickoff time as hours and minutes with the Dutch
     * locale.
     */
    static final SimpleDateFormat matchTimeFmt = new SimpleDateFormat("HH:mm", NUUtil.getDutchLocale());

    /**
     * String entries are headers and NUModelFootballMatch entries are rows. The list stays null
     * until the first setData call, a case getCount covers by returning 0.
     */
    private List<Object> data;

    public NUFootballUnitMatchesAdapter(Context context) {
        super(context);
    }

    public void setData(List<NUModelFootballMatch> matchesToShow) {
        // One CET calendar is reused for every day-number lookup, and each lookup sets its time
        // just before reading.
        Calendar matchCal = Calendar.getInstance(TimeZone.getTimeZone("CET"));
        matchCal.setTime(new Date());

        boolean showHeader;
        NUModelFootballMatch prevItem = null;
        data = new ArrayList<Object>();
        for( NUModelFootballMatch match : matchesToShow ) {

            // Undated matches are dropped entirely and never become prevItem, so the day
            // comparison skips over them.
            if( match.getDate() == null ) continue;

            showHeader = (prevItem == null);

            // A new day header is needed whenever the day changes between consecutive matches
            if (prevItem != null) {

                // Both dates go through the same calendar, so a header is added only when
                // getLocalDayNumber gives different values for the previous and current match.
                matchCal.setTime(prevItem.getDate());
                int prevItemDay = DateUtil.getLocalDayNumber(matchCal);
                matchCal.setTime(match.getDate());
                int newItemDay = DateUtil.getLocalDayNumber(matchCal);

                if (prevItemDay != newItemDay) {
                    showHeader = true;
                }
            }

            if (showHeader) {

                matchCal.setTime(match.getDate());
                // Relative labels come from comparing CET day numbers. For example, match day 120 and
                // today 119 gives MORGEN. Anything more than two days away falls back to a
                // formatted date.
                int matchDay = DateUtil.getLocalDayNumber(matchCal);
                // Today's day number is recomputed for each header rather than once per setData
                // call.
                matchCal.setTime(new Date());
                int currentDay = DateUtil.getLocalDayNumber(matchCal);

                String dateText;

                if( matchDay == currentDay ) {
                    dateText = "VANDAAG";
                } else if( (matchDay-1) == currentDay ) {
                    dateText = "MORGEN";
                } else if( (matchDay-2) == currentDay ) {
                    dateText = "OVERMORGEN";
                } else if( (matchDay+1) == currentDay ) {
                    dateText = "GISTER";
                } else if( (matchDay+2) == currentDay ) {
                    dateText = "EERGISTER";
                } else {
                    // Finished matches get day and month only, while others also get the
                    // abbreviated weekday. The result is upper-cased to match the relative labels.
                    dateText = match.isFinished() ? (new SimpleDateFormat("d MMMM", NUUtil.getDutchLocale()).format(match.getDate())) : (new SimpleDateFormat("E d MMMM", NUUtil.getDutchLocale()).format(match.getDate()));
                    dateText = dateText.toUpperCase();
                }

                // The header goes in just before the match it labels.
                data.add(dateText);
            }

            data.add(match);
            prevItem = match;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (data==null) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions index the interleaved list, so they count header rows as well as matches.
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and matches report one view type, so a recycled convertView may come from either
        // layout. Each builder passes its own layout id to inflateOrReuseLayout.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object item = data.get(position);
        if( item instanceof NUModelFootballMatch )
            return getMatchView( convertView, (NUModelFootballMatch) item );

        if( item instanceof String )
            return getHeaderView( convertView, (String) item );

        // setData only ever adds Strings and matches, so lists it builds never reach this.
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so they cannot be clicked or selected.
        return (getItem(position) instanceof NUModelFootballMatch);
    }

    private View getHeaderView(View convertView, String title) {
        View view = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_default_header);

        TextView titleTV = (TextView) view.findViewById(R.id.title);
        titleTV.setText(title);

        return view;
    }

    public View getMatchView(View convertView, final NUModelFootballMatch match) {
        View view = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_match);

        TextView homeTeamTV = (TextView) view.findViewById(R.id.home_team);
        homeTeamTV.setText(match.getHomeTeam());

        TextView lowerText = (TextView) view.findViewById(R.id.lower_text);
        // The score replaces the kickoff time as soon as the match has started.
        if (match.isStarted() || match.isFinished()) {
            lowerText.setText(String.format("%d - %d", match.getHomeGoals(), match.getAwayGoals()));
        } else {
            lowerText.setText(matchTimeFmt.format(match.getDate()));
        }

        TextView upperText = (TextView) view.findViewById(R.id.upper_text);
        // For example, minute 37 gives "LIVE 37'", with characters 0 to 4 ("LIVE") in red and the
        // minute in the default colour.
        if (match.isStarted() && !match.isFinished()) {
            final int color = getContext().getResources().getColor(R.color.football_red);
            Spannable str = new SpannableString(String.format("LIVE %d'", match.getCurrentMinute()));
            str.setSpan(new ForegroundColorSpan(color), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            upperText.setText(str);
            upperText.setVisibility(View.VISIBLE);
        } else {
            // GONE also clears a live marker that a recycled view may still carry.
            upperText.setVisibility(View.GONE);
        }

        TextView awayTeamTV = (TextView) view.findViewById(R.id.away_team);
        awayTeamTV.setText(match.getAwayTeam());

        return view;
    }

}
