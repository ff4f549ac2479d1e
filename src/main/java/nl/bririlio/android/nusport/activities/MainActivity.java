package nl.bririlio.android.nusport.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.fragments.FirebaseTimelineFragment;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.fragments.ArticleListFragment;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;
import nl.bririlio.android.nusport.features.fueflow.FueManager;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.fragments.FrontpageFragment;
import nl.bririlio.android.nusport.fragments.SettingsFragment;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;
import nl.bririlio.android.nusport.managers.LocationManager;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.models.BottomBarItem;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

/**
 * The launcher screen. It opens the intro pages while they are due, and otherwise shows the live
 * front page, the news list and the settings through a bottom bar; the bar's scoreboard entry
 * opens the football scoreboard screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * Extra with the text of the push notification the screen was opened from.
     */
    public static final String ARG_NOTIFICATION_MESSAGE = "ARG_NOTIFICATION_MESSAGE";

    /**
     * Slug of the layout the news list shows.
     */
    private static final String NEWS_SLUG = "sport";

    private static final String TAG_CONTENT_FRAGMENT = "TAG_CONTENT_FRAGMENT";

    @Inject
    FirebaseRemoteConfigManagerInterface firebaseRemoteConfigManager;
    @Inject
    FueManager fueManager;
    @Inject
    LoginManager loginManager;

    private List<BottomBarItem> bottomBarItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjectHelper.getInjectComponent().inject(this);

        // The intro pages replace this screen until they have been completed; the intro opens
        // this screen again at its end.
        if (fueManager.shouldShowIntroScreens(this)) {
            FueActivity.startInstance(this);
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        setupToolbar(getContentTitle(), false);

        BottomNavigationView bottomBar = (BottomNavigationView) findViewById(R.id.main_bottom_bar);
        // The bar makes every entry checkable itself; whether an entry stays selected is decided
        // by the selection listener from the BottomBarItem.
        bottomBarItems = getBottomBarItems();
        Menu menu = bottomBar.getMenu();
        for (BottomBarItem item : bottomBarItems) {
            menu.add(Menu.NONE, item.getItemId(), Menu.NONE, item.getTitle())
                    .setIcon(item.getIcon());
        }
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return onBottomBarItemSelected(item);
            }
        });
        bottomBar.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
                if (fragment instanceof FirebaseTimelineFragment) {
                    ((FirebaseTimelineFragment) fragment).scrollToTop();
                }
            }
        });

        // After a recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            showFragment(FrontpageFragment.newInstance(getTimelineLimit()));
            AnalyticsManager.getInstance().trackSacAppActivated(loginManager.getLoginId());
            trackNotificationMessage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        trackNotificationMessage(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocationManager.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationManager.getInstance().onStop(this);
    }

    /**
     * The live front page, the news list, the scoreboard and the settings. The scoreboard opens
     * another screen, so it never stays selected.
     */
    private List<BottomBarItem> getBottomBarItems() {
        List<BottomBarItem> items = new ArrayList<>();
        items.add(new BottomBarItem(ContextCompat.getDrawable(this, R.drawable.ic_bottom_bar_live),
                getString(R.string.app_bottom_bar_live), R.id.bottom_bar_live, true));
        items.add(new BottomBarItem(ContextCompat.getDrawable(this, R.drawable.ic_bottom_bar_news),
                getString(R.string.app_bottom_bar_news), R.id.bottom_bar_news, true));
        items.add(new BottomBarItem(ContextCompat.getDrawable(this, R.drawable.ic_bottom_bar_scoreboard),
                getString(R.string.app_bottom_bar_scoreboard), R.id.bottom_bar_scoreboard, false));
        items.add(new BottomBarItem(ContextCompat.getDrawable(this, R.drawable.ic_bottom_bar_settings),
                getString(R.string.app_bottom_bar_settings), R.id.bottom_bar_settings, true));
        return items;
    }

    /**
     * Returns whether the item becomes the selected one.
     */
    private boolean onBottomBarItemSelected(MenuItem item) {
        AnalyticsManager.getInstance().trackBottomBarClick(item.getTitle().toString());

        switch (item.getItemId()) {
            case R.id.bottom_bar_live:
                showFragment(FrontpageFragment.newInstance(getTimelineLimit()));
                break;
            case R.id.bottom_bar_news:
                showFragment(ArticleListFragment.newInstance(NEWS_SLUG, LayoutType.SLUG));
                break;
            case R.id.bottom_bar_scoreboard:
                AppInjectHelper.getInjectComponent().provideIntentManager().openScoreboard(this);
                break;
            case R.id.bottom_bar_settings:
                showFragment(new SettingsFragment());
                break;
        }

        boolean checkable = isCheckable(item.getItemId());
        if (checkable && getSupportActionBar() != null) {
            // The front page is titled with the app name, the other pages with their entry.
            getSupportActionBar().setTitle(item.getItemId() == R.id.bottom_bar_live ? getString(R.string.app_name) : item.getTitle());
        }
        return checkable;
    }

    /**
     * The title for the shown page: the app name for the front page, otherwise the page's entry.
     */
    private String getContentTitle() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
        if (fragment instanceof ArticleListFragment) {
            return getString(R.string.app_bottom_bar_news);
        }
        if (fragment instanceof SettingsFragment) {
            return getString(R.string.app_bottom_bar_settings);
        }
        return getString(R.string.app_name);
    }

    private boolean isCheckable(int itemId) {
        for (BottomBarItem item : bottomBarItems) {
            if (item.getItemId() == itemId) {
                return item.isCheckable();
            }
        }
        return false;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment, TAG_CONTENT_FRAGMENT)
                .commit();
    }

    /**
     * The number of front page items, as set in the remote config.
     */
    private int getTimelineLimit() {
        return (int) firebaseRemoteConfigManager.readLongConfigValue(FirebaseRemoteConfigManager.TIMELINE_LIMIT);
    }

    private void trackNotificationMessage(Intent intent) {
        String message = intent.getStringExtra(ARG_NOTIFICATION_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            AnalyticsManager.getInstance().trackPushNotificationOpened(message);
        }
    }
}
