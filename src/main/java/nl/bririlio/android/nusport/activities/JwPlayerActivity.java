package nl.bririlio.android.nusport.activities;

import nl.bririlio.android.livetimeline.video.jw.SimpleJwPlayerActivity;

/**
 * The app's JW Player screen is the timeline's full-screen player: JwPlayerActivity.start is
 * SimpleJwPlayerActivity.start, which opens that player with the video URL, the app's FreeWheel
 * site id and the media id.
 */
public class JwPlayerActivity extends SimpleJwPlayerActivity {
}
