package nl.bririlio.android.nusport.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.SKGigyaPluginListener;

import javax.inject.Inject;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.databinding.ActivityAccountBinding;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

/**
 * Shows the Gigya screen-set for logging in or for the logged-in user's profile in its frame. In
 * profile mode a logout button is shown under it.
 */
public class AccountActivity extends BaseActivity implements SKGigyaPluginListener {

    private static final String ARG_ACCOUNT_MODE = "ARG_ACCOUNT_MODE";

    private static final String GIGYA_EVENT_NAME = "eventName";
    private static final String GIGYA_EVENT_LOGIN = "login";

    /**
     * Which screen-set the activity shows.
     */
    public enum AccountMode {
        Login,
        Profile
    }

    @Inject
    LoginManager loginManager;

    private ActivityAccountBinding binding;
    private AccountMode accountMode;

    public static void startInstance(Context context, AccountMode accountMode) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra(ARG_ACCOUNT_MODE, accountMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjectHelper.getInjectComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.setHandler(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        AccountMode mode = (AccountMode) (savedInstanceState != null
                ? savedInstanceState.getSerializable(ARG_ACCOUNT_MODE)
                : getIntent().getSerializableExtra(ARG_ACCOUNT_MODE));
        showAccountMode(mode != null ? mode : AccountMode.Login);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARG_ACCOUNT_MODE, accountMode);
    }

    /**
     * Puts the screen-set fragment of the mode in the frame and shows the logout button unless the
     * mode is Login.
     */
    private void showAccountMode(AccountMode mode) {
        accountMode = mode;
        binding.setState(mode);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mode == AccountMode.Login ? R.string.app_account_login_title : R.string.app_account_profile_title);
        }

        // A login listener left by another screen's login must not run for this screen-set.
        GigyaLoginManager.getInstance().setLoginListener(null);
        GSPluginFragment fragment = mode == AccountMode.Login
                ? loginManager.getLoginPage(this)
                : loginManager.getProfilePage(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_account, fragment)
                .commit();
    }

    /**
     * Called by the logout button. The screen closes once Gigya has logged the user out.
     */
    public void onClickLogout(View view) {
        loginManager.logout(new GigyaLoginManager.LogoutListener() {
            @Override
            public void onLogoutSuccess() {
                finish();
            }

            @Override
            public void failure(Throwable e) {
            }
        });
    }

    @Override
    public void onLoad(GSPluginFragment pluginFragment, GSObject response) {
    }

    /**
     * A login in the screen-set stores and tracks the user and turns the screen into the profile
     * page.
     */
    @Override
    public void onEvent(GSPluginFragment pluginFragment, GSObject event) {
        if (event != null && GIGYA_EVENT_LOGIN.equals(event.getString(GIGYA_EVENT_NAME, null))) {
            loginManager.saveUser(event);
            AnalyticsManager.getInstance().trackAccountLoggedIn(event.getString(LoginManager.KEY_UID, null));
            if (accountMode == AccountMode.Login) {
                showAccountMode(AccountMode.Profile);
            }
        }
    }

    @Override
    public void onError(GSPluginFragment pluginFragment, GSObject response) {
    }
}
