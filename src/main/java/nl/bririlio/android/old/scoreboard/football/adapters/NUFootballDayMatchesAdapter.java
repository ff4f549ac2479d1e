/*
 * Builds a day's match list. setData groups consecutive matches by competition id and places an
 * EditionHeader before each group, or puts a single placeholder String when there are no matches.
 * getView dispatches on item type to a competition header with logo, a match row, or the
 * placeholder row. Match rows show the score once a match has started, otherwise the kick-off
 * time, plus a red LIVE label with the minute while it is in play.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

public class NUFootballDayMatchesAdapter extends NUFootballBaseAdapter
{
    /**
     * One formatter shared by all instances, giving 24-hour hours and minutes in the locale
     * returned by NUUtil.getDutchLocale.
     */
    final static SimpleDateFormat matchTimeFmt = new SimpleDateFormat(
            "HH:mm",
            NUUtil.getDutchLocale());

    private List<Object> data;

    public NUFootballDayMatchesAdapter(Context context)
    {
        super(context);
    }

    public void setData(List<NUModelFootballMatch> matches)
    {
        data = new ArrayList<Object>();

        // An empty list still yields one row holding the placeholder text, so the list is not
        // blank after setData.
        if (matches.size() == 0)
        {
            data.add("Geen wedstrijden");
        }
        else
        {
            NUModelFootballMatch lastMatch = null;

            for (NUModelFootballMatch match : matches)
            {
                // Only consecutive matches are grouped; if the same competition id comes back
                // after another one, a second header is added for it.
                if (lastMatch == null
                    || lastMatch.getCompetitionId() != match.getCompetitionId())
                {
                    // The header keeps the first match of its group and reads the competition name
                    // and logo URL from it.
                    data.add(new EditionHeader(match));
                }

                data.add(match);
                lastMatch = match;
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // All rows, including headers and the placeholder, report as enabled.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object item = data.get(position);

        if (item instanceof NUModelFootballMatch)
        {
            return getMatchView(convertView, (NUModelFootballMatch) item);
        }
        else if (item instanceof EditionHeader)
        {
            return getHeaderView(convertView, (EditionHeader) item);
        }
        else if (item instanceof String)
        {
            return getNoMatchesView(convertView, (String) item);
        }

        // Items of any other type have no view.
        return null;
    }

    private View getNoMatchesView(View convertView, String text)
    {
        convertView = inflateOrReuseLayout(
                convertView,
                R.layout.old_football_row_football_no_matches);

        ((TextView) convertView.findViewById(R.id.text)).setText(text);
        return convertView;
    }

    private View getHeaderView(View convertView, EditionHeader editionHeader)
    {
        convertView = inflateOrReuseLayout(
                convertView,
                R.layout.old_football_row_football_competition_header);

        ((TextView) convertView.findViewById(R.id.title)).setText(editionHeader.match.getCompetition()
                .toUpperCase(Locale.getDefault()));

        ImageView logoView = (ImageView) convertView.findViewById(R.id.competition_img);
        ImageLoader.getInstance().displayImage(
                editionHeader.match.getCompetitionLogoURL(),
                logoView);

        return convertView;
    }

    public View getMatchView(View convertView, NUModelFootballMatch match)
    {
        convertView = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_match);

        TextView textView = (TextView) convertView.findViewById(R.id.home_team);
        textView.setText(match.getHomeTeam());

        TextView lowerTextView = ((TextView) convertView.findViewById(R.id.lower_text));
        // A started or finished match shows its score, for example "2 - 1"; a match not yet
        // started shows its kick-off time instead.
        if (match.isStarted() || match.isFinished())
        {
            lowerTextView.setText(String.format(
                    "%d - %d",
                    match.getHomeGoals(),
                    match.getAwayGoals()));
        }
        else
        {
            lowerTextView.setText(matchTimeFmt.format(match.getDate()));
        }

        // Controleren of de wedstrijd bezig is
        TextView upperTextView = ((TextView) convertView.findViewById(R.id.upper_text));
        // A match in play at minute 67 shows "LIVE 67'", with only the first four characters, the
        // word LIVE, coloured red. Otherwise the label is removed from the layout, which also
        // clears a label left on a recycled row.
        if (match.isStarted() && !match.isFinished())
        {
            // Kleur + tijd opbouwen
            int liveColor = getContext().getResources().getColor(R.color.football_red);
            Spannable spanTxt = new SpannableString(
                    String.format("LIVE %d'", match.getCurrentMinute()));
            spanTxt.setSpan(new ForegroundColorSpan(liveColor), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            upperTextView.setText(spanTxt);
            upperTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            upperTextView.setVisibility(View.GONE);
        }

        textView = (TextView) convertView.findViewById(R.id.away_team);
        textView.setText(match.getAwayTeam());

        return convertView;
    }

    /**
     * Wraps a match so getView can tell a competition header apart from the match row that follows
     * it in the same list.
     */
    public class EditionHeader
    {
        public final NUModelFootballMatch match;

        public EditionHeader(NUModelFootballMatch match)
        {
            this.match = match;
        }
    }
}
