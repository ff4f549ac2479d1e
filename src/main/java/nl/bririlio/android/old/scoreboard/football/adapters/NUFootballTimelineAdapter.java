/*
 * Builds the rows of a match detail list and draws each row from a mixed list of model objects and
 * small holder classes. setData assembles that list in a fixed order: either the match actions or
 * one kickoff header, then statistics, lineups, substitutes, team programmes, recent results and
 * head-to-head results, each under its own header row. getView picks a row kind with instanceof
 * checks and hands it to one builder per kind. Before any rows appear, setData must run, since it
 * sets both the row list and the timeline that the row builders read. updateData can later put new
 * actions at the top of the list.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import nl.bririlio.android.core.util.DateUtil;
import nl.bririlio.android.old.scoreboard.football.activities.NUFootballPlayerActivity;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimelineAction;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimelinePerson;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimelineStat;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballPlayerFragment;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

/**
 * List adapter with one flat row list. Because getItemViewType always returns 0, every recycled
 * view can come back for any row kind, so each builder goes through inflateOrReuseLayout and
 * resets every field it uses.
 */
public class NUFootballTimelineAdapter extends NUFootballBaseAdapter {

    /**
     * Row list in display order, holding actions, stats, TimelineHeader, LineupRow and MatchInList
     * objects. It stays null until setData runs, and getCount then reports 0 rows.
     */
    private List<Object> data;
    /**
     * Timeline of the match shown. Row builders and click handlers read its match for team names,
     * team ids and the match id.
     */
    private NUModelFootballMatchTimeline timeline;

    /**
     * These formatters are static, so every adapter instance shares them; each constructor sets
     * their time zone to CET again.
     */
    static final SimpleDateFormat matchTimeFormat = new SimpleDateFormat("HH:mm", NUUtil.getDutchLocale());
    static final SimpleDateFormat matchDateFmt = new SimpleDateFormat("dd MMM", NUUtil.getDutchLocale());
    static final SimpleDateFormat matchYearFmt = new SimpleDateFormat("yy", NUUtil.getDutchLocale());

    private final int lineupIconPixelSize;
    private final int lineupIconPixelMargin;
    private final boolean showFullNames;

    /**
     * Reads icon size and margin from dimension resources once, and chooses full or short player
     * names from the configuration when the adapter is built.
     */
    public NUFootballTimelineAdapter(Context context) {
        super(context);
        matchDateFmt.setTimeZone(TimeZone.getTimeZone("CET"));
        matchYearFmt.setTimeZone(TimeZone.getTimeZone("CET"));
        matchTimeFormat.setTimeZone(TimeZone.getTimeZone("CET"));
        this.lineupIconPixelSize = context.getResources().getDimensionPixelSize(R.dimen.football_row_lineup_icon_size);
        this.lineupIconPixelMargin = context.getResources().getDimensionPixelSize(R.dimen.football_row_lineup_icon_margin);
        // && binds tighter than ||, so full names show in landscape, or on a tablet that is not a
        // large tablet. A large tablet in portrait gets short names.
        this.showFullNames = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ||
                NUUtil.isTabletDevice(context) && !context.getResources().getBoolean(R.bool.isLargeTablet);
    }

