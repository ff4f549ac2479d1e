/*
 * Hosts two child fragments for one competition, a matches pager and a ranking overview, and
 * switches between them with a left and a right toggle. The competition comes from the arguments
 * set in newInstance and, after recreation, from the saved bundle together with fragmentState. On
 * first creation onViewCreated adds both children with the ranking hidden. Later it reapplies the
 * saved state through loadFragmentState, which onClick also uses. One child is shown at a time;
 * its user-visible hint is true and the other's is false.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;

public class NUFootballCompetitionFragment extends Fragment implements View.OnClickListener {

    /**
     * Read in onCreate and written back in onSaveInstanceState under the same "competition" key,
     * so it survives recreation.
     */
    private NUModelFootballCompetition competition;
    private int fragmentState = FRAGMENT_STATE_NONE;

    /**
     * Values for fragmentState, saved as an int under "fragment_state". loadFragmentState treats
     * NONE like MATCHES, because only RANKING takes its first branch.
     */
    static final int FRAGMENT_STATE_NONE = 0;
    static final int FRAGMENT_STATE_RANKING = 1;
    static final int FRAGMENT_STATE_MATCHES = 2;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Only newInstance sets these arguments, so this fragment must be created through it.
            competition = getArguments().getParcelable("competition");
        } else {
            competition = savedInstanceState.getParcelable("competition");
            fragmentState = savedInstanceState.getInt("fragment_state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.old_football_fragment_football_competition, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // give the toggle containers the IDs the child fragments are placed in
        View matchesFragmentContainer = view.findViewById(R.id.football_toggle_left_fragment_container);
        // The inflated containers are given new IDs. Every later replace, show, hide and
        // findFragmentById goes through these IDs, and the child FragmentManager puts restored
        // children back into views with the same IDs.
        matchesFragmentContainer.setId(R.id.football_fragment_matches);

        View rankingFragmentContainer = view.findViewById(R.id.football_toggle_right_fragment_container);
        rankingFragmentContainer.setId(R.id.football_fragment_ranking);

        // @TODO: This way of using click listeners is overly complex and unclear. Take some
        // time to improve this.
        view.findViewById(R.id.left_label).setOnClickListener(this);
        view.findViewById(R.id.left_slider).setOnClickListener(this);

        view.findViewById(R.id.right_label).setOnClickListener(this);
        view.findViewById(R.id.right_slider).setOnClickListener(this);

        // @TODO: Use string resources.
        ((TextView) view.findViewById(R.id.left_label)).setText("WEDSTRIJDEN");
        ((TextView) view.findViewById(R.id.right_label)).setText("STAND");

        FragmentManager fragmentManager = getChildFragmentManager();

        // True only when neither container holds a child yet, so the children are created once and
        // reused after that.
        boolean noFragmentsYet = fragmentManager.findFragmentById(R.id.football_fragment_ranking) == null
                && fragmentManager.findFragmentById(R.id.football_fragment_matches) == null;

        if (savedInstanceState == null && noFragmentsYet) {
            NUFootballFragment matchesFragment = NUFootballUnitMatchesPagerFragment.newInstance(competition);
            NUFootballCompetitionOverviewFragment rankingFragment = NUFootballCompetitionOverviewFragment.newInstance(competition);

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The ranking is added as well but hidden at once. Both children then exist from the
            // start, and switching only shows and hides them.
            transaction.replace(R.id.football_fragment_matches, matchesFragment);
            transaction.replace(R.id.football_fragment_ranking, rankingFragment);
            transaction.hide(rankingFragment);
            transaction.commit();

            // The hint is set directly on the new instance because commit runs the transaction
            // later, not at this line.
            matchesFragment.setUserVisibleHint(true);

            fragmentState = FRAGMENT_STATE_MATCHES;
        } else {
            // With a saved state such as fragmentState 1 (RANKING), the restored children are
            // shown or hidden again and the right label is made bold. With 2 or 0 the matches side
            // is shown.
            loadFragmentState(fragmentState);
        }

        // The logo is loaded only when a competition is present; ImageLoader fetches it from the
        // URL into the ImageView asynchronously.
        if (competition != null) {
            ImageView comp_img = (ImageView) getView().findViewById(R.id.competition_img);

            // Load the competition logo into the ImageView
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(competition.getLogoURL(), comp_img);
        }
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("competition", competition);
        outState.putInt("fragment_state", fragmentState);
    }

    /**
     * Applies one state to the whole toggle: the bold label, the visible slider, the shown child
     * and both user-visible hints all follow it, and fragmentState is updated last. It needs the
     * view and both child fragments to be present.
     */
    private void loadFragmentState(int currentFragmentState) {
        if (currentFragmentState == FRAGMENT_STATE_RANKING) {
            ((TextView) getView().findViewById(R.id.right_label)).setTypeface(null, Typeface.BOLD);
            ((TextView) getView().findViewById(R.id.left_label)).setTypeface(null, Typeface.NORMAL);

            getView().findViewById(R.id.left_slider).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.right_slider).setVisibility(View.VISIBLE);

            FragmentManager fragmentManager = getChildFragmentManager();

            Fragment rankingFragment = fragmentManager.findFragmentById(R.id.football_fragment_ranking);
            Fragment matchesFragment = fragmentManager.findFragmentById(R.id.football_fragment_matches);

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Hiding keeps the matches child and its state alive instead of removing it.
            transaction.hide(matchesFragment);
            transaction.show(rankingFragment);
            transaction.commit();

            matchesFragment.setUserVisibleHint(false);
            rankingFragment.setUserVisibleHint(true);

        } else {
            ((TextView) getView().findViewById(R.id.right_label)).setTypeface(null, Typeface.NORMAL);
            ((TextView) getView().findViewById(R.id.left_label)).setTypeface(null, Typeface.BOLD);

            getView().findViewById(R.id.left_slider).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.right_slider).setVisibility(View.INVISIBLE);

            FragmentManager fragmentManager = getChildFragmentManager();

            Fragment rankingFragment = fragmentManager.findFragmentById(R.id.football_fragment_ranking);
            Fragment matchesFragment = fragmentManager.findFragmentById(R.id.football_fragment_matches);

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.hide(rankingFragment);
            transaction.show(matchesFragment);
            transaction.commit();

            matchesFragment.setUserVisibleHint(true);
            rankingFragment.setUserVisibleHint(false);
        }

        fragmentState = currentFragmentState;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // A tap on the side that is already active is ignored, so no transaction is committed. For
        // example, with fragmentState 2 a tap on the left label does nothing, while a tap on the
        // right slider switches to the ranking.
        if (id == R.id.left_label || id == R.id.left_slider) {
            if (fragmentState != FRAGMENT_STATE_MATCHES) {
                loadFragmentState(FRAGMENT_STATE_MATCHES);
            }
        } else if (id == R.id.right_label || id == R.id.right_slider) {
            if (fragmentState != FRAGMENT_STATE_RANKING) {
                loadFragmentState(FRAGMENT_STATE_RANKING);
            }
        }
    }

    public static NUFootballCompetitionFragment newInstance(NUModelFootballCompetition competition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("competition", competition);

        NUFootballCompetitionFragment fragment = new NUFootballCompetitionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
}
