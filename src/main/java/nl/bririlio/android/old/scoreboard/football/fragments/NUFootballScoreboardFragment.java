/*
 * Hosts two child fragments, one for day matches and one for competitions, in a single layout,
 * with a two-sided label and slider toggle between them and a banner slot. onViewCreated renames
 * both containers, wires the clicks, and then either adds the children or restores the saved side.
 * loadFragmentState shows one child and hides the other, updates the label weights and sliders,
 * and then records the new state. onResume picks day matches if no side is chosen yet, and
 * registers for EventBus so that BannerLoaded events can add ads to the banner view.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.managers.BannerManager;
import nl.bririlio.android.livetimeline.views.banners.BannerSize;
import nl.bririlio.android.nusport.banners.BannerLoaded;
import nl.bririlio.android.nusport.banners.BannerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class NUFootballScoreboardFragment extends Fragment implements View.OnClickListener {
    /**
     * NONE means no side is chosen yet; loadFragmentState treats any value other than DAY_MATCHES
     * as competitions.
     */
    static final int FRAGMENT_STATE_NONE = 0;
    static final int FRAGMENT_STATE_DAY_MATCHES = 1;
    static final int FRAGMENT_STATE_COMPETITIONS = 2;

    /**
     * Starts at NONE, which lets the first onResume select day matches; it is saved under
     * "fragment_state" so a recreated fragment reopens on the same side.
     */
    private int fragmentState = FRAGMENT_STATE_NONE;
    private static final String BANNER_ZONE = "nusport-nl_asc_overview-scoreboard_h1";
    private ViewGroup bannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_football_fragment_football_fragment_toggle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The containers get new ids before any child is added, because both the replace calls and
        // findFragmentById in loadFragmentState look the children up by these new ids.
        view.findViewById(R.id.football_toggle_left_fragment_container).setId(R.id.football_fragment_day_matches);
        view.findViewById(R.id.football_toggle_right_fragment_container).setId(R.id.football_fragment_competitions);

        view.findViewById(R.id.left_label).setOnClickListener(this);
        view.findViewById(R.id.left_slider).setOnClickListener(this);
        view.findViewById(R.id.right_label).setOnClickListener(this);
        view.findViewById(R.id.right_slider).setOnClickListener(this);

        //TODO: Get from R.strings
        ((TextView) view.findViewById(R.id.left_label)).setText("WEDSTRIJDEN");
        ((TextView) view.findViewById(R.id.right_label)).setText("COMPETITIES");
        bannerView = (ViewGroup) view.findViewById(R.id.banner);

        // Children are created only on a fresh start; on restore the FragmentManager re-adds the
        // saved children itself, and replacing them here would discard that restored state.
        if (savedInstanceState == null) {
            NUFootballCompetitionsFragment competitionsFragment = new NUFootballCompetitionsFragment();
            NUFootballDayMatchesPagerFragment dayMatchesPagerFragment = new NUFootballDayMatchesPagerFragment();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.football_fragment_day_matches, dayMatchesPagerFragment);
            fragmentTransaction.replace(R.id.football_fragment_competitions, competitionsFragment);
            fragmentTransaction.commit();
        } else {
            // The new instance's fragmentState is still NONE here, so a saved 1 or 2 is applied; a
            // saved 0 returns at the equality check and is left to onResume.
            loadFragmentState(savedInstanceState.getInt("fragment_state"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragment_state", fragmentState);
    }

    private void loadFragmentState(int state) {
        // Skips the transaction and relabelling when the requested side is already shown, for
        // example when state 0 is restored onto a NONE field.
        if (fragmentState == state) {
            return;
        }

        View view = getView();
        // Only 1 takes this branch; 2, or any other value, goes to the competitions branch.
        if (state == FRAGMENT_STATE_DAY_MATCHES) {
            ((TextView) view.findViewById(R.id.right_label)).setTypeface(null, Typeface.NORMAL);
            ((TextView) view.findViewById(R.id.left_label)).setTypeface(null, Typeface.BOLD);

            view.findViewById(R.id.left_slider).setVisibility(View.VISIBLE);
            view.findViewById(R.id.right_slider).setVisibility(View.INVISIBLE);

            FragmentManager fm = getFragmentManager();
            Fragment dayMatchesPagerFragment = fm.findFragmentById(R.id.football_fragment_day_matches);

            Fragment competitionsFragment = fm.findFragmentById(R.id.football_fragment_competitions);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(dayMatchesPagerFragment);
            transaction.hide(competitionsFragment);
            transaction.commit();

            // Hiding does not change a fragment's user-visible hint, so each child is told
            // directly whether it is the one on screen.
            dayMatchesPagerFragment.setUserVisibleHint(true);
            competitionsFragment.setUserVisibleHint(false);
        } else {
            ((TextView) view.findViewById(R.id.right_label)).setTypeface(null, Typeface.BOLD);
            ((TextView) view.findViewById(R.id.left_label)).setTypeface(null, Typeface.NORMAL);

            view.findViewById(R.id.left_slider).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.right_slider).setVisibility(View.VISIBLE);

            FragmentManager fm = getFragmentManager();
            Fragment dayMatchesPagerFragment = fm.findFragmentById(R.id.football_fragment_day_matches);
            Fragment competitionsFragment = fm.findFragmentById(R.id.football_fragment_competitions);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(competitionsFragment);
            transaction.hide(dayMatchesPagerFragment);
            transaction.commit();

            dayMatchesPagerFragment.setUserVisibleHint(false);
            competitionsFragment.setUserVisibleHint(true);
        }

        // Recorded only after the transaction is committed, so a repeat call with the same state
        // returns early.
        fragmentState = state;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity hostActivity = getActivity();
        // A banner is requested only when the layout has a banner container and the host activity
        // is still alive.
        if (bannerView != null && hostActivity != null && !hostActivity.isFinishing()) {
            getBanner(hostActivity);
        }
    }

    private void getBanner(Context activityContext) {
        ArrayList<BannerSize> bannerSizes = new ArrayList<>();
        bannerSizes.add(BannerSize.WIDE);
        // Nothing is returned here; onMessageEvent adds the ad view of any BannerLoaded event
        // delivered while this fragment is registered.
        BannerUtil.getBanner(activityContext, BANNER_ZONE, "banner-appnexus", "banner-appnexus-scoreboard", null,bannerSizes);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_label:
            case R.id.left_slider:
                if (fragmentState != FRAGMENT_STATE_DAY_MATCHES) {
                    loadFragmentState(FRAGMENT_STATE_DAY_MATCHES);
                }
                break;
            case R.id.right_label:
            case R.id.right_slider:
                if (fragmentState != FRAGMENT_STATE_COMPETITIONS) {
                    loadFragmentState(FRAGMENT_STATE_COMPETITIONS);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so BannerLoaded events posted while
        // paused do not reach this fragment.
        EventBus.getDefault().register(this);
        BannerManager.getInstance().onResume();

        // On first resume, or after restoring a NONE state, day matches becomes the default side.
        if (fragmentState == FRAGMENT_STATE_NONE) {
            loadFragmentState(FRAGMENT_STATE_DAY_MATCHES);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        BannerManager.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerManager.getInstance().onDestroy();
    }

    /**
     * MAIN delivery keeps the addView call on the UI thread; each event appends another ad view
     * without removing the earlier ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerLoaded event) {
        Timber.i("Banner loaded in scoreboard: %s", event);
        bannerView.addView(event.getAdView());
        bannerView.setVisibility(View.VISIBLE);
    }
}