    /**
     * Rebuilds the whole row list from scratch on every call and then notifies the list. The
     * timeline and its match must be non-null. Any of the five match lists may be null or empty,
     * and then its section and header are left out.
     */
    public void setData(NUModelFootballMatchTimeline timeline, List<NUModelFootballMatch> upcomingHome, List<NUModelFootballMatch> upcomingAway, List<NUModelFootballMatch> recentHome, List<NUModelFootballMatch> recentAway, List<NUModelFootballMatch> headToHead) {
        this.data = new ArrayList<>();

        final NUModelFootballMatch match = timeline.getMatch();
        this.timeline = timeline;
        // Once a match has started or finished, or has no date, its actions are listed. Otherwise
        // the top of the list is a single header that says when the match begins.
        if (match.isStarted() || match.isFinished() || match.getDate() == null) {
            data.addAll(timeline.getActions());
        } else {
            String header;

            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("CET"));
            c.setTime(match.getDate());
            // Both dates are reduced to their local day number in CET. For example, with today
            // at day 100, a match on day 101 reads "MORGEN OM 20:45 UUR" and one on day 102 reads
            // "OVERMORGEN ...".
            int matchDay = DateUtil.getLocalDayNumber(c);
            c.setTime(new Date());
            int todayDay = DateUtil.getLocalDayNumber(c);

            // Day numbers are compared directly. A gap of 0, 1 or 2 days picks a relative label
            // with the kickoff time; any other gap, including a match date before today, uses the
            // full Dutch date format below.
            if (matchDay == todayDay) {
                header = "VANDAAG OM " + matchTimeFormat.format(match.getDate()).toUpperCase() + " UUR";
            } else if (matchDay - 1 == todayDay) {
                header = "MORGEN OM " + matchTimeFormat.format(match.getDate()).toUpperCase() + " UUR";
            } else if (matchDay - 2 == todayDay) {
                header = "OVERMORGEN OM " + matchTimeFormat.format(match.getDate()).toUpperCase() + " UUR";
            } else {
                SimpleDateFormat sdf;
                if (timeline.getMatch().isFinished()) {
                    sdf = new SimpleDateFormat("d MMMM HH:mm", new Locale("nl"));
                } else {
                    sdf = new SimpleDateFormat("EEEE d MMMM HH:mm", new Locale("nl"));
                }
                // The Dutch weekday and month names are uppercased to match the other header
                // texts.
                header = sdf.format(match.getDate()).toUpperCase();
            }

            TimelineHeader periodTemplate = new TimelineHeader(R.layout.old_football_row_football_timeline_period, R.id.label, header);
            data.add(periodTemplate);

        }

        // A statistics header is added only when at least one statistic exists, so an empty list
        // gives no orphan header.
        if (!timeline.getStatistics().isEmpty()) {

            TimelineHeader statHeaderTemplate = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "WEDSTRIJDSTATISTIEKEN");
            data.add(statHeaderTemplate);

