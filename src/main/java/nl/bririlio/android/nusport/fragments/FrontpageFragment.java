/*
 * Front page timeline: a BaseTimelineFragment that reads the live front page path under the
 * Firebase base path. It is tracked as a timeline screen on each resume and is shown without a
 * pager title.
 */
package nl.bririlio.android.nusport.fragments;

import android.os.Bundle;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.managers.AnalyticsManager;

public class FrontpageFragment extends BaseTimelineFragment
{
    public final static String TAG = "FrontpageFragment";

    public static FrontpageFragment newInstance(int currentPosition)
    {
        FrontpageFragment fragment = new FrontpageFragment();

        Bundle args = new Bundle();
        // The caller's position is stored as the item limit argument.
        args.putInt("ARG_FIREBASE_ITEM_LIMIT", currentPosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        AnalyticsManager.getInstance().trackTimelineScreen(getString(R.string.firebase_path_frontpage_live));
    }

    @Override
    protected String getFirebaseUrl()
    {
        // The two path resources are joined without a separator, so the base path must end where
        // the front page segment begins.
        return getString(R.string.firebase_path_base) + getString(R.string.firebase_path_frontpage_live);
    }

    @Override
    protected String getFirebaseName()
    {
        return null; //Frontpages get no pager title
    }
}
