package nl.bririlio.android.nusport.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;

import javax.inject.Inject;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.AccountActivity;
import nl.bririlio.android.nusport.databinding.FragmentSettingsBinding;
import nl.bririlio.android.nusport.databinding.SettingsNotificationSwitchRowBinding;
import nl.bririlio.android.nusport.features.push.PushNotificationListener;
import nl.bririlio.android.nusport.features.push.PushNotificationManager;
import nl.bririlio.android.nusport.features.push.PushTopicState;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.managers.LoginManager;
import nl.bririlio.android.nusport.models.states.LoginState;
import nl.bririlio.android.nusport.utils.AppInjectHelper;
import nl.bririlio.android.nusport.utils.NUUtil;

/**
 * The settings page: the account row (login or profile), one switch per main push topic, and the
 * about, feedback and download buttons.
 */
public class SettingsFragment extends Fragment implements PushNotificationListener {

    private static final String LABEL_ACCOUNT = "account";
    private static final String LABEL_ABOUT_THIS_APP = "about-this-app";
    private static final String LABEL_FEEDBACK = "feedback";
    private static final String LABEL_DOWNLOAD_NUNL = "download-nunl";

    @Inject
    LoginManager loginManager;

    private final LoginState loginState = new LoginState();
    private final PushNotificationManager pushNotificationManager = new PushNotificationManager();
    private ArrayList<PushTopicState> pushTopicStates = new ArrayList<>();

    /**
     * Injecting here sets loginManager before any lifecycle callback, also when the fragment
     * framework recreates the fragment.
     */
    public SettingsFragment() {
        AppInjectHelper.getInjectComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        binding.setHandler(this);
        binding.setState(loginState);

        // One switch row per main topic, checked when the topic is subscribed.
        pushTopicStates = pushNotificationManager.getMainPushTopics(inflater.getContext());
        for (PushTopicState pushTopicState : pushTopicStates) {
            SettingsNotificationSwitchRowBinding rowBinding = SettingsNotificationSwitchRowBinding.inflate(inflater, binding.settingsNotificationsContainer, true);
            rowBinding.setState(pushTopicState);
            rowBinding.setHandler(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume, so a login or logout on the account screen shows at once.
        updateLoginState();

        AnalyticsManager.getInstance().trackScreen(getString(R.string.analytics_screen_name_settings));
    }

    private void updateLoginState() {
        if (loginManager.isUserLoggedIn()) {
            loginState.setUserLoggedIn(loginManager.getNickname(), loginManager.getThumbnailUrl());
        } else {
            loginState.clearUserLoggedIn();
        }
    }

    /**
     * Logged in the account screen shows the profile, otherwise the login.
     */
    public void onClickAccount() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AnalyticsManager.getInstance().trackSettingsButtonClick(LABEL_ACCOUNT);
        AccountActivity.startInstance(context, loginManager.isUserLoggedIn()
                ? AccountActivity.AccountMode.Profile
                : AccountActivity.AccountMode.Login);
    }

    /**
     * Shows the about page in this page's place; back returns to the settings.
     */
    public void onClickAboutThisApp() {
        View view = getView();
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }

        AnalyticsManager.getInstance().trackSettingsButtonClick(LABEL_ABOUT_THIS_APP);
        getFragmentManager()
                .beginTransaction()
                .replace(((ViewGroup) view.getParent()).getId(), new AboutThisAppFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens a mail to the editors, with the app version in the subject. Nothing happens when no
     * mail app is installed.
     */
    public void onClickFeedback() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AnalyticsManager.getInstance().trackSettingsButtonClick(LABEL_FEEDBACK);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.settings_feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_feedback_subject, NUUtil.getAppVersionName()));
        if (NUUtil.intentAvailable(context, intent)) {
            startActivity(intent);
        }
    }

    /**
     * Opens the news app's page in the Play Store.
     */
    public void onClickDownloadNUnl() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AnalyticsManager.getInstance().trackSettingsButtonClick(LABEL_DOWNLOAD_NUNL);
        NUUtil.openPlayStore(context, getString(R.string.settings_download_nunl_package));
    }

    @Override
    public void onSwitchPushNotification(CompoundButton view, String topic, boolean enable) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (enable) {
            pushNotificationManager.subscribeTopic(topic, context);
        } else {
            pushNotificationManager.unsubscribeTopic(topic, context);
        }

        // The row binding has no inverse binding, so the state is brought in line with the switch
        // here.
        PushTopicState pushTopicState = pushNotificationManager.findPushTopicState(topic, pushTopicStates);
        if (pushTopicState != null) {
            pushTopicState.setEnabled(enable);
        }

        AnalyticsManager.getInstance().trackPushNotificationSwitch(getString(R.string.analytics_screen_name_settings), topic, enable);
    }
}
