package nl.bririlio.android.nusport.features.fueflow.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.databinding.FragmentFueGdprBinding;
import nl.bririlio.android.nusport.features.fueflow.TrackableGdprSpanFactory;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

/**
 * Intro page with the GDPR notice. Its text links to the ad settings and the privacy page; the
 * next button records the notice as shown and moves on.
 */
public class FueGDPRFragment extends Fragment {

    public static FueGDPRFragment newInstance() {
        return new FueGDPRFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFueGdprBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fue_gdpr, container, false);
        binding.setHandler(this);

        // The links in the text only react to taps with a link movement method.
        binding.fragmentFueGdprText.setText(new TrackableGdprSpanFactory(getActivity()).createGdprSpannableText());
        binding.fragmentFueGdprText.setMovementMethod(LinkMovementMethod.getInstance());

        return binding.getRoot();
    }

    /**
     * Called by the next button. Once stored, the GDPR page is not added to the intro again.
     */
    public void onClickContinue(View view) {
        AppInjectHelper.getInjectComponent().providesGdprModel().persistShown();

        Activity activity = getActivity();
        if (activity instanceof FueActivity) {
            ((FueActivity) activity).goToNextScreen();
        }
    }
}
