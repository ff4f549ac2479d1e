/*
 * Builds the intro flow's push page. onCreateView asks PushNotificationManager for the main topics
 * and inflates one switch row per topic, binding each row to its PushTopicState with this fragment
 * as handler. Toggling a switch calls onSwitchPushNotification, which subscribes or unsubscribes
 * the topic, updates the matching state in pushTopicStates and tracks the change. The next button
 * hands control back to FueActivity.
 */
package nl.bririlio.android.nusport.features.fueflow.fragments;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.databinding.FragmentFuePushNotificationsBinding;
import nl.bririlio.android.nusport.databinding.SettingsNotificationSwitchRowBinding;
import nl.bririlio.android.nusport.features.fueflow.activities.FueActivity;
import nl.bririlio.android.nusport.features.push.PushNotificationListener;
import nl.bririlio.android.nusport.features.push.PushNotificationManager;
import nl.bririlio.android.nusport.features.push.PushTopicState;
import nl.bririlio.android.nusport.managers.AnalyticsManager;

/**
 * Intro page with one switch per main push topic, the same rows as on the settings page.
 */
public class FuePushNotificationFragment extends Fragment implements PushNotificationListener {

    /**
     * Used both when building the rows and when a switch is toggled, so both see the same manager.
     */
    private final PushNotificationManager pushNotificationManager = new PushNotificationManager();
    /**
     * Starts empty, so a toggle that arrives before onCreateView finds no state to update. Each
     * onCreateView replaces it, so it holds the states bound to the latest rows.
     */
    private ArrayList<PushTopicState> pushTopicStates = new ArrayList<>();

    public static FuePushNotificationFragment newInstance() {
        return new FuePushNotificationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFuePushNotificationsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fue_push_notifications, container, false);
        binding.setHandler(this);

        // One switch row per main topic, checked when the topic is subscribed.
        pushTopicStates = pushNotificationManager.getMainPushTopics(inflater.getContext());
        for (PushTopicState pushTopicState : pushTopicStates) {
            // attachToRoot is true, so each row is added to the container in list order. The row
            // binding is not kept; the state object is the only link back to the row.
            SettingsNotificationSwitchRowBinding rowBinding = SettingsNotificationSwitchRowBinding.inflate(inflater, binding.fragmentIntroPushNotificationsContainer, true);
            rowBinding.setState(pushTopicState);
            rowBinding.setHandler(this);
        }

        return binding.getRoot();
    }

    /**
     * Called by the next button.
     */
    public void onClickContinue(View view) {
        Activity activity = getActivity();
        if (activity instanceof FueActivity) {
            ((FueActivity) activity).goToNextScreen();
        }
    }

    @Override
    public void onSwitchPushNotification(CompoundButton view, String topic, boolean enable) {
        Context context = getContext();
        // A detached fragment has no context. The toggle is then dropped with no subscription
        // change, state update or tracking.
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
        // A topic missing from the list gives null. Only the state update is skipped; the
        // subscription change and the tracking still happen.
        if (pushTopicState != null) {
            pushTopicState.setEnabled(enable);
        }

        // Tracked under the intro screen name, so these toggles can be told apart from the same
        // rows on the settings page.
        AnalyticsManager.getInstance().trackPushNotificationSwitch(getString(R.string.analytics_screen_name_intro_push_notification), topic, enable);
    }
}
