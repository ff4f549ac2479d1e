/*
 * About screen whose layout calls back into this fragment through its data-binding handler. A link
 * click passes one of the INFO_TYPE constants, which is turned into a short code, formatted into
 * the base info URL and opened in the in-app web view. The license link opens a bundled asset page
 * instead. The screen is tracked for analytics on every resume, and the home button finishes the
 * hosting activity.
 */
package nl.bririlio.android.nusport.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.InAppWebviewActivity;
import nl.bririlio.android.nusport.databinding.FragmentAboutThisAppBinding;
import nl.bririlio.android.nusport.managers.AnalyticsManager;

public class AboutThisAppFragment extends Fragment
{
    /**
     * Values the layout passes to onClickLink; any other value opens nothing.
     */
    public static final int INFO_TYPE_COPYRIGHT = 1;
    public static final int INFO_TYPE_PRIVACY = 2;
    public static final int INFO_TYPE_DISCLAIMER = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // This fragment is set as handler only when the binding is of the expected generated
        // class, which gives the layout's click expressions their target.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_this_app, container, false);

        if (dataBinding instanceof FragmentAboutThisAppBinding)
            ((FragmentAboutThisAppBinding) dataBinding).setHandler(this);

        setHasOptionsMenu(true);

        return dataBinding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        AnalyticsManager.getInstance().trackScreen(getString(R.string.analytics_screen_name_about_this_app));
    }

    public void onClickLink(int infoLinkType)
    {
        Context context = getContext();

        if (context == null)
            return;

        // The base string is a format pattern whose placeholder receives the code; for example,
        // INFO_TYPE_PRIVACY puts "pc" into it.
        String baseUrl = getString(R.string.settings_info_base);
        String infoLink = "";

        switch (infoLinkType)
        {
            case INFO_TYPE_COPYRIGHT:
                infoLink = "cw";
                break;
            case INFO_TYPE_PRIVACY:
                infoLink = "pc";
                break;
            case INFO_TYPE_DISCLAIMER:
                infoLink = "dv";
                break;
        }

        // An unknown type leaves infoLink empty, so no page is opened.
        if (!TextUtils.isEmpty(infoLink))
        {
            InAppWebviewActivity.startInstance(
                    context,
                    String.format(baseUrl, infoLink),
                    null);
        }
    }

    public void onClickLicense()
    {
        Context context = getContext();

        if (context == null)
            return;

        // Loads a page packaged in the app's assets folder rather than a remote URL.
        InAppWebviewActivity.startInstance(context, "file:///android_asset/licenses.html", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home action closes the whole activity, and any other item returns false so it is
            // handled elsewhere.
            case android.R.id.home:
                getActivity().finish();

                return true;
        }

        return false;
    }
}
