/*
 * Shows one football match: a header with both teams, their logos, the score and a minute or
 * status label, above a list that the adapter fills with the match timeline, each team's next and
 * previous matches, and their head-to-head matches. refresh sends one timeline request, up to four
 * team-match requests and one head-to-head request. Each callback stores its result and pushes all
 * six pieces to the adapter, but only once a timeline exists. While the timeline reports a live
 * match, the fragment subscribes to its live channel and applies numbered deltas in place, falling
 * back to a full refresh when one is missed. On socket loss, server unavailability or a content
 * error it polls with timed refreshes instead, and all loaded data is kept across recreation
 * through the saved-instance bundle.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import nl.bririlio.android.old.scoreboard.football.activities.NUFootballTimelineActivity;
import nl.bririlio.android.old.scoreboard.football.activities.NUShowcaseActivity;
import nl.bririlio.android.old.scoreboard.football.adapters.NUFootballTimelineAdapter;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetHeadToHeadMatchesHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetMatchTimelineHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetTeamMatchesHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimelineAction;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimelineStat;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;
import nl.bririlio.android.old.scoreboard.football.managers.NUSettingsManager;
import nl.bririlio.android.old.scoreboard.football.managers.football.NUFootballLiveChannelManager;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the live channel, list clicks, the three content helpers and
 * content-service errors, so all network results and socket events arrive in this one object.
 */
