/*
 * Robolectric tests hand NUSportFirebaseMessagingService a RemoteMessage carrying "message" and
 * "topics" data, then read back what the shadowed NotificationManager has recorded. receive builds
 * a fresh service for each message and returns every notification posted so far. manager gives the
 * same system NotificationManager the service posts to, so a test can change a channel before the
 * message arrives. The tests check the text, the channel and the content intent, that a channel
 * set to no importance is passed over, and that an empty message posts nothing.
 */
package nl.bririlio.android.nusport.features.push.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import nl.bririlio.android.nusport.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message becomes a notification that opens the main screen, on the first of its topics'
 * channels that the user has not turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class NUSportFirebaseMessagingServiceTest {

    private List<Notification> receive(String message, String topics) {
        // A new service is built and created for each call, so its onCreate has run before the
        // message is delivered.
        NUSportFirebaseMessagingService service =
                Robolectric.buildService(NUSportFirebaseMessagingService.class).create().get();
        // "topics" is a JSON array in a string, for example "[\"darts\",\"tennis\"]", and its
        // order decides which channel is tried first.
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("message", message).addData("topics", topics).build());
        // The shadow returns every notification recorded since the test began, not only this
        // message's, so the size checks count all posts of the test.
        return shadowOf(manager()).getAllNotifications();
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageIsShownAndOpensTheMainScreenWithIt() {
        List<Notification> posted = receive("Doelpunt in Rotterdam", "[\"soccer\"]");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Doelpunt in Rotterdam",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("soccer", notification.getChannelId());
        // The PendingIntent's shadow gives back the Intent it was built with, so its target and
        // extras can be read without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Doelpunt in Rotterdam", opened.getStringExtra(MainActivity.ARG_NOTIFICATION_MESSAGE));
    }

    @Test
    public void channelTurnedOffGivesWayToTheNextTopic() {
        NotificationChannel darts = manager().getNotificationChannel("darts");
        // IMPORTANCE_NONE is how a channel the user switched off looks, and writing the channel
        // back makes the manager report it that way.
        darts.setImportance(NotificationManager.IMPORTANCE_NONE);
        manager().createNotificationChannel(darts);

        List<Notification> posted = receive("Finale begonnen", "[\"darts\",\"tennis\"]");

        // With darts off, tennis, the next topic in the array, carries the notification.
        assertEquals("tennis", posted.get(0).getChannelId());
    }

    @Test
    public void messageWithoutTextShowsNothing() {
        // An empty text yields no notification at all, not a blank one.
        assertEquals(0, receive("", "[\"soccer\"]").size());
    }
}
