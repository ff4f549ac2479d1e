package com.gigya.socialize.android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;

/**
 * Stand-in for the Gigya plugin (screen-set) fragment: a plain text naming the plugin and its
 * screen-set. It reports itself loaded when its view is made; a tap signs in with the stand-in
 * account (see {@link GSAPI}), which the plugin listener hears as a "login" event.
 */
public class GSPluginFragment extends Fragment {

    private String plugin;
    private GSObject params;
    private GSPluginListener pluginListener;

    public static GSPluginFragment newInstance(String plugin, GSObject params) {
        GSPluginFragment fragment = new GSPluginFragment();
        fragment.plugin = plugin;
        fragment.params = params;
        return fragment;
    }

    public void setPluginListener(GSPluginListener pluginListener) {
        this.pluginListener = pluginListener;
    }

    /**
     * The fragment is never dismissed here, so the listener is never called.
     */
    public void setOnDismissListener(GSDialogListener dismissListener) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        String screenSet = params != null ? params.getString("screenSet", "") : "";
        boolean signedIn = GSAPI.getInstance().getSession() != null;
        text.setText(plugin + "\n" + screenSet + "\n" + (signedIn ? "Signed in" : "Tap to sign in"));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GSAPI.getInstance().login(GSPluginFragment.this, pluginListener);
            }
        });
        return text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pluginListener != null) {
            pluginListener.onLoad(this, new GSObject());
        }
    }
}
