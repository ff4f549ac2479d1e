/*
 * Plays the video whose URL travels in the launch intent: startInstance stores the URL under
 * ARG_VIDEO_URL, and onCreate reads it back, gives it to the VideoView with media controls and
 * starts playback.
 */
package nl.bririlio.android.nusport.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.VideoView;

import nl.bririlio.android.nusport.R;

/**
 * Plays a video from its URL full screen, with the standard media controls.
 */
public class VideoActivity extends BaseActivity {

    /**
     * Both startInstance and onCreate use this key, so the URL reaches the player.
     */
    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";

    public static void startInstance(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(ARG_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById, or the video view lookup returns null.
        setContentView(R.layout.activity_video);

        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(ARG_VIDEO_URL)));
        videoView.start();
    }
}
