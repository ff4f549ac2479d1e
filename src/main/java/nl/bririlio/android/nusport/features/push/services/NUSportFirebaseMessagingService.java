/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a local notification.
 * The "message" entry, plus the "topics" entry when notification channels are enabled, is handed
 * to a new PushNotificationManager together with the application context.
 */
package nl.bririlio.android.nusport.features.push.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import nl.bririlio.android.nusport.features.push.PushNotificationManager;
import nl.bririlio.android.nusport.features.push.model.ChannelInfo;

/**
 * Firebase service to handle any push message from the Firebase Cloud Messaging service
 */

public class NUSportFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        if (remoteMessage == null)
            return;

        Map<String, String> data = remoteMessage.getData();

        if (data == null)
            return;

        String message = data.get("message");
        // When channels are unavailable, topics becomes an empty string and the payload's topics
        // value is ignored.
        String topics = ChannelInfo.isNotificationChannelsAvailableEnable() ? data.get("topics") : "";

        new PushNotificationManager().sendNotification(getApplicationContext(), message, topics);
    }
}
