/*
 * Implements the shared navigation interface for this app by turning each request into the start
 * of a specific screen: video playback, web pages, the football scoreboard and match timeline,
 * article lists and sub-timelines. Each method hands its arguments to a static starter on the
 * target activity or to NUUtil. No state is kept beyond one constant passed to the JW player.
 */
package nl.bririlio.android.nusport.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;
import nl.bririlio.android.nusport.activities.EmbedVideoActivity;
import nl.bririlio.android.livetimeline.video.jw.SimpleJwPlayerActivity;
import nl.bririlio.android.nusport.activities.SubTimelineActivity;
import nl.bririlio.android.nusport.activities.VideoActivity;
import nl.bririlio.android.nusport.activities.YouTubeActivity;
import nl.bririlio.android.nusport.features.articlelist.activities.ArticleListActivity;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;
import nl.bririlio.android.nusport.utils.NUUtil;
import nl.bririlio.android.old.scoreboard.football.activities.NUFootballScoreboardActivity;
import nl.bririlio.android.old.scoreboard.football.activities.NUFootballTimelineActivity;

public class IntentManager implements IntentManagerInterface {

	/**
	 * Passed to SimpleJwPlayerActivity.start as the third argument, after the video URL and before
	 * the video's media id.
	 */
	private static final String NU_SPORT_FREEWHEEL_CSID = "sanomanl_nusport_android_app";

	@Override
	public boolean startVideoUrl(final Context context, final String videoUrl) {
		boolean videoFound = false;

		if(context != null && !TextUtils.isEmpty(videoUrl)) {
			VideoActivity.startInstance(context, videoUrl);
			videoFound = true;
		}

		return videoFound;
	}

	@Override
	public void startVideoJW(final Activity activity, final Video video) {
		// Does nothing, and reports nothing, when the activity, the video or its URL is missing.
		if(activity != null && video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
			SimpleJwPlayerActivity.start(activity, video.getVideoUrl(), NU_SPORT_FREEWHEEL_CSID, video.getMediaId());
		}
	}

	@Override
	public void startVideoYouTube(final Activity activity, final String videoId) {
		// Unlike the other video starters, the activity and id are forwarded without any null or
		// empty check.
		YouTubeActivity.startInstance(activity, videoId);
	}

	@Override
	public void startVideoEmbed(final Activity activity, final String embedCode) {
		// Only the activity is checked; embedCode is forwarded as given, even when empty.
		if(activity != null) {
			EmbedVideoActivity.startInstance(activity, embedCode);
		}
	}

	@Override
	public void openPlayStore(Context context, String url) {
		NUUtil.openPlayStore(context, url);
	}

	@Override
	public void openUrlExternal(Context context, String url) {
		NUUtil.openUrlExternal(context, url);
	}

	@Override
	public void openUrlInternal(Activity activity, String url, String title) {
		NUUtil.openUrlInternal(activity, url, title);
	}

	@Override
	public void openScoreboard(Context context) {
		// An explicit intent for the scoreboard screen, started with exactly the context the
		// caller supplied and no extras.
		Intent intent = new Intent(context, NUFootballScoreboardActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void openFootballMatchView(Context context, int matchId) {
		NUFootballTimelineActivity.startActivity(context, matchId);
	}

	public void openArticleList(Context context, String id, LayoutType layoutType, String fullUrl) {
		ArticleListActivity.startInstance(context, id, layoutType, fullUrl);
	}

	@Override
	public void openTimeline(Context context, String id, String timelineName, String articleUrl) {
		SubTimelineActivity.startInstance(context, id, timelineName, articleUrl);
	}
}