public class NUFootballTimelineFragment extends NUFootballFragment implements NUFootballLiveChannelManager.LiveChannelListener, AdapterView.OnItemClickListener,
        FootballGetMatchTimelineHelper.MatchTimelineListener, FootballGetTeamMatchesHelper.TeamMatchesListener, FootballGetHeadToHeadMatchesHelper.HeadToHeadMatchesListener,
        NUContentServiceBase.ErrorListener {
    private static final String TAG = NUFootballTimelineFragment.class.getSimpleName();

    /**
     * Starts as the match from the arguments; each timeline response replaces it with the
     * timeline's own match object, which later deltas then modify.
     */
    private NUModelFootballMatch match;

    /**
     * Stores the match under the "match" key that onCreate reads when there is no saved state.
     */
    public static NUFootballTimelineFragment newInstance(NUModelFootballMatch match) {
        Bundle args = new Bundle();
        args.putParcelable("match", match);

        NUFootballTimelineFragment fragment = new NUFootballTimelineFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Always tracks the generic match page, and additionally the match-specific page once a match
     * is known.
     */
    @Override
    protected void onTrackPageName() {
        NUAnalyticsManager.getInstance().getPageNameTracker().footballMatch(getActivity());

        if (match != null) {
            NUAnalyticsManager.getInstance().getPageNameTracker().footballMatch(getActivity(), match);
        }
    }

    /**
     * Called both from the visibility hint and after a timeline arrives, so the cue can show
     * whichever of the two happens last; it needs the fragment to be visible, a loaded timeline
     * and an attached activity.
     */
    private void showCue() {
        if (!isVisibleToUser() || matchTimeline == null) {
            return;
        }

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (NUSettingsManager.shouldCueTypeShow(3)) {
            Intent cueIntent = new Intent(activity, NUShowcaseActivity.class);
            cueIntent.putExtra("extra_cue_type", 3);
            startActivity(cueIntent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        showCue();
    }

    /**
     * A fresh fragment reads only the match from its arguments; a recreated one restores every
     * field under the same keys onSaveInstanceState writes, so the two key sets must stay in step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            match = getArguments().getParcelable("match");
        } else {
            match = savedInstanceState.getParcelable("match");
            currentDelta = savedInstanceState.getInt("current_delta");
            matchTimeline = savedInstanceState.getParcelable("match_timeline");
            homeProgram = savedInstanceState.getParcelableArrayList("home_program");
            awayProgram = savedInstanceState.getParcelableArrayList("away_program");
            homeResults = savedInstanceState.getParcelableArrayList("home_results");
            awayResults = savedInstanceState.getParcelableArrayList("away_results");
            headToHead = savedInstanceState.getParcelableArrayList("head_to_head");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the restored timeline allows an immediate re-subscription;
        // subscribeLiveChannel does nothing unless that timeline exists and its match is live.
        if (savedInstanceState != null) {
            subscribeLiveChannel();
        }

        return inflater.inflate(R.layout.old_football_fragment_football_timeline, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // A new adapter is made for each view, and onItemClick reads rows from this instance.
        adapter = new NUFootballTimelineAdapter(getActivity());
        ListView listView = (ListView) rootView.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);

        liveIndicator = ButterKnife.findById(rootView, R.id.live_indicator);
        // Captures the label's default colours so updateStickyHeaderViews can restore them after
        // it has switched the label to red.
        scoreSubLabelColors = ((TextView) rootView.findViewById(R.id.score_sub_label)).getTextColors();

        updateStickyHeaderViews();

        // Restored data is shown at once from the bundle rather than waiting for the network.
        if (matchTimeline != null) {
            adapter.setData(matchTimeline, homeProgram, awayProgram, homeResults, awayResults, headToHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Keys here must match those read in onCreate; any list that has not arrived yet is saved as
     * null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("match", match);
        outState.putInt("current_delta", currentDelta);
        outState.putParcelable("match_timeline", matchTimeline);
        outState.putParcelableArrayList("home_program", homeProgram);
        outState.putParcelableArrayList("away_program", awayProgram);
        outState.putParcelableArrayList("home_results", homeResults);
        outState.putParcelableArrayList("away_results", awayResults);
        outState.putParcelableArrayList("head_to_head", headToHead);

        super.onSaveInstanceState(outState);
    }

    /**
     * Every resume reloads everything, and a successful timeline response re-subscribes to the
     * live channel if the match is live.
     */
    @Override
    public void onResume() {
        super.onResume();

        refresh();
    }

    /**
     * Leaving the screen stops live updates, clears keep-screen-on, and cancels any pending
     * fallback poll with its counter.
     */
    @Override
    public void onPause() {
        super.onPause();

        unsubscribeLiveChannel();
        unscheduleRefresh();
    }

    @Override
    public void refresh() {
        Log.d(TAG, "refresh (matchId=" + match.getMatchId() + ")");

        Calendar matchDate = Calendar.getInstance(TimeZone.getTimeZone("nl"));
        matchDate.setTime(match.getDate());
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("nl"));
        today.setTime(new Date());
        if ((matchDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) && (matchDate.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR))) {
            int day = matchDate.get(Calendar.DAY_OF_YEAR) + 1;
            int day2 = today.get(Calendar.DAY_OF_YEAR);
        }
        // The hosting activity is cast to the error listener, so it must implement
        // NUContentServiceBase.ErrorListener or this throws a ClassCastException.
        FootballGetMatchTimelineHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getMatchTimeline(match.getMatchId());

        // Formats the match day as eight digits, year then month then day, in CET for the
        // team-match requests.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("nl"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("CET"));
        String date = dateFormat.format(match.getDate());

        // A team with a non-positive id is skipped. Counts 3 and -3 ask for next and previous
        // matches; onReceivedTeamMatches tells the answers apart only by the response URI's
        // "limit" query parameter being "3".
        if (match.getHomeTeamId() > 0) {
            FootballGetTeamMatchesHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getTeamMatches(match.getHomeTeamId(), date, 3);
            FootballGetTeamMatchesHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getTeamMatches(match.getHomeTeamId(), date, -3);
        }

        if (match.getAwayTeamId() > 0) {
            FootballGetTeamMatchesHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getTeamMatches(match.getAwayTeamId(), date, 3);
            FootballGetTeamMatchesHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getTeamMatches(match.getAwayTeamId(), date, -3);
        }

        // Head-to-head needs both team ids, and no error listener is passed for this request.
        if (match.getHomeTeamId() > 0 && match.getAwayTeamId() > 0) {
            FootballGetHeadToHeadMatchesHelper.getInstance(this, null).getHeadToHeadMatches(match.getHomeTeamId(), match.getAwayTeamId());
        }
    }

    /**
     * Replacing match with the timeline's match makes the header and later deltas share one
     * object. Team lists that have not arrived yet are passed on as null.
     */
    @Override
    public void onReceivedMatchTimeline(Uri uri, NUModelFootballMatchTimeline matchTimeline, boolean fromCache) {
        this.matchTimeline = matchTimeline;
        this.match = this.matchTimeline.getMatch();

        updateStickyHeaderViews();

        adapter.setData(this.matchTimeline, homeProgram, awayProgram, homeResults, awayResults, headToHead);

        subscribeLiveChannel();
        updateLiveIndicator();
        showCue();
    }

    /**
     * The team is chosen by whether the URI path segments contain the home id as text; any other
     * response is treated as away. For example, with home id 42 and limit "-3", segments
     * containing "42" fill homeResults. Without a timeline the list is only stored, and
     * onReceivedMatchTimeline pushes it later.
     */
    @Override
    public void onReceivedTeamMatches(Uri uri, ArrayList<NUModelFootballMatch> matches, boolean fromCache) {
        if (uri.getPathSegments().contains(String.valueOf(match.getHomeTeamId()))) {
            String limit = uri.getQueryParameter("limit");
            if ("3".equals(limit)) {
                this.homeProgram = matches;
            } else {
                this.homeResults = matches;
            }
        } else {
            String limit = uri.getQueryParameter("limit");
            if ("3".equals(limit)) {
                this.awayProgram = matches;
            } else {
                this.awayResults = matches;
            }
        }

        if (matchTimeline == null) {
            return;
        }

        adapter.setData(matchTimeline, homeProgram, awayProgram, homeResults, awayResults, headToHead);
    }

    /**
     * Stored even before the timeline arrives, so the next setData includes it.
     */
    @Override
    public void onReceivedHeadToHeadMatches(Uri uri, ArrayList<NUModelFootballMatch> matches, boolean fromCache) {
        this.headToHead = matches;

        if (matchTimeline == null) {
            return;
        }

        adapter.setData(matchTimeline, homeProgram, awayProgram, homeResults, awayResults, headToHead);
    }

    /**
     * Only a loaded, live match subscribes. If this fragment is already subscribed, only
     * currentDelta is re-synced to the timeline's delta; this is how a refresh after a missed
     * delta resets the baseline.
     */
    private void subscribeLiveChannel() {
        Log.d(TAG, "subscribeLiveChannel");

        if (matchTimeline == null) {
            return;
        }
        if (!matchTimeline.getMatch().isLive()) {
            return;
        }

        NUFootballLiveChannelManager liveChannelManager = NUFootballLiveChannelManager.getInstance();
        if (liveChannelManager.isSubscribed(matchTimeline.getChannel(), this)) {
            currentDelta = matchTimeline.getDelta();
            return;
        }

        // currentDelta is set from the timeline so the first incoming delta can be checked for a
        // gap, and the screen is kept on while following the match.
        liveChannelManager.subscribe(matchTimeline.getChannel(), this);
        currentDelta = matchTimeline.getDelta();

        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Called from onPause and when a delta reports the match finished; it also clears
     * keep-screen-on.
     */
    private void unsubscribeLiveChannel() {
        Log.d(TAG, "unsubscribeLiveChannel");

        if (matchTimeline == null) {
            return;
        }

        NUFootballLiveChannelManager liveChannelManager = NUFootballLiveChannelManager.getInstance();
        liveChannelManager.unsubscribe(matchTimeline.getChannel(), this);

        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Does nothing before the view exists. It reads match, so the header follows deltas only once
     * match and the timeline share one object.
     */
    private void updateStickyHeaderViews() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        ((TextView) rootView.findViewById(R.id.home_team)).setText(match.getHomeTeam().replaceFirst(" ", "\n"));
        ((TextView) rootView.findViewById(R.id.away_team)).setText(match.getAwayTeam().replaceFirst(" ", "\n"));

        ImageView homeImageView = (ImageView) getView().findViewById(R.id.home_team_logo);
        // The team id is formatted into the logo URL template from resources.
        String homeImageUrl = String.format(getString(R.string.infostrada_team_logos_large_url), match.getHomeTeamId());
        ImageLoader.getInstance().displayImage(homeImageUrl, homeImageView);

        ImageView awayImageView = (ImageView) getView().findViewById(R.id.away_team_logo);
        String awayImageUrl = String.format(getString(R.string.infostrada_team_logos_large_url), match.getAwayTeamId());
        ImageLoader.getInstance().displayImage(awayImageUrl, awayImageView);

        String score = String.format("%d - %d", match.getHomeGoals(), match.getAwayGoals());
        ((TextView) rootView.findViewById(R.id.score)).setText(score);

        int color = getActivity().getResources().getColor(R.color.football_red);
        TextView subScoreTextView = ((TextView) rootView.findViewById(R.id.score_sub_label));
        // Started and not finished shows "<minute> MIN" in the default colours; finished shows
        // "EINDE" in red; anything else shows "NB" in red. A finishing delta clears started, which
        // is why the finished branch is tested second.
        if (match.isStarted() && !match.isFinished()) {
            subScoreTextView.setText(String.format("%d MIN", match.getCurrentMinute()));
            subScoreTextView.setTextColor(scoreSubLabelColors);
        } else if (match.isFinished()) {
            subScoreTextView.setText("EINDE");
            subScoreTextView.setTextColor(color);
        } else {
            subScoreTextView.setText("NB");
            subScoreTextView.setTextColor(color);
        }

        updateLiveIndicator();

        // The header is made visible only after its views have been filled.
        rootView.findViewById(R.id.sticky_header).setVisibility(View.VISIBLE);
    }

    /**
     * Only MatchInList rows react to clicks; other rows are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = adapter.getItem(position);
        if (!(obj instanceof NUFootballTimelineAdapter.MatchInList)) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        NUFootballTimelineAdapter.MatchInList matchInList = (NUFootballTimelineAdapter.MatchInList) obj;
        // Without the content container, the activity starts a timeline activity with the whole
        // list and the clicked match's index in it.
        if (activity.findViewById(R.id.football_content_fragment_container) == null) {
            Intent intent = new Intent(getActivity(), NUFootballTimelineActivity.class);
            intent.putParcelableArrayListExtra("matches", (ArrayList) matchInList.list);
            int matchIndex = matchInList.list.indexOf(matchInList.match);
            intent.putExtra("match_index", matchIndex);
            startActivity(intent);
        } else {
            // With the container, the new match replaces this fragment there and is added to the
            // back stack, so Back returns to this match.
            NUFootballTimelineFragment matchTimelineFragment = NUFootballTimelineFragment.newInstance(matchInList.match);

            FragmentTransaction transaction = getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.football_content_fragment_container, matchTimelineFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Any delta proves the live channel works, so the status moves to FayeClient before the gap
     * check.
     */
    @Override
    public void onReceivedDelta(String currentChannel, JSONObject jsonObject) {
        connectionStatus = ConnectionStatus.FayeClient;

        int delta = jsonObject.optInt("delta");
        Log.d(TAG, "Received delta from Faye Server: channel=" + currentChannel + ", matchId=" + match.getMatchId() + ", delta=" + delta + ", currentDelta=" + currentDelta + ", updates=" + jsonObject);

        // A gap means at least one delta was missed. With currentDelta 5, a delta of 7 gives 5 < 6
        // and triggers a full reload, while 6 gives 5 < 5, which is false, so it is applied.
        if (currentDelta < delta - 1) {
            refresh();
            return;
        }

        try {
            if (jsonObject.has("home_goals")) {
                matchTimeline.getMatch().setHomeGoals(jsonObject.optInt("home_goals", matchTimeline.getMatch().getHomeGoals()));
            }
            if (jsonObject.has("away_goals")) {
                matchTimeline.getMatch().setAwayGoals(jsonObject.optInt("away_goals", matchTimeline.getMatch().getAwayGoals()));
            }
            if (jsonObject.has("current_minute")) {
                matchTimeline.getMatch().setCurrentMinute(jsonObject.optInt("current_minute", matchTimeline.getMatch().getCurrentMinute()));
            }
            // A missing "started" defaults to true, so such a delta marks the match started; an
            // explicit false leaves the flag unchanged.
            if (jsonObject.optBoolean("started", true)) {
                matchTimeline.getMatch().setStarted(true);
            }
            // Clearing started makes the header show "EINDE" and hides the live indicator. The
            // channel is left, but the rest of this delta is still applied.
            if (jsonObject.optBoolean("finished", false)) {
                matchTimeline.getMatch().setFinished(true);
                matchTimeline.getMatch().setStarted(false);
                unsubscribeLiveChannel();
                connectionStatus = ConnectionStatus.NotConnected;
            }

            // Only actions that addOrUpdateAction reports as added or changed are collected for
            // the adapter.
            ArrayList<NUModelFootballMatchTimelineAction> updatedActions = new ArrayList<>();
            if (jsonObject.has("actions")) {
                JSONArray actionsJSONArray = jsonObject.getJSONArray("actions");
                for (int i = 0; actionsJSONArray != null && i < actionsJSONArray.length(); i++) {
                    JSONObject actionJSON = actionsJSONArray.getJSONObject(i);
                    NUModelFootballMatchTimelineAction action = NUModelFootballMatchTimelineAction.createFromJSON(actionJSON);
                    if (matchTimeline.addOrUpdateAction(action)) {
                        updatedActions.add(action);
                    }
                }
            }

            updateStickyHeaderViews();

            if (!updatedActions.isEmpty()) {
                // The flag is true when this delta touched every action the timeline holds; for
                // example, the first action of a match gives 1 == 1.
                adapter.updateData(updatedActions, updatedActions.size() == matchTimeline.getActions().size());
            }

            // Statistics are optional; each one is merged into the timeline, and the following
            // notify redraws them.
            JSONArray statsJSONArray = jsonObject.optJSONArray("statistics");
            if (statsJSONArray != null) {
                for (int i = 0; i < statsJSONArray.length(); i++) {
                    JSONObject statJSON = statsJSONArray.getJSONObject(i);
                    NUModelFootballMatchTimelineStat stat = NUModelFootballMatchTimelineStat.createFromJSON(statJSON);
                    matchTimeline.addOrUpdateStatistics(stat);
                }
            }

            adapter.notifyDataSetChanged();

            // The baseline advances only after the whole delta has parsed. A JSON error leaves it
            // unchanged and reloads everything instead.
            currentDelta = delta;
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse deltas " + jsonObject, e);
            refresh();
        }
    }

    /**
     * Returns the last of the given objects that contains key, or null when none does or the array
     * is null; with a and b both holding the key, it returns b.
     */
    private JSONObject jsonHas(String key, JSONObject... jsonObjects) {
        JSONObject jsonObject = null;

        if (jsonObjects != null) {
            for (JSONObject obj : jsonObjects) {
                if (obj != null && obj.has(key)) {
                    jsonObject = obj;
                }
            }
        }

        return jsonObject;
    }

    /**
     * Fallback means timed polling and FayeClient means deltas are arriving; updateLiveIndicator
     * blinks in the first state and stops blinking in the second.
     */
    private enum ConnectionStatus {
        NotConnected, Fallback, FayeClient;
    }

    private ConnectionStatus connectionStatus = ConnectionStatus.NotConnected;
    private boolean refreshFallbackScheduled = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Number of fallback refreshes still to run; 0 means polling is idle, and startFallback checks
     * for that.
     */
    private int fallbackCallsLeft = 0;
    /**
     * Runs on the main looper. It keeps polling only while the fragment is resumed, the network is
     * available and the socket is still down; otherwise it ends polling and zeroes the counter.
     */
    private final Runnable refreshFallback = new Runnable() {
        @Override public void run() {
            if (isResumed() && NUUtil.isNetworkAvailable(getActivity()) && !NUFootballLiveChannelManager.getInstance().isSocketConnected()) {
                NUFootballTimelineFragment.this.refresh();
                // The counter is clamped at 0 before rescheduling, so scheduleRefresh sees an
                // exhausted budget and tries the live channel again.
                fallbackCallsLeft--;
                if (fallbackCallsLeft < 0) {
                    fallbackCallsLeft = 0;
                }
                refreshFallbackScheduled = false;
                scheduleRefresh();
            } else {
                fallbackCallsLeft = 0;
                refreshFallbackScheduled = false;
            }
        }
    };

    /**
     * Skips posting when a run is already pending and the fragment is visible. Each post waits 10
     * seconds, and once the budget is used up it tries a live subscription instead.
     */
    private void scheduleRefresh() {
        Log.d(TAG, "scheduleRefresh");

        if (refreshFallbackScheduled && isVisible()) {
            return;
        }

        if (fallbackCallsLeft > 0) {
            handler.postDelayed(refreshFallback, 10000);
            refreshFallbackScheduled = true;
        } else {
            fallbackCallsLeft = 0;
            subscribeLiveChannel();
        }
    }

    /**
     * Removes a pending poll and resets the budget, so a later startFallback can begin a full new
     * round.
     */
    private void unscheduleRefresh() {
        Log.d(TAG, "unscheduleRefresh");
        handler.removeCallbacks(refreshFallback);
        refreshFallbackScheduled = false;
        fallbackCallsLeft = 0;
    }

    /**
     * Hidden unless a loaded match has started and not finished. While shown, a blink animation
     * starts in Fallback only if none is running, stops in FayeClient, and is left as it is in
     * NotConnected.
     */
    private void updateLiveIndicator() {
        if (liveIndicator == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null || match == null || matchTimeline == null || !matchTimeline.getMatch().isStarted() || matchTimeline.getMatch().isFinished()) {
            liveIndicator.clearAnimation();
            liveIndicator.setVisibility(View.GONE);
        } else {
            if (liveIndicator.getAnimation() == null && connectionStatus == ConnectionStatus.Fallback) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.old_football_blink);
                liveIndicator.startAnimation(animation);
            } else if (connectionStatus == ConnectionStatus.FayeClient) {
                liveIndicator.clearAnimation();
            }
            liveIndicator.setVisibility(View.VISIBLE);
            // The colour reflects only the device network state: green when available, red
            // otherwise.
            liveIndicator.setImageResource(NUUtil.isNetworkAvailable(activity) ? R.drawable.old_football_circle_green : R.drawable.old_football_circle_red);
        }
    }

    @Override
    public void onSocketDisconnected() {
        Log.d(TAG, "onSocketDisconnected");
        updateLiveIndicator();

        // Polling starts only with a network, because the polling runnable would stop at once
        // without one.
        if (NUUtil.isNetworkAvailable(getActivity())) {
            startFallback();
        }
    }

    @Override
    public void onSocketConnected() {
        Log.d(TAG, "onSocketConnected");
        // stopFallback sets NotConnected, so the status must be set to FayeClient afterwards,
        // followed by a second indicator update.
        stopFallback();
        connectionStatus = ConnectionStatus.FayeClient;
        updateLiveIndicator();
    }

    @Override
    public void onServerUnavailable() {
        Log.d(TAG, "onServerUnavailable");
        updateLiveIndicator();

        if (NUUtil.isNetworkAvailable(getActivity())) {
            startFallback();
        }
    }

    /**
     * Starts only while resumed and when no round is running, so repeated errors do not restart
     * the count; six polls 10 seconds apart cover about a minute.
     */
    private void startFallback() {
        if (isResumed() && fallbackCallsLeft == 0) {
            fallbackCallsLeft = 6;
            connectionStatus = ConnectionStatus.Fallback;
            scheduleRefresh();
        }
    }

    /**
     * Drops the budget, cancels any pending poll and stops treating the connection as live before
     * redrawing the indicator.
     */
    private void stopFallback() {
        fallbackCallsLeft = 0;
        unscheduleRefresh();
        connectionStatus = ConnectionStatus.NotConnected;
        updateLiveIndicator();
    }

    /**
     * Handles a failed content request the same way as a lost socket.
     */
    @Override
    public void onContentServiceError(APIHelper helper, Throwable cause, String message) {
        updateLiveIndicator();

        if (NUUtil.isNetworkAvailable(getActivity())) {
            startFallback();
        }
    }

    /**
     * An ignored request starts polling but leaves the indicator as it is.
     */
    @Override
    public void onContentServiceIgnored(APIHelper helper, int statusCode) {
        if (NUUtil.isNetworkAvailable(getActivity())) {
            startFallback();
        }
    }

    private Unbinder unbinder;
    private NUFootballTimelineAdapter adapter;
    /**
     * Number of the last applied delta, set from the timeline on subscription and compared in
     * onReceivedDelta.
     */
    private int currentDelta;
    /**
     * Null until the first timeline response or a restore; most callbacks return early while it is
     * null.
     */
    private NUModelFootballMatchTimeline matchTimeline;
    /**
     * Each of these lists stays null until its response arrives, and is passed to the adapter as
     * it stands.
     */
    private ArrayList<NUModelFootballMatch> homeProgram;
    private ArrayList<NUModelFootballMatch> awayProgram;
    private ArrayList<NUModelFootballMatch> homeResults;
    private ArrayList<NUModelFootballMatch> awayResults;
    private ArrayList<NUModelFootballMatch> headToHead;

    /**
     * Null until the view is created, which updateLiveIndicator checks for.
     */
    private ImageView liveIndicator;
    private ColorStateList scoreSubLabelColors;
}
