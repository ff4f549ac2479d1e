package nl.bririlio.android.nusport.features.push;

import android.widget.CompoundButton;

/**
 * Only reports the switch change; subscribing or unsubscribing the topic is left to the
 * implementer.
 */
public interface PushNotificationListener
{
	/**
	 * Called when push notifications switch is enabling/disabling
	 * @param view
	 *            switch which was used to enable/disable
	 * @param topic
	 *            the push topic
	 * @param enable
	 *            will be true when notifications with this topic will enable, false when disabling
	 */
	void onSwitchPushNotification(CompoundButton view, String topic, boolean enable);
}
