/*
 * Pager adapter that turns an ordered list of intro page configs into fragments, one page per
 * config, and lets callers look up the config behind a position.
 */
package nl.bririlio.android.nusport.features.fueflow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import nl.bririlio.android.nusport.features.fueflow.configs.FuePageConfig;

public class FuePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds its own list; setConfig refills it, so later changes to the caller's list do not alter
     * the pages.
     */
    private ArrayList<FuePageConfig> fuePageConfigList = new ArrayList<>();

    public FuePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fuePageConfigList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fuePageConfigList.get(position).createInstance();
    }

    /**
     * A null list is ignored and keeps the current pages; the pager is not notified here, so the
     * configs are set before the adapter is attached.
     */
    public void setConfig(ArrayList<FuePageConfig> introPageConfigList) {
        if(introPageConfigList == null) return;

        fuePageConfigList.clear();
        fuePageConfigList.addAll(introPageConfigList);
    }

    public FuePageConfig getConfig(int position) {
        if(position < fuePageConfigList.size()) {
            return fuePageConfigList.get(position);
        }

        return null;
    }
}
