package com.longtailvideo.jwplayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;

/**
 * Stand-in for the JW Player support fragment: it shows a {@link JWPlayerView} for the
 * configuration it was made with.
 */
public class JWPlayerSupportFragment extends Fragment {

    private PlayerConfig config;
    private JWPlayerView player;

    public static JWPlayerSupportFragment newInstance(PlayerConfig config) {
        JWPlayerSupportFragment fragment = new JWPlayerSupportFragment();
        fragment.config = config;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new JWPlayerView(inflater.getContext(), config);
        return player;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player = null;
    }

    /**
     * The player view; null until the fragment's view is made.
     */
    public JWPlayerView getPlayer() {
        return player;
    }
}
