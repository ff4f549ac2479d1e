package nl.bririlio.android.nusport.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.fragments.BaseTimelineFragment;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

/**
 * Shows the live timeline of one section, such as a sport, under a toolbar with the section name
 * and an up button.
 */
public class SubTimelineActivity extends BaseActivity {

    private static final String ARG_TIMELINE_NAME = "ARG_TIMELINE_NAME";
    private static final String ARG_TIMELINE_PATH = "ARG_TIMELINE_PATH";

    @Inject
    FirebaseRemoteConfigManagerInterface firebaseRemoteConfigManager;

    /**
     * @param id   the section's timeline path below the database base path
     * @param name the section name, shown as the title
     * @param url  the section's slug; the timeline screen does not need it
     */
    public static void startInstance(Context context, String id, String name, String url) {
        Intent intent = new Intent(context, SubTimelineActivity.class);
        intent.putExtra(ARG_TIMELINE_NAME, name);
        intent.putExtra(ARG_TIMELINE_PATH, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjectHelper.getInjectComponent().inject(this);

        setContentView(R.layout.activity_sub_timeline);
        String name = getIntent().getStringExtra(ARG_TIMELINE_NAME);
        setupToolbar(name, true);

        // After a recreation the fragment manager restores the timeline fragment itself.
        if (savedInstanceState == null) {
            int limit = (int) firebaseRemoteConfigManager.readLongConfigValue(FirebaseRemoteConfigManager.TIMELINE_LIMIT);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.sub_timeline_container, SubTimelineFragment.newInstance(getIntent().getStringExtra(ARG_TIMELINE_PATH), name, limit))
                    .commit();
        }
    }

    /**
     * The timeline at a section's path, with the section name as its title.
     */
    public static class SubTimelineFragment extends BaseTimelineFragment {

        private static final String ARG_PATH = "ARG_PATH";
        private static final String ARG_NAME = "ARG_NAME";

        public static SubTimelineFragment newInstance(String path, String name, int itemLimit) {
            SubTimelineFragment fragment = new SubTimelineFragment();

            Bundle args = new Bundle();
            args.putString(ARG_PATH, path);
            args.putString(ARG_NAME, name);
            args.putInt(ARG_FIREBASE_ITEM_LIMIT, itemLimit);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onResume() {
            super.onResume();

            AnalyticsManager.getInstance().trackTimelineScreen(getArguments().getString(ARG_PATH));
        }

        @Override
        protected String getFirebaseUrl() {
            return getString(R.string.firebase_path_base) + getArguments().getString(ARG_PATH);
        }

        @Override
        protected String getFirebaseName() {
            return getArguments().getString(ARG_NAME);
        }
    }
}