            data.addAll(timeline.getStatistics());
        }

        // Both lineups must be non-empty. Rows pair players by index and stop at the shorter list:
        // 11 home and 10 away players give 10 rows.
        if (!timeline.getHomeLineup().isEmpty() && !timeline.getAwayLineup().isEmpty()) {
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "OPSTELLINGEN");
            data.add(header);
            for (int i = 0; i < timeline.getHomeLineup().size() && i < timeline.getAwayLineup().size(); i++) {
                data.add(new LineupRow(timeline.getHomeLineup().get(i), timeline.getAwayLineup().get(i)));
            }
        }

        // Unlike the lineups, substitute rows run to the longer list and fill the missing side
        // with null. With 7 home and 5 away substitutes, rows 6 and 7 have a null away player,
        // which getLineupRowView hides.
        if (!timeline.getHomeSubstitutes().isEmpty() || !timeline.getAwaySubstitutes().isEmpty()) {
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "WISSELSPELERS");
            data.add(header);
            for (int i = 0; i < timeline.getHomeSubstitutes().size() || i < timeline.getAwaySubstitutes().size(); i++) {
                final NUModelFootballMatchTimelinePerson homeSubstitute = i < timeline.getHomeSubstitutes().size() ? timeline.getHomeSubstitutes().get(i) : null;
                final NUModelFootballMatchTimelinePerson awaySubstitute = i < timeline.getAwaySubstitutes().size() ? timeline.getAwaySubstitutes().get(i) : null;

                data.add(new LineupRow(homeSubstitute, awaySubstitute));
            }
        }

        if (upcomingHome != null && !upcomingHome.isEmpty()) {
            // Each match section has a header naming the team in uppercase, followed by one
            // MatchInList row per match in list order.
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "PROGRAMMA " + timeline.getMatch().getHomeTeam().toUpperCase());
            data.add(header);
            for (int i = 0; i < upcomingHome.size(); i++) {
                data.add(new MatchInList(upcomingHome, upcomingHome.get(i)));
            }
        }

        if (upcomingAway != null && !upcomingAway.isEmpty()) {
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "PROGRAMMA " + timeline.getMatch().getAwayTeam().toUpperCase());
            data.add(header);
            for (int i = 0; i < upcomingAway.size(); i++) {
                data.add(new MatchInList(upcomingAway, upcomingAway.get(i)));
            }
        }

        if (recentHome != null && !recentHome.isEmpty()) {
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "LAATSTE WEDSTRIJDEN " + timeline.getMatch().getHomeTeam().toUpperCase());
            data.add(header);
            for (int i = 0; i < recentHome.size(); i++) {
                data.add(new MatchInList(recentHome, recentHome.get(i)));
            }
        }

        if (recentAway != null && !recentAway.isEmpty()) {
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "LAATSTE WEDSTRIJDEN " + timeline.getMatch().getAwayTeam().toUpperCase());
            data.add(header);
            for (int i = 0; i < recentAway.size(); i++) {
                data.add(new MatchInList(recentAway, recentAway.get(i)));
            }
        }

        if (headToHead != null && !headToHead.isEmpty()) {
            TimelineHeader header = new TimelineHeader(R.layout.old_football_row_football_default_header, R.id.title, "LAATSTE ONDERLINGE RESULTATEN");
            data.add(header);
            for (int i = 0; i < headToHead.size(); i++) {
                data.add(new MatchInList(headToHead, headToHead.get(i)));
            }
        }

        // Called once at the end, after the whole list has been replaced.
        notifyDataSetChanged();
    }

    /**
     * Puts new actions at the top of the existing list. It needs setData to have run first,
     * because data is used without a null check. A null or empty list leaves the rows unchanged
     * and sends no notification.
     */
    public void updateData(List<NUModelFootballMatchTimelineAction> list, boolean requeue) {
        if (list == null || list.isEmpty()) {
            return;
        }

        if (requeue) {
            // With requeue set, the current first row is dropped before the new actions go in.
            data.remove(0);
        }

        for (NUModelFootballMatchTimelineAction listItem : list) {
            // Each action is inserted at index 0, so the batch ends up reversed: given [a, b, c],
            // the list now starts c, b, a.
            data.add(0, listItem);
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // Before setData there is no list, so the adapter reports no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Dispatches on the class of the item. An item that matches none of the kinds returns
     * convertView unchanged.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled lineup row still holds click listeners that point at its earlier players.
        // They are removed first so that a row of another kind never opens an old player.
        if (convertView != null && (Integer) convertView.getTag() == R.layout.old_football_row_football_timeline_lineup) {
            convertView.findViewById(R.id.home_half).setOnClickListener(null);
            convertView.findViewById(R.id.away_half).setOnClickListener(null);
        }

        Object item = getItem(position);
        if (item instanceof NUModelFootballMatchTimelineAction) {
            NUModelFootballMatchTimelineAction action = (NUModelFootballMatchTimelineAction) item;
            if (NUModelFootballMatchTimelineAction.ActionType.START_PERIOD == action.getActionType() ||
                    NUModelFootballMatchTimelineAction.ActionType.END_PERIOD == action.getActionType()) {
                convertView = getPeriodView(convertView, action);
            } else {
                // An action row directly above a period row hides its bottom hairline, so the
                // period row's own styling is not doubled by a separator line.
                boolean nextIsPeriod = false;
                if (position + 1 < getCount()) {
                    Object itemNext = getItem(position + 1);
                    if (itemNext instanceof NUModelFootballMatchTimelineAction) {
                        NUModelFootballMatchTimelineAction next = (NUModelFootballMatchTimelineAction) itemNext;
                        if (NUModelFootballMatchTimelineAction.ActionType.START_PERIOD == next.getActionType() ||
                                NUModelFootballMatchTimelineAction.ActionType.END_PERIOD == next.getActionType()) {
                            nextIsPeriod = true;
                        }
                    }
                }
                convertView = getActionView(convertView, action, nextIsPeriod);
            }
        } else if (item instanceof TimelineHeader) {
            TimelineHeader template = (TimelineHeader) item;

            // Headers carry their own layout and label view id, so one branch serves both the
            // period-style header and the default section header.
            convertView = inflateOrReuseLayout(convertView, template.layout);
            TextView tv = (TextView) convertView.findViewById(template.labelId);
            tv.setText(template.label);
        } else if (item instanceof NUModelFootballMatchTimelineStat) {
            convertView = getStatView(convertView, (NUModelFootballMatchTimelineStat) item);
        } else if (item instanceof LineupRow) {
            convertView = getLineupRowView(convertView, (LineupRow) item);
        } else if (item instanceof MatchInList) {
            convertView = getMatchView(convertView, ((MatchInList) item).match);
        }
        return convertView;
    }

    /**
     * Returns an empty string for a null date, so match rows without a date show a blank upper
     * text.
     */
    private String formatDate(final Date date) {
        if (date == null) {
            return "";
        }

        final String formattedDate = matchDateFmt.format(date).toUpperCase();
        // The abbreviated month from the Dutch format can end in a period. That period is
        // stripped, so the result is the day and month, a space, an apostrophe and the two-digit
        // year.
        final String day = formattedDate.charAt(formattedDate.length() - 1) == '.' ? formattedDate.substring(0, formattedDate.length() - 1) : formattedDate;

        return day + " '" + matchYearFmt.format(date);
    }

    /**
     * Fills a match row for the programme, recent and head-to-head sections.
     */
    private View getMatchView(View convertView, NUModelFootballMatch match) {
        convertView = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_match);
        convertView = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_match);

        final TextView homeTeam = (TextView) convertView.findViewById(R.id.home_team);
        homeTeam.setText(match.getHomeTeam());
        // A team name is bold when its id matches either side of the match shown, so the focus
        // teams stand out in lists of their other matches.
        homeTeam.setTypeface(null, match.getHomeTeamId() == timeline.getMatch().getHomeTeamId() || match.getHomeTeamId() == timeline.getMatch().getAwayTeamId() ? Typeface.BOLD : Typeface.NORMAL);

        final TextView awayTeam = (TextView) convertView.findViewById(R.id.away_team);
        awayTeam.setText(match.getAwayTeam());
        awayTeam.setTypeface(null, match.getAwayTeamId() == timeline.getMatch().getHomeTeamId() || match.getAwayTeamId() == timeline.getMatch().getAwayTeamId() ? Typeface.BOLD : Typeface.NORMAL);

        final TextView upperText = (TextView) convertView.findViewById(R.id.upper_text);
        upperText.setText(formatDate(match.getDate()));
        upperText.setTypeface(null, Typeface.NORMAL);

        final TextView lowerText = (TextView) convertView.findViewById(R.id.lower_text);
        // A score such as "2 - 1" appears only for finished matches; otherwise the lower line is
        // removed from the layout.
        if (match.isFinished()) {
            lowerText.setText(String.format("%d - %d", match.getHomeGoals(), match.getAwayGoals()));
            lowerText.setVisibility(View.VISIBLE);
        } else {
            lowerText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Draws a lineup or substitute row. Each half opens the details of its own player, and a half
     * with a null player shows nothing and ignores taps.
     */
    private View getLineupRowView(View convertView, final LineupRow lineupRow) {
        convertView = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_timeline_lineup);

        convertView.findViewById(R.id.home_half).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayerActivity(timeline.getMatch().getHomeTeam(), lineupRow.homePlayer);

            }
        });

        convertView.findViewById(R.id.away_half).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayerActivity(timeline.getMatch().getAwayTeam(), lineupRow.awayPlayer);
            }
        });

        ViewGroup homeIconContainer = (ViewGroup) convertView.findViewById(R.id.home_icon_container);
        // Recycled rows keep the icons from their earlier bind, so the container is emptied before
        // new icons are added.
        homeIconContainer.removeAllViews();
        if (lineupRow.homePlayer == null) {
            convertView.findViewById(R.id.home_player_shirt_nr).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.home_player).setVisibility(View.INVISIBLE);
        } else {
            TextView homePlayerNr = (TextView) convertView.findViewById(R.id.home_player_shirt_nr);
            homePlayerNr.setText(String.valueOf(lineupRow.homePlayer.getShirtNr()));
            homePlayerNr.setVisibility(View.VISIBLE);


            // The home side puts the captain mark after the name and the away side puts it before,
            // so the mark sits on the outer side in the mirrored layout.
            String suffix = lineupRow.homePlayer.isCaptain() ? " ©" : "";

            TextView homePlayer = (TextView) convertView.findViewById(R.id.home_player);
            homePlayer.setText((showFullNames ? lineupRow.homePlayer.getName() : lineupRow.homePlayer.getShortName()) + suffix);
            homePlayer.setVisibility(View.VISIBLE);

            // Only one card icon is shown, chosen by precedence: a direct red card first, then a
            // second-yellow red card, then a yellow card.
            if (lineupRow.homePlayer.directRedCard()) {
                addHomeLineupIcon(homeIconContainer, R.drawable.old_football_ic_live_redcard);
            } else if (lineupRow.homePlayer.redCard()) {
                addHomeLineupIcon(homeIconContainer, R.drawable.old_football_ic_live_yellow_redcard);
            } else if (lineupRow.homePlayer.yellowCard()) {
                addHomeLineupIcon(homeIconContainer, R.drawable.old_football_ic_live_yellowcard);
            }


            // The goal icon is chosen by goal count, so a player with two goals gets one icon
            // showing that count rather than two icons.
            if (lineupRow.homePlayer.getGoals() > 0) {
                addHomeLineupIcon(homeIconContainer, getLineupNrOfGoalsResId(lineupRow.homePlayer.getGoals()));
            }

            if (lineupRow.homePlayer.isSubstituteIn()) {
                addHomeLineupIcon(homeIconContainer, R.drawable.old_football_ic_live_green_arrow_right);
            }

            if (lineupRow.homePlayer.isSubstituteOut()) {
                addHomeLineupIcon(homeIconContainer, R.drawable.old_football_ic_live_red_arrow_left);
            }
        }

        // Mirrors the home half, but its icons go through addAwayLineupIcon, which builds from the
        // other end.
        ViewGroup awayIconContainer = (ViewGroup) convertView.findViewById(R.id.away_icon_container);
        awayIconContainer.removeAllViews();
        if (lineupRow.awayPlayer == null) {
            convertView.findViewById(R.id.away_player_shirt_nr).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.away_player).setVisibility(View.INVISIBLE);
        } else {
            TextView awayPlayerNr = (TextView) convertView.findViewById(R.id.away_player_shirt_nr);
            awayPlayerNr.setText(String.valueOf(lineupRow.awayPlayer.getShirtNr()));
            awayPlayerNr.setVisibility(View.VISIBLE);

            String prefix = lineupRow.awayPlayer.isCaptain() ? "© " : "";

            TextView awayPlayer = (TextView) convertView.findViewById(R.id.away_player);
            awayPlayer.setText(prefix + (showFullNames ? lineupRow.awayPlayer.getName() : lineupRow.awayPlayer.getShortName()));
            awayPlayer.setVisibility(View.VISIBLE);

            if (lineupRow.awayPlayer.directRedCard()) {
                addAwayLineupIcon(awayIconContainer, R.drawable.old_football_ic_live_redcard);
            } else if (lineupRow.awayPlayer.redCard()) {
                addAwayLineupIcon(awayIconContainer, R.drawable.old_football_ic_live_yellow_redcard);
            } else if (lineupRow.awayPlayer.yellowCard()) {
                addAwayLineupIcon(awayIconContainer, R.drawable.old_football_ic_live_yellowcard);
            }

            if (lineupRow.awayPlayer.getGoals() > 0) {
                addAwayLineupIcon(awayIconContainer, getLineupNrOfGoalsResId(lineupRow.awayPlayer.getGoals()));
            }

            if (lineupRow.awayPlayer.isSubstituteIn()) {
                // The arrow directions are the reverse of the home side, so that in the mirrored
                // layout an arrow in points toward the name and an arrow out points away.
                addAwayLineupIcon(awayIconContainer, R.drawable.old_football_ic_live_green_arrow_left);
            }

            if (lineupRow.awayPlayer.isSubstituteOut()) {
                addAwayLineupIcon(awayIconContainer, R.drawable.old_football_ic_live_red_arrow_right);
            }
        }


        return convertView;
    }

    /**
     * Opens player details, either as a new activity or, when the layout has a content fragment
     * container, as a fragment inside the current activity. A null person does nothing.
     */
    private void startPlayerActivity(final String team, final NUModelFootballMatchTimelinePerson timelinePerson) {
        if (timelinePerson == null) {
            return;
        }

        // The cast requires the adapter's context to be an AppCompatActivity.
        final AppCompatActivity activity = (AppCompatActivity) getContext();
        if (activity == null) {
            return;
        }

        // When there is no content container in the view hierarchy, a separate activity opens and
        // gets the person id, match id, team and name as extras.
        if (activity.findViewById(R.id.football_content_fragment_container) == null) {
            final Intent i = new Intent(getContext(), NUFootballPlayerActivity.class);
            i.putExtra("person_id", timelinePerson.getPersonId());
            i.putExtra("match_id", timeline.getMatch().getMatchId());
            i.putExtra("team", team);
            i.putExtra("person_name", timelinePerson.getName());
            getContext().startActivity(i);
        } else {
            NUFootballPlayerFragment fragment = NUFootballPlayerFragment.newInstance(
                    timelinePerson.getPersonId(),
                    0,
                    timeline.getMatch().getMatchId(),
                    team,
                    timelinePerson.getName()
            );
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.football_content_fragment_container, fragment);
            // The replacement goes on the back stack, so Back returns to the match timeline
            // instead of leaving the activity.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private int getLineupNrOfGoalsResId(int goals) {
        // A single goal uses "old_football_ic_live_goal", and three goals look up
        // "old_football_ic_live_goal_3". getIdentifier returns 0 when no drawable has that name.
        String imageId = goals > 1 ? "old_football_ic_live_goal_" + goals : "old_football_ic_live_goal";
        return getContext().getResources().getIdentifier(imageId, "drawable", getContext().getPackageName());
    }

    /**
     * Appends the icon with a left margin, so home icons read left to right in the order they are
     * added.
     */
    private void addHomeLineupIcon(ViewGroup iconContainer, int drawableId) {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(drawableId);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(lineupIconPixelSize, lineupIconPixelSize);
        iconLayoutParams.setMargins(lineupIconPixelMargin, 0, 0, 0);
        iconView.setLayoutParams(iconLayoutParams);
        iconContainer.addView(iconView);
    }

    /**
     * Inserts at index 0 with a right margin, so away icons appear in reverse order of adding.
     * Adding a card, then goals, then a substitution shows substitution, goals, card from left to
     * right, mirroring the home side.
     */
    private void addAwayLineupIcon(ViewGroup iconContainer, int drawableId) {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(drawableId);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(lineupIconPixelSize, lineupIconPixelSize);
        iconLayoutParams.setMargins(0, 0, lineupIconPixelMargin, 0);
        iconView.setLayoutParams(iconLayoutParams);
        iconContainer.addView(iconView, 0);
    }

    /**
     * Only match rows are selectable as list items. Lineup halves handle taps through their own
     * click listeners.
     */
    @Override
    public boolean isEnabled(int position) {
        Object item = getItem(position);
        return item instanceof MatchInList;
    }

    /**
     * The start of the first half reads "AFTRAP". Any other period row shows the action type and
     * period as text, joined by a space.
     */
    private View getPeriodView(View convertView, NUModelFootballMatchTimelineAction action) {
        convertView = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_timeline_period);

        if (NUModelFootballMatchTimelineAction.ActionType.START_PERIOD == action.getActionType() && NUModelFootballMatchTimelineAction.Period.FIRST_HALF == action.getPeriod()) {
            ((TextView) convertView.findViewById(R.id.label)).setText("AFTRAP");
        } else {
            ((TextView) convertView.findViewById(R.id.label)).setText(action.getActionType() + " " + action.getPeriod());
        }
        return convertView;
    }

    /**
     * Draws a goal, card, substitution or penalty row on the home or away layout. When hairLine is
     * true, the bottom separator is hidden but keeps its space.
     */
    private View getActionView(View convertView, NUModelFootballMatchTimelineAction action, boolean hairLine) {
        // Any value other than HOME, null included, uses the away layout.
        int layoutResId = action.getHomeOrAway() == NUModelFootballMatchTimelineAction.HomeOrAway.HOME ? R.layout.old_football_row_football_timeline_home_action : R.layout.old_football_row_football_timeline_away_action;

        convertView = inflateOrReuseLayout(convertView, layoutResId);

        final ImageView image = (ImageView) convertView.findViewById(R.id.image);
        final TextView label = (TextView) convertView.findViewById(R.id.label);
        final TextView subLabel = (TextView) convertView.findViewById(R.id.sub_label);
        final TextView minute = (TextView) convertView.findViewById(R.id.minute);

        label.setText(action.getPerson());
        // A recycled row may have had its sub label set to GONE, so it is made visible again
        // before each branch decides whether to hide it.
        subLabel.setVisibility(View.VISIBLE);

        if (action.getActionMinute() == null) {
            minute.setText("");
        } else {
            minute.setText(action.getActionMinute());
        }

        if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.GOAL) {
            image.setImageResource(R.drawable.old_football_ic_live_goal);
            // Each branch sets its text colours again, because a recycled view may still carry the
            // green or red of a substitution row.
            label.setTextColor(getContext().getResources().getColor(R.color.black));
            if (action.getSubPerson() == null) {
                subLabel.setVisibility(View.GONE);
            } else {
                subLabel.setText("Assist: " + action.getSubPerson());
                subLabel.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.OWN_GOAL) {
            image.setImageResource(R.drawable.old_football_ic_live_goal);
            label.setTextColor(getContext().getResources().getColor(R.color.black));
            subLabel.setText("Eigen doelpunt");
            subLabel.setTextColor(getContext().getResources().getColor(R.color.black));
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.DIRECT_RED_CARD ||
                action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.INDIRECT_RED_CARD ||
                action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.YELLOW_CARD) {
            switch (action.getActionType()) {
                case YELLOW_CARD:
                    image.setImageResource(R.drawable.old_football_ic_live_yellowcard);
                    break;
                case INDIRECT_RED_CARD:
                    image.setImageResource(R.drawable.old_football_ic_live_yellow_redcard);
                    break;
                case DIRECT_RED_CARD:
                    image.setImageResource(R.drawable.old_football_ic_live_redcard);
                    break;
            }
            label.setTextColor(getContext().getResources().getColor(R.color.black));
            if (action.getActionReason() == null) {
                subLabel.setVisibility(View.GONE);
            } else {
                subLabel.setText(action.getActionReason());
                subLabel.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.SUBSTITUTE) {
            image.setImageResource(R.drawable.old_football_ic_live_substitute);
            label.setTextColor(getContext().getResources().getColor(R.color.football_green));
            if (action.getSubPerson() == null) {
                subLabel.setVisibility(View.GONE);
            } else {
                subLabel.setTextColor(getContext().getResources().getColor(R.color.football_red));
                subLabel.setText(action.getSubPerson());
            }
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.PENALTY_GOAL) {
            image.setImageResource(R.drawable.old_football_ic_live_goal);
            label.setTextColor(getContext().getResources().getColor(R.color.black));
            label.setText(action.getPerson());
            subLabel.setText("Penalty");
            subLabel.setTextColor(getContext().getResources().getColor(R.color.black));
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.PENALTY_MISS) {
            image.setImageResource(R.drawable.old_football_ic_live_goal_missed);
            label.setTextColor(getContext().getResources().getColor(R.color.black));
            label.setText(action.getPerson());
            subLabel.setTextColor(getContext().getResources().getColor(R.color.black));
            subLabel.setText("Mist penalty");
        } else {
            // Unknown action types clear the image and both texts, so nothing from a recycled row
            // is left showing.
            image.setImageDrawable(null);
            label.setText("");
            subLabel.setText("");
        }

        // INVISIBLE rather than GONE keeps the row height the same whether or not the line shows.
        if (hairLine) {
            convertView.findViewById(R.id.gray_hairline).setVisibility(View.INVISIBLE);
        } else {
            convertView.findViewById(R.id.gray_hairline).setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Puts home and away values on either side of the statistic name; each value is shown through
     * String.valueOf.
     */
    private View getStatView(View convertView, NUModelFootballMatchTimelineStat stat) {
        convertView = inflateOrReuseLayout(convertView, R.layout.old_football_row_football_stat);
        ((TextView) convertView.findViewById(R.id.home_player_shirt_nr)).setText(String.valueOf(stat.getHomePoints()));
        ((TextView) convertView.findViewById(R.id.away_team_points)).setText(String.valueOf(stat.getAwayPoints()));
        ((TextView) convertView.findViewById(R.id.stat)).setText(String.valueOf(stat.getName()));
        return convertView;
    }

    /**
     * Header row: the layout to inflate, the id of the TextView inside it, and the text to put
     * there.
     */
    private class TimelineHeader {
        public TimelineHeader(int layout, int labelId, String label) {
            this.layout = layout;
            this.labelId = labelId;
            this.label = label;
        }

        public final int layout;
        public final int labelId;
        public final String label;
    }

    /**
     * One lineup or substitute row. Either player may be null when the substitute lists differ in
     * length.
     */
    private class LineupRow {

        public LineupRow(NUModelFootballMatchTimelinePerson homePlayer, NUModelFootballMatchTimelinePerson awayPlayer) {
            this.homePlayer = homePlayer;
            this.awayPlayer = awayPlayer;
        }

        public final NUModelFootballMatchTimelinePerson homePlayer;
        public final NUModelFootballMatchTimelinePerson awayPlayer;

    }

    /**
     * A match row, kept together with the list it came from.
     */
    public class MatchInList {
        public MatchInList(List<NUModelFootballMatch> list, NUModelFootballMatch match) {
            this.list = list;
            this.match = match;
        }

        public final List<NUModelFootballMatch> list;
        public final NUModelFootballMatch match;
    }
}
