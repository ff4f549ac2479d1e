/*
 * Hosts the intro pages in a ViewPager whose page list is fetched from FueManager once, when the
 * adapter is first built. Pages call goToNextScreen to advance; past the last page the intro is
 * marked as shown and the main screen opens. Back presses are tracked under the current page's
 * screen name.
 */
package nl.bririlio.android.nusport.features.fueflow.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import javax.inject.Inject;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.BaseActivity;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.features.fueflow.FueManager;
import nl.bririlio.android.nusport.features.fueflow.FuePagerAdapter;
import nl.bririlio.android.nusport.features.fueflow.configs.FuePageConfig;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

public class FueActivity extends BaseActivity {

    private FuePagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Inject FueManager fueManager;

    public static void startInstance(Context context) {
        Intent intent = new Intent(context, FueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        // Injection must happen before getPagerAdapter below, because the adapter reads
        // fueManager.
        AppInjectHelper.getInjectComponent().inject(this);

        // set the status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop onward, hence the guard.
            getWindow().setStatusBarColor(getResources().getColor(R.color.carbon_black));
        }

        viewPager = (ViewPager) findViewById(R.id.intro_pager_adapter);
        viewPager.setAdapter(getPagerAdapter());
    }

    /**
     * Built lazily, so the page list is read from FueManager only once per activity instance.
     */
    private FuePagerAdapter getPagerAdapter() {
        if(pagerAdapter == null) {
            pagerAdapter = new FuePagerAdapter(getSupportFragmentManager());
            pagerAdapter.setConfig(fueManager.getFuePageConfigList(this));
        }
        return pagerAdapter;
    }

    /**
     * With three pages and the last showing, nextItem is 3, not below the count, so the shown
     * version is saved, the main activity starts and this one finishes; otherwise the pager
     * scrolls to the next page via post.
     */
    public void goToNextScreen() {
        int nextItem = viewPager.getCurrentItem() + 1;
        if(nextItem < getPagerAdapter().getCount()) {
            viewPager.post(() -> viewPager.setCurrentItem(nextItem, true));
        } else {
            fueManager.setFueScreenShown(this);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The base call runs first; tracking then uses the page that is current at that moment.
        super.onBackPressed();

        FuePageConfig config = getPagerAdapter().getConfig(viewPager.getCurrentItem());
        if(config != null) {
            int actionItem = config.getScreenNameForTracking();
            AnalyticsManager.getInstance().trackBackButtonClick(getString(actionItem), null);
        }
    }
}
