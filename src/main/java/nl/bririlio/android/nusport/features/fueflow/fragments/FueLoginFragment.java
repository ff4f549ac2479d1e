package nl.bririlio.android.nusport.features.fueflow.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

import javax.inject.Inject;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.databinding.FragmentFueLoginBinding;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

/**
 * Intro page that offers the login. A successful login moves on to the next page, as does the
 * next button without logging in.
 */
public class FueLoginFragment extends Fragment {

    @Inject
    LoginManager loginManager;

    public static FueLoginFragment newInstance() {
        return new FueLoginFragment();
    }

    /**
     * Injecting here sets loginManager before any lifecycle callback, also when the pager
     * recreates the fragment.
     */
    public FueLoginFragment() {
        AppInjectHelper.getInjectComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFueLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fue_login, container, false);
        binding.setHandler(this);

        return binding.getRoot();
    }

    /**
     * Called by the login button. A failed or cancelled login keeps this page.
     */
    public void onClickLogin(View view) {
        loginManager.login(null, new GigyaLoginManager.LoginListener() {
            @Override
            public void onLoginSuccess(GSObject user, AccountsLoginResponse parsed) {
                goToNextScreen();
            }

            @Override
            public void failure(Throwable e) {
            }
        });
    }

    /**
     * Called by the next button: the intro goes on without a login.
     */
    public void onClickContinue(View view) {
        goToNextScreen();
    }

    private void goToNextScreen() {
        Activity activity = getActivity();
        if (activity instanceof FueActivity) {
            ((FueActivity) activity).goToNextScreen();
        }
    }
}
