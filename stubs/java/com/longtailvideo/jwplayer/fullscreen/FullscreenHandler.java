package com.longtailvideo.jwplayer.fullscreen;

import android.view.ViewGroup;

/**
 * Stand-in for the JW Player fullscreen handler: what the player asks of its host when it enters
 * or leaves fullscreen.
 */
public interface FullscreenHandler {

    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void setUseFullscreenLayoutFlags(boolean useFlags);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);

    void onResume();

    void onPause();

    void onDestroy();
}
