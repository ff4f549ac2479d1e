/*
 * Plays one video full screen in a JW Player fragment. Callers launch it through start(), which
 * stores the video URL, csid and media id as Intent extras via putExtras. onCreate injects the URL
 * factory, builds a PlayerConfig from those extras through createConfigBuilder, and adds the
 * player fragment to fragmentContainer. onResume starts playback at most once per activity
 * instance, after enabling third-party cookies on the player's WebView children. It also switches
 * the requested orientation on phones, which onPause then undoes. Subclasses can change the
 * extras, the config or the fullscreen choice through the protected methods.
 */
package nl.bririlio.android.livetimeline.video.jw;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.JWPlayerSupportFragment;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import javax.inject.Inject;

import nl.bririlio.android.core.util.BaseUtil;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;

public class SimpleJwPlayerActivity extends AppCompatActivity {

    protected static final String KEY_VIDEO_URL = "KEY_VIDEO_URL";
    protected static final String KEY_CSID = "KEY_CSID";
    protected static final String KEY_MEDIA_ID = "KEY_MEDIA_ID";

    private JWPlayerSupportFragment fragment;
    /**
     * Becomes true only after play() has been issued, so a later onResume after a pause does not
     * restart playback; it is not saved in the instance state.
     */
    private boolean started = false;

    @Inject FreewheelUrlFactory freewheelUrlFactory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createConfigBuilder, which hands freewheelUrlFactory to JWUtil; building
        // the config first would pass a null factory.
        InjectHelper.getTimelineInjectComponent().inject(this);

        if (fullscreen()) {
            // Enter Fullscreen Mode by setting flag and hiding the actionbar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSupportActionBar(null);
        }

        setContentView(R.layout.jw_activity);

        final PlayerConfig config = createConfigBuilder(getVideoUrl()).build();
        fragment = JWPlayerSupportFragment.newInstance(config);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    // This hook is called whenever the activity becomes visible.
    @Override
    protected void onResume() {
        super.onResume();
        // On non-tablet devices at API 27 or higher the screen follows the sensor while visible;
        // onPause switches to SCREEN_ORIENTATION_BEHIND, so the activity underneath decides once
        // this one is paused.
        if (!BaseUtil.isTabletDevice(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (!started) {
            // Only start playback the first time the activity is resumed
            JWPlayerView player = fragment.getPlayer();
            // The fragment may not have created its player yet; in that case started stays false
            // and the next onResume tries again.
            if (player != null) {
                setCookies(player);
                player.play(true);
                started = true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!BaseUtil.isTabletDevice(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        }
    }

    /**
     * Only direct children of the player view are checked, not nested views, and the third-party
     * cookie setting exists from Lollipop on, so older devices skip it.
     */
    private void setCookies(JWPlayerView player) {
        int childCount = player.getChildCount();
        for (int i = 0; i < childCount; i ++) {
            View childView = player.getChildAt(i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && childView instanceof WebView) {
                CookieManager.getInstance().setAcceptThirdPartyCookies((WebView)childView, true);
            }
        }
    }

    public static void start(Activity activity, String videoUrl, String csId, String mediaId) {
        activity.startActivity(putExtras(new Intent(activity, SimpleJwPlayerActivity.class), videoUrl, csId, mediaId));
    }


    protected String getVideoUrl() {
        // Bundle.getString returns the default when the key is missing or mapped to null, so an
        // absent URL becomes an empty string; the csid and media id getters fall back the same
        // way.
        return getIntent().getExtras().getString(KEY_VIDEO_URL, "");
    }

    protected PlayerConfig.Builder createConfigBuilder(String url) {
        PlaylistItem item = new PlaylistItem(url);
        item.setMediaId(getMediaId());
        return JWUtil.createDefaultBuilder(getApplicationContext(), 0, item, getCSid(), freewheelUrlFactory);
    }

    protected String getCSid() {
        return getIntent().getExtras().getString(KEY_CSID, "sanomanl_nu_jw_android_phone_app");
    }

    protected String getMediaId() {
        return getIntent().getExtras().getString(KEY_MEDIA_ID, "no_asset_id");
    }

    /**
     * Returns the intent it was given so start() can pass it straight to startActivity; null
     * arguments are stored and later replaced by the getters' defaults.
     */
    protected static Intent putExtras(Intent intent, String videoUrl, String csId, String mediaId) {
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        intent.putExtra(KEY_CSID, csId);
        intent.putExtra(KEY_MEDIA_ID, mediaId);
        return intent;
    }

    /**
     * True here, so onCreate sets FLAG_FULLSCREEN and drops the action bar; a subclass returning
     * false keeps both.
     */
    protected boolean fullscreen() {
        return true;
    }
}
