/*
 * Shows the football matches of one day in a list and keeps that list current. refresh turns the
 * day label into a date key and requests that day. onReceivedDayMatches stores the snapshot and
 * fills the list; while the fragment is resumed, it also fills an empty detail pane and, on the
 * today page, subscribes to the snapshot's live channel. onReceivedDelta patches matches in place,
 * and a missed update triggers a full refetch. When the socket drops or the server is unavailable,
 * a ten-second polling loop refetches until the socket reconnects or the fragment pauses.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.bririlio.android.old.scoreboard.football.activities.NUFootballCompetitionActivity;
import nl.bririlio.android.old.scoreboard.football.activities.NUFootballTimelineActivity;
import nl.bririlio.android.old.scoreboard.football.adapters.NUFootballDayMatchesAdapter;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetCompetitionsHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetDayMatchesHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballDayMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;
import nl.bririlio.android.old.scoreboard.football.managers.football.NUFootballLiveChannelManager;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NUFootballDayMatchesFragment extends NUFootballFragment implements NUFootballLiveChannelManager.LiveChannelListener, AdapterView.OnItemClickListener, FootballGetDayMatchesHelper.DayMatchesListener, FootballGetCompetitionsHelper.CompetitionsListener {

    static private final String TAG = NUFootballDayMatchesFragment.class.getSimpleName();

    private NUFootballDayMatchesAdapter adapter;
    private String day;
    /**
     * Last snapshot received or restored. Live updates patch its match objects in place, and it is
     * saved across recreation.
     */
    private NUModelFootballDayMatches dayMatches;

    /**
     * Sequence number of the last live update applied. It is seeded from the snapshot on subscribe
     * and compared with each incoming delta to detect missed updates.
     */
    private int currentDelta;

    private static final int FALLBACK_REFRESH_DELAY_MILLIS = 10000;

    /**
     * Guards against posting refreshFallback more than once. It is set when the runnable is posted
     * and cleared when it runs or is removed.
     */
    private boolean refreshFallbackScheduled = false;

    /**
     * Bound to the main looper, so refreshFallback and the UI work it triggers run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One step of the polling loop used while live updates are not flowing.
     */
    private final Runnable refreshFallback = new Runnable() {

        @Override
        public void run() {
            // Cleared first so the scheduleRefresh call below can post again. If the network is
            // gone or the socket is back, nothing is reposted and polling stops.
            refreshFallbackScheduled = false;
            if (NUUtil.isNetworkAvailable(getActivity()) && !NUFootballLiveChannelManager.getInstance().isSocketConnected()) {
                refresh();
                scheduleRefresh();
            }
        }
    };

    /**
     * Competition id of the last tapped edition header, looked up in onReceivedCompetitions.
     */
    private int selectedCompetitionId;

    /**
     * The day label is stored in the arguments so it survives recreation. Any label other than the
     * four offset constants, including Vandaag, resolves to today in refresh.
     */
    public static NUFootballDayMatchesFragment newInstance(String day) {
        Bundle args = new Bundle();
        args.putString("day", day);
        NUFootballDayMatchesFragment fragment = new NUFootballDayMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment takes the day from its arguments. A recreated one restores both the day
        // and the last snapshot, so the list can show before the next fetch returns.
        if (savedInstanceState == null) {
            day = getArguments().getString("day");
        } else {
            day = savedInstanceState.getString("day");
            dayMatches = savedInstanceState.getParcelable("day_matches");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a fresh creation dayMatches is still null here, so this returns early; the real
            // subscription is made from onReceivedDayMatches once data arrives.
            subscribeLiveChannel();
        }
        View rootView = inflater.inflate(R.layout.old_football_fragment_football_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NUFootballDayMatchesAdapter(getActivity());
        ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A restored snapshot is shown immediately; otherwise the list stays empty until
        // onReceivedDayMatches.
        if (dayMatches != null) {
            adapter.setData(dayMatches.getMatches());
        }
    }

    @Override
    protected void onTrackPageName() {
        NUAnalyticsManager.getInstance().getPageNameTracker().footballDayMatches(getActivity());
        // The day-specific page name is sent after the general one, and only when a day is known.
        if (day != null) {
            NUAnalyticsManager.getInstance().getPageNameTracker().footballDayMatches(getActivity(), day);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("day", day);
        outState.putParcelable("day_matches", dayMatches);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches a new snapshot, and its arrival resubscribes the live channel that
        // onPause dropped.
        refresh();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
        unsubscribeLiveChannel();
        // Polling stops too, so no fallback refresh runs while paused.
        unscheduleRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.button_refresh) {
            refresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void subscribeLiveChannel() {
        // A subscription needs a window for the keep-screen-on flag and a snapshot for its channel
        // and delta. It is only made for the today page, and day must be non-null for the
        // comparison.
        if (getActivity() == null) {
            return;
        }
        if (dayMatches == null) {
            return;
        }
        if (!day.equalsIgnoreCase(NUFootballDayMatchesPagerFragment.DAY_VANDAAG)) {
            return;
        }
        NUFootballLiveChannelManager liveChannelManager = NUFootballLiveChannelManager.getInstance();
        // currentDelta is reseeded from every snapshot. A second subscription is prevented when a
        // refresh arrives while already subscribed.
        currentDelta = dayMatches.getDelta();
        if (liveChannelManager.isSubscribed(dayMatches.getChannel(), NUFootballDayMatchesFragment.this)) {
            return;
        }
        // The screen stays on while live updates are subscribed; unsubscribeLiveChannel clears the
        // flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveChannelManager.subscribe(dayMatches.getChannel(), NUFootballDayMatchesFragment.this);
    }

    private void unsubscribeLiveChannel() {
        if (dayMatches == null) {
            return;
        }
        if (!day.equalsIgnoreCase(NUFootballDayMatchesPagerFragment.DAY_VANDAAG)) {
            return;
        }
        NUFootballLiveChannelManager liveChannelManager = NUFootballLiveChannelManager.getInstance();
        // Only a subscribed fragment unsubscribes and clears the flag, which keeps the pair
        // balanced with subscribeLiveChannel.
        if (!liveChannelManager.isSubscribed(dayMatches.getChannel(), NUFootballDayMatchesFragment.this)) {
            return;
        }
        liveChannelManager.unsubscribe(dayMatches.getChannel(), NUFootballDayMatchesFragment.this);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Turns the day label into a calendar date relative to today by whole calendar days, so
     * "Gisteren" is one day back and "Overmorgen" two days ahead. "Vandaag"
     * keeps the current date. The request key is the date formatted as eight digits, year, month,
     * day.
     */
    @Override
    public void refresh() {
        Log.d(TAG, "refresh");
        // Starts from the current date in the default time zone. Adding days through Calendar
        // rolls over month and year ends, so the key stays a valid date.
        Calendar calendar = Calendar.getInstance();
        if (day.equalsIgnoreCase(NUFootballDayMatchesPagerFragment.DAY_EERGISTER)) {
            calendar.add(Calendar.DAY_OF_MONTH, -2);
        } else if (day.equalsIgnoreCase(NUFootballDayMatchesPagerFragment.DAY_GISTEREN)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        } else if (day.equalsIgnoreCase(NUFootballDayMatchesPagerFragment.DAY_MORGEN)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else if (day.equalsIgnoreCase(NUFootballDayMatchesPagerFragment.DAY_OVERMORGEN)) {
            calendar.add(Calendar.DAY_OF_MONTH, 2);
        }
        Date date = calendar.getTime();
        // The Dutch locale only affects month and day names, which this all-digit pattern does not
        // use.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("nl"));
        // The result comes back to onReceivedDayMatches with this fragment as listener. The
        // hosting activity must implement NUContentServiceBase.ErrorListener, or the cast throws
        // ClassCastException.
        FootballGetDayMatchesHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getDayMatches(simpleDateFormat.format(date));
    }

    @Override
    public void onReceivedDayMatches(Uri uri, NUModelFootballDayMatches dayMatches, boolean cached) {
        // Each snapshot fully replaces the previous one, including any matches patched by live
        // updates.
        this.dayMatches = dayMatches;
        adapter.setData(this.dayMatches.getMatches());
        // While resumed, shows the first match in the detail pane, then subscribes using this
        // snapshot's channel and delta.
        if (isResumed()) {
            setContentFragmentView();
            subscribeLiveChannel();
        }
    }

    private void setContentFragmentView() {
        // The first match is shown only in the two-pane layout, only when the pane is still empty
        // and only when there is at least one match. A selection already on screen is therefore
        // not replaced.
        if (dayMatches == null
                || dayMatches.getMatches() == null
                || dayMatches.getMatches().size() == 0
                || getActivity() == null
                || getActivity().findViewById(R.id.football_content_fragment_container) == null
                || getFragmentManager().findFragmentById(R.id.football_content_fragment_container) != null) {
            return;
        }
        showMatch(dayMatches.getMatches().get(0));
    }


    private void showCompetition(NUModelFootballCompetition competition) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without the side container the layout is single-pane, so the competition opens in its
        // own activity; otherwise it replaces the pane content.
        if (activity.findViewById(R.id.football_content_fragment_container) == null) {
            Intent intent = new Intent(getActivity(), NUFootballCompetitionActivity.class);
            intent.putExtra("competition", competition);
            startActivity(intent);
        } else {
            Fragment fragment = NUFootballCompetitionFragment.newInstance(competition);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.football_content_fragment_container, fragment);
            // A back-stack entry is added only when the pane already held a fragment. Back then
            // returns to that fragment, while the first fill leaves no empty pane to go back to.
            if (getFragmentManager().findFragmentById(R.id.football_content_fragment_container) != null) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        }
    }

    private void showMatch(NUModelFootballMatch match) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.findViewById(R.id.football_content_fragment_container) == null) {
            Intent intent = new Intent(getActivity(), NUFootballTimelineActivity.class);
            // The whole day's list and the tapped match's index are passed, so the timeline can
            // page through the day's matches starting at this one.
            intent.putParcelableArrayListExtra("matches", dayMatches.getMatches());
            intent.putExtra("match_index", dayMatches.getMatches().indexOf(match));
            startActivity(intent);
        } else {
            Fragment fragment = NUFootballTimelinePagerFragment.newInstance(dayMatches.getMatches(), dayMatches.getMatches().indexOf(match));
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.football_content_fragment_container, fragment);
            if (getFragmentManager().findFragmentById(R.id.football_content_fragment_container) != null) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are either matches or edition headers; any other row type is ignored.
        Object object = adapter.getItem(position);
        if (object instanceof NUModelFootballMatch) {
            showMatch((NUModelFootballMatch) object);
        } else if (object instanceof NUFootballDayMatchesAdapter.EditionHeader) {
            // The header row carries only a match, so the competition id is kept and the full
            // competitions list is fetched; the lookup happens in onReceivedCompetitions.
            selectedCompetitionId = ((NUFootballDayMatchesAdapter.EditionHeader) object).match.getCompetitionId();
            FootballGetCompetitionsHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getCompetititons();
        }
    }

    @Override
    public void onReceivedCompetitions(Uri uri, List<NUModelFootballCompetition> competitions, boolean cached) {
        // A linear scan opens the first competition with the tapped id, and nothing opens if none
        // matches. A later tap overwrites selectedCompetitionId, so only the last tapped header is
        // looked up.
        for (NUModelFootballCompetition competition : competitions) {
            if (competition.getCompetitionId() == selectedCompetitionId) {
                showCompetition(competition);
                break;
            }
        }
    }

    @Override
    public void onReceivedDelta(String channel, JSONObject updates) {
        int delta = updates.optInt("delta");
        Log.d(TAG, "Received delta from Faye Server: channel=" + channel + ", delta=" + delta + ", currentDelta=" + currentDelta + ", updates=" + updates);
        // A gap means at least one update was missed, so the whole day is refetched instead of
        // patched. Example: with currentDelta 5, a delta of 7 refetches (5 < 6), while 6 is
        // applied (5 < 5 is false).
        if (currentDelta < delta - 1) {
            refresh();
            return;
        }
        // getJSONObject, getInt and getBoolean throw JSONException on a missing or mistyped value,
        // which sends control to the catch and a full refresh.
        try {
            JSONArray results = updates.optJSONArray("results");
            if (results != null) {
                for (int i = 0; i < results.length(); i++) {
                    JSONObject updateMatch = results.getJSONObject(i);
                    int matchId = updateMatch.getInt("match_id");
                    // Matches are found by id in the current snapshot; updates for ids it does not
                    // contain are logged and skipped.
                    NUModelFootballMatch match = dayMatches.getMatch(matchId);
                    if (match == null) {
                        Log.e(TAG, "Received delta for unknown match with id " + matchId);
                        continue;
                    }
                    // Only fields present in the update change; the rest keep their snapshot
                    // values.
                    if (updateMatch.has("current_minute")) {
                        match.setCurrentMinute(updateMatch.getInt("current_minute"));
                    }
                    if (updateMatch.has("home_goals")) {
                        match.setHomeGoals(updateMatch.getInt("home_goals"));
                    }
                    if (updateMatch.has("away_goals")) {
                        match.setAwayGoals(updateMatch.getInt("away_goals"));
                    }
                    if (updateMatch.has("live")) {
                        match.setLive(updateMatch.getBoolean("live"));
                    }
                    if (updateMatch.has("started")) {
                        match.setStarted(updateMatch.getBoolean("started"));
                    }
                    if (updateMatch.has("finished")) {
                        match.setFinished(updateMatch.getBoolean("finished"));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // currentDelta advances only after the whole batch has been applied.
            currentDelta = delta;
        } catch (JSONException e) {
            // currentDelta is not advanced. Matches patched before the failure keep their new
            // values until the refetch replaces the snapshot.
            Log.e(TAG, "Failed to parse deltas " + updates, e);
            refresh();
        }
    }

    private void scheduleRefresh() {
        Log.d(TAG, "scheduleRefresh");
        // Skipped while a run is pending, so repeated disconnect or unavailable callbacks cannot
        // start several loops.
        if (refreshFallbackScheduled) {
            return;
        }
        handler.postDelayed(refreshFallback, FALLBACK_REFRESH_DELAY_MILLIS);
        refreshFallbackScheduled = true;
    }

    private void unscheduleRefresh() {
        Log.d(TAG, "unscheduleRefresh");
        handler.removeCallbacks(refreshFallback);
        // Reset together with the removal so the next scheduleRefresh can post again.
        refreshFallbackScheduled = false;
    }

    @Override
    public void onSocketDisconnected() {
        Log.d(TAG, "onSocketDisconnected");
        // Polling starts only with a network connection, and the runnable stops itself once the
        // network is lost.
        if (NUUtil.isNetworkAvailable(getActivity())) {
            scheduleRefresh();
        }
    }

    @Override
    public void onSocketConnected() {
        Log.d(TAG, "onSocketConnected");
        // Live updates flow again, so polling stops.
        unscheduleRefresh();
    }

    @Override
    public void onServerUnavailable() {
        Log.d(TAG, "onServerUnavailable");
        if (NUUtil.isNetworkAvailable(getActivity())) {
            scheduleRefresh();
        }
    }
}
