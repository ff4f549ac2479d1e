/*
 * Navigation contract that sends the user to timelines, to URLs opened in-app or externally, to
 * the scoreboard, to a football match view and to the Play Store, and that starts video from a
 * plain URL, a JW video block, an embed or a YouTube id.
 */
package nl.bririlio.android.livetimeline.managers.interfaces;

import android.app.Activity;
import android.content.Context;

import nl.bririlio.android.livetimeline.models.blocks.components.Video;

public interface IntentManagerInterface {

    void openTimeline(Context context, String timelineId, String image, String title);

    void openUrlInternal(Activity activity, String url, String title);

    void openUrlExternal(Context context, String url);

    boolean startVideoUrl(Context context, String url);

    void startVideoJW(Activity activity, Video videoBlock);

    void startVideoEmbed(Activity activity, String embed);

    void startVideoYouTube(Activity activity, String videoId);

    void openFootballMatchView(Context context, int matchId);

    void openScoreboard(Context context);

    void openPlayStore(Context context, String packageName);

}
