package nl.bririlio.android.nusport.activities;

import android.app.Activity;
import android.content.Intent;

/**
 * Plays a YouTube video by its id in the embed video web view, through YouTube's embed player.
 */
public class YouTubeActivity extends EmbedVideoActivity {

    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";

    private static final String YOUTUBE_EMBED_CODE =
            "<iframe width=\"560\" height=\"315\" src=\"https://www.youtube.com/embed/%s?autoplay=1\" frameborder=\"0\" allowfullscreen></iframe>";

    public static void startInstance(Activity activity, String videoId) {
        Intent intent = new Intent(activity, YouTubeActivity.class);
        intent.putExtra(ARG_VIDEO_ID, videoId);
        activity.startActivity(intent);
    }

    @Override
    protected String getEmbedCode() {
        return String.format(YOUTUBE_EMBED_CODE, getIntent().getStringExtra(ARG_VIDEO_ID));
    }
}
