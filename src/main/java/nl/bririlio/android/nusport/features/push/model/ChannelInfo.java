/*
 * Describes one notification channel (title, description, ID, group and importance) and maps topic
 * names to these descriptions. The topic names double as channel IDs, and the channels list sets
 * the order in which PushNotificationManager registers them. getChannelID turns a channel string,
 * which may be a bracketed, quoted, comma-separated list, into one channel ID. It picks the first
 * listed channel that exists and is not turned off, and convertId builds the ChannelInfo for that
 * resolved ID.
 */
package nl.bririlio.android.nusport.features.push.model;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.bririlio.android.nusport.R;

public class ChannelInfo
{
	public final String title;
	public final String description;
	public final String channelID;
	public final String groupID;
	/**
	 * Channel importance: IMPORTANCE_HIGH when the ID contains the breaking-news topic,
	 * IMPORTANCE_DEFAULT otherwise, and 0 below API 26.
	 */
	public final int priority;
	public static final String GROUP_BREAKING = "BREAKING";
	public static final String GROUP_GENERAL = "GENERAL";

	public static final String PUSH_NOTIFICATION_TOPIC_BREAKING_NEWS = "breaking_nusport";
	public static final String PUSH_NOTIFICATION_TOPIC_FOOTBALL = "soccer";
	public static final String PUSH_NOTIFICATION_TOPIC_TENNIS = "tennis";
	public static final String PUSH_NOTIFICATION_TOPIC_CYCLING = "cycling";
	public static final String PUSH_NOTIFICATION_TOPIC_FORMULA_1 = "formula-1";
	public static final String PUSH_NOTIFICATION_TOPIC_DARTS = "darts";
	public static final String PUSH_NOTIFICATION_TOPIC_ICE_SKATING = "ice-skating";

	/**
	 * PushNotificationManager.getChannels walks this list to register one channel per entry.
	 */
	public static final ArrayList<String> channels = new ArrayList<>();

	static
	{
		channels.add(PUSH_NOTIFICATION_TOPIC_BREAKING_NEWS);
		channels.add(PUSH_NOTIFICATION_TOPIC_FOOTBALL);
		channels.add(PUSH_NOTIFICATION_TOPIC_TENNIS);
		channels.add(PUSH_NOTIFICATION_TOPIC_CYCLING);
		channels.add(PUSH_NOTIFICATION_TOPIC_FORMULA_1);
		channels.add(PUSH_NOTIFICATION_TOPIC_DARTS);
		channels.add(PUSH_NOTIFICATION_TOPIC_ICE_SKATING);
	}

	private ChannelInfo(String title, String description, String channelID, String groupID)
	{
		this.title = title;
		this.description = description;
		this.channelID = channelID;
		this.groupID = groupID;
		if (ChannelInfo.isNotificationChannelsAvailableEnable())
		{
			// Uses contains rather than equals, so any ID holding "breaking_nusport" as a
			// substring gets high importance.
			priority = channelID.contains(PUSH_NOTIFICATION_TOPIC_BREAKING_NEWS) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
		}
		else
		{
			priority = 0;
		}
	}

	private ChannelInfo(Context context, @StringRes int titleID, @StringRes int descriptionID, String channelID, String groupID)
	{
		// Both strings are resolved through the given context's resources.
		this(context.getString(titleID), context.getString(descriptionID), channelID, groupID);
	}

	/**
	 * The switch uses the resolved ID, and every case keeps that resolved ID. A null
	 * channelID resolves to "" and falls to the default case.
	 */
	public static ChannelInfo convertId(Context context, String channelID)
	{
		// The result of getChannelID is never null: a null input gives "", and otherwise the first
		// parsed entry or a matching channel is returned.
		String resolvedChannelID = getChannelID(context, channelID);
		switch (resolvedChannelID)
		{
			case PUSH_NOTIFICATION_TOPIC_BREAKING_NEWS:
				return new ChannelInfo(context,
						R.string.push_notifications_breaking,
						R.string.channel_description_breaking_news,
						resolvedChannelID,
						GROUP_BREAKING);
			case PUSH_NOTIFICATION_TOPIC_FOOTBALL:
				return new ChannelInfo(context,
						R.string.push_notifications_football,
						R.string.channel_description_football,
						resolvedChannelID,
						GROUP_GENERAL);
			case PUSH_NOTIFICATION_TOPIC_TENNIS:
				return new ChannelInfo(context,
						R.string.push_notifications_tennis,
						R.string.channel_description_tennis,
						resolvedChannelID,
						GROUP_GENERAL);
			case PUSH_NOTIFICATION_TOPIC_CYCLING:
				return new ChannelInfo(context,
						R.string.push_notifications_cycling,
						R.string.channel_description_cycling,
						resolvedChannelID,
						GROUP_GENERAL);
			case PUSH_NOTIFICATION_TOPIC_FORMULA_1:
				return new ChannelInfo(context,
						R.string.push_notifications_formula_1,
						R.string.channel_description_formlua_1,
						resolvedChannelID,
						GROUP_GENERAL);
			case PUSH_NOTIFICATION_TOPIC_DARTS:
				return new ChannelInfo(context,
						R.string.push_notifications_darts,
						R.string.channel_description_darts,
						resolvedChannelID,
						GROUP_GENERAL);
			case PUSH_NOTIFICATION_TOPIC_ICE_SKATING:
				return new ChannelInfo(context,
						R.string.push_notifications_ice_skating,
						R.string.channel_description_ice_skating,
						resolvedChannelID,
						GROUP_GENERAL);
			default:
				// Unknown IDs get an empty title and description and the general group.
				return new ChannelInfo("", "", resolvedChannelID, GROUP_GENERAL);
		}
	}

	/**
	 * Strips brackets and double quotes, then splits on commas. For example ["soccer","tennis"]
	 * gives soccer and tennis, and a plain "soccer" gives the single entry soccer. Spaces after
	 * commas stay part of the names, and a null value gives an empty list.
	 */
	private static List<String> deserializeChannel(String value)
	{
		List<String> listOfChannels = new ArrayList<>();
		if (value != null)
		{
			value = value.replace("[", "");
			value = value.replace("]", "");
			value = value.replace("\"", "");
			String[] subChannels = value.split(",");

			if (subChannels.length != 0)
			{
				listOfChannels.addAll(Arrays.asList(subChannels));
			}
			else
			{
				listOfChannels.add(value);
			}
		}
		return listOfChannels;
	}

	/**
	 * True from API 26 (Android O), where notification channels exist.
	 */
	public static boolean isNotificationChannelsAvailableEnable()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			return true;
		}
		return false;
	}

	@TargetApi(26)
	public static String getChannelID(Context context, String channelID)
	{
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A null channelID returns this empty string.
		String currentChannelID = "";
		if (channelID != null)
		{
			List<String> subChannels = deserializeChannel(channelID);
			// The first entry is the fallback when no listed channel exists or every listed
			// channel is turned off. It is also what is returned unchecked below API 26 or when
			// there is no NotificationManager.
			currentChannelID = subChannels.get(0);
			if (subChannels.size() != 0 && notificationManager != null && ChannelInfo.isNotificationChannelsAvailableEnable())
			{
				// Pick the first channel that exists and has not been disabled by the user
				for (String channel : subChannels)
				{
					if (notificationManager.getNotificationChannel(channel) != null
							&& notificationManager.getNotificationChannel(channel).getImportance() != NotificationManager.IMPORTANCE_NONE)
					{
						currentChannelID = channel;
						break;
					}
				}
			}
		}
		return currentChannelID;
	}
}
