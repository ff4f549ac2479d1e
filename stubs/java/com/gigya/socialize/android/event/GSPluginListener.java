package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

/**
 * Stand-in for the Gigya plugin listener: a plugin (screen-set) loaded, raised an event or failed.
 * The fragment is null for a plugin shown as a dialog.
 */
public interface GSPluginListener {

    void onLoad(GSPluginFragment pluginFragment, GSObject response);

    void onEvent(GSPluginFragment pluginFragment, GSObject event);

    void onError(GSPluginFragment pluginFragment, GSObject error);

    String getCustomTemplate();
}
