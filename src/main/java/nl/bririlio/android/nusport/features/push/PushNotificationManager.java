/*
 * Keeps the user's topic subscriptions in the "nusport-settings" preferences, builds the list of
 * main sport topics with their enabled flags, posts notifications and registers notification
 * channels. subscribeTopic and unsubscribeTopic read the stored topic set, change it and save it,
 * and only then call FirebaseMessaging, so the stored set and the Firebase subscription change
 * together. Neither makes a call when the set would not change. sendNotification resolves its
 * channel through ChannelInfo.getChannelID and numbers each notification with a counter kept in
 * the same preferences. registerChannels creates the two channel groups first, then one channel
 * for each entry of ChannelInfo.channels.
 */
package nl.bririlio.android.nusport.features.push;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.features.push.model.ChannelInfo;

import timber.log.Timber;

public class PushNotificationManager
{
	/**
	 * Preference key for the subscribed topic set, which saveTopics writes as a string set.
	 */
	private static final String PREF_PUSH_NOTIFICATION_TOPICS = "PREF_PUSH_NOTIFICATION_TOPICS";
	/**
	 * Preference key for the last notification ID used; nextNotificationId and the request code in
	 * sendNotification both read it.
	 */
	private static final String PREF_PUSH_NOTIFICATION_ID = "PREF_PUSH_NOTIFICATION_ID";

	/**
	 * Main topics shown to the user, in display order, each with a label string, an icon and a
	 * topic name from ChannelInfo; their enabled state is recomputed by getMainPushTopics.
	 */
	private static ArrayList<PushTopicState> mainPushTopicStates;

	static
	{
		mainPushTopicStates = new ArrayList<>();
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_breaking,
				R.drawable.ic_push_breaking,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_BREAKING_NEWS,
				false));
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_football,
				R.drawable.ic_push_football,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_FOOTBALL,
				false));
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_formula_1,
				R.drawable.ic_push_formula_1,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_FORMULA_1,
				false));
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_cycling,
				R.drawable.ic_push_cycling,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_CYCLING,
				false));
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_tennis,
				R.drawable.ic_push_tennis,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_TENNIS,
				false));
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_ice_skating,
				R.drawable.ic_push_ice_skating,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_ICE_SKATING,
				false));
		mainPushTopicStates.add(new PushTopicState(
				R.string.push_notifications_darts,
				R.drawable.ic_push_darts,
				ChannelInfo.PUSH_NOTIFICATION_TOPIC_DARTS,
				false));
	}

	/**
	 * A topic already stored is ignored, so repeated calls neither save again nor resubscribe with
	 * Firebase.
	 */
	public void subscribeTopic(@NonNull String topic, @NonNull Context context)
	{
		ArrayList<String> topics = getSubscribedTopics(context);
		if (!topics.contains(topic))
		{
			topics.add(topic);
			saveTopics(topics, context);
			FirebaseMessaging.getInstance().subscribeToTopic(topic);
		}
	}

	public void unsubscribeTopic(@NonNull String topic, @NonNull Context context)
	{
		ArrayList<String> topics = getSubscribedTopics(context);
		if (topics.contains(topic))
		{
			topics.remove(topic);
			saveTopics(topics, context);
			FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
		}
	}

	public ArrayList<String> getSubscribedTopics(@NonNull Context context)
	{
		ArrayList<String> topics = new ArrayList<>();
		// Builds a new list on each call, so callers may change it and hand it to saveTopics; its
		// order is whatever the stored set yields.
		SharedPreferences prefs = context.getSharedPreferences("nusport-settings", Context.MODE_PRIVATE);
		if (prefs.contains(PREF_PUSH_NOTIFICATION_TOPICS))
		{
			// The contains check keeps the null default from reaching addAll, so an absent key
			// gives an empty list.
			Set<String> preferenceTopics = prefs.getStringSet(PREF_PUSH_NOTIFICATION_TOPICS, null);
			topics.addAll(preferenceTopics);
		}
		return topics;
	}

	public ArrayList<PushTopicState> getMainPushTopics(@NonNull Context context)
	{
		ArrayList<String> subscribedTopics = getSubscribedTopics(context);
		// Only the list is copied: its elements are the same objects held in mainPushTopicStates,
		// so setEnabled below updates those shared objects in place.
		ArrayList<PushTopicState> topics = new ArrayList<>(mainPushTopicStates);
		for (PushTopicState state : topics)
		{
			state.setEnabled(subscribedTopics.contains(state.getTopic()));
		}
		return topics;
	}

	public PushTopicState findPushTopicState(String topic, ArrayList<PushTopicState> topics)
	{
		// An empty topic or a null list returns null, as does a topic with no match; matching
		// ignores case, so "Soccer" finds the "soccer" state.
		if (TextUtils.isEmpty(topic) || topics == null)
		{
			return null;
		}
		PushTopicState topicState = null;
		for (final PushTopicState ts : topics)
		{
			if (topic.equalsIgnoreCase(ts.getTopic()))
			{
				topicState = ts;
				break;
			}
		}
		return topicState;
	}

	/**
	 * Reads the last stored ID, stores it plus one and returns it, so the first call on a fresh
	 * install returns 1 and later calls return 2, 3 and so on; apply writes to disk later but
	 * updates the in-memory preferences at once.
	 */
	private int nextNotificationId(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("nusport-settings", Context.MODE_PRIVATE);
		int lastId = prefs.getInt(PREF_PUSH_NOTIFICATION_ID, 0);
		int nextId = lastId + 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PREF_PUSH_NOTIFICATION_ID, nextId);
		editor.apply();
		return nextId;
	}

	private void saveTopics(@NonNull ArrayList<String> topics, @NonNull Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("nusport-settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// putStringSet takes a Set, and any duplicates in the list collapse here.
		final Set<String> topicsSet = new HashSet<>();
		topicsSet.addAll(topics);
		editor.putStringSet(PREF_PUSH_NOTIFICATION_TOPICS, topicsSet);
		editor.apply();
	}

	public void sendNotification(Context context, String messageBody, @NonNull String channelID)
	{
		// With no context or an empty message, nothing is posted.
		if (context == null || TextUtils.isEmpty(messageBody))
		{
			return;
		}
		final Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TOP brings an existing MainActivity forward by closing activities above it; the
		// message travels in the ARG_NOTIFICATION_MESSAGE extra.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("ARG_NOTIFICATION_MESSAGE", messageBody);
		// The request code matches the notification ID about to be used, so FLAG_CANCEL_CURRENT
		// does not cancel the pending intent of an earlier notification that is still shown.
		final int requestCode = context.getSharedPreferences("nusport-settings", Context.MODE_PRIVATE)
				.getInt(PREF_PUSH_NOTIFICATION_ID, 0) + 1;
		final PendingIntent pendingIntent = PendingIntent.getActivity(
				context,
				requestCode,
				intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		final Resources resources = context.getResources();
		final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// channelID may be a bracketed list of channels, from which getChannelID picks the first
		// one that exists and is turned on. Below API 26 the channel is ignored, and the priority,
		// sound, lights and defaults set here apply instead.
		final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, ChannelInfo.getChannelID(context, channelID))
				.setSmallIcon(R.drawable.ic_push_notification_logo_small)
				.setContentTitle(resources.getString(R.string.app_name))
				.setContentText(messageBody)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent)
				.setLights(Color.RED, 1000, 1000)
				.setColor(resources.getColor(R.color.nusport_red))
				.setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setDefaults(NotificationCompat.DEFAULT_ALL)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (notificationManager != null)
		{
			// Each notification gets a new ID, so earlier notifications stay shown instead of
			// being replaced.
			notificationManager.notify(nextNotificationId(context), notificationBuilder.build());
		}
		else
		{
			Timber.e("NotificationManager is null");
		}
	}

	@TargetApi(26)
	public static void registerChannels(Context context)
	{
		// Does nothing below API 26, where notification channels do not exist.
		if (ChannelInfo.isNotificationChannelsAvailableEnable())
		{
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null)
			{
				List<NotificationChannelGroup> notificationChannelGroupList = new ArrayList<>();
				notificationChannelGroupList.add(new NotificationChannelGroup(
						ChannelInfo.GROUP_BREAKING,
						context.getString(R.string.channel_group_breaking_title)));
				notificationChannelGroupList.add(new NotificationChannelGroup(
						ChannelInfo.GROUP_GENERAL,
						context.getString(R.string.channel_group_general_title)));

				// Groups are created before the channels because getChannels gives each channel
				// one of these group IDs.
				notificationManager.createNotificationChannelGroups(notificationChannelGroupList);

				List<NotificationChannel> channelList = getChannels(context);
				notificationManager.createNotificationChannels(channelList);
			}
		}
	}

	/**
	 * An empty description or group leaves that channel setting unset; the default case of
	 * convertId has an empty description.
	 */
	@TargetApi(26)
	private static NotificationChannel createChannel(@NonNull ChannelInfo notificationChannelID)
	{
		NotificationChannel channel = new NotificationChannel(notificationChannelID.channelID, notificationChannelID.title, notificationChannelID.priority);
		if (!TextUtils.isEmpty(notificationChannelID.description))
		{
			channel.setDescription(notificationChannelID.description);
		}
		if (!TextUtils.isEmpty(notificationChannelID.groupID))
		{
			channel.setGroup(notificationChannelID.groupID);
		}
		return channel;
	}

	@TargetApi(26)
	private static List<NotificationChannel> getChannels(Context context)
	{
		List<NotificationChannel> res = new ArrayList<>();
		// Each name goes through convertId and so through getChannelID. For "soccer" before it is
		// registered, getNotificationChannel returns null, so the first listed name, "soccer", is
		// kept as the ID.
		for (String channel : ChannelInfo.channels)
		{
			res.add(createChannel(ChannelInfo.convertId(context, channel)));
		}
		return res;
	}
}
