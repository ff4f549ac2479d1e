package fi.fenravo.kit.sanomakit_gigya;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

/**
 * Receives the events of the Gigya plugins (screen-set dialogs, fragments and web views) shown
 * through {@link GigyaLoginManager}. The fragment is null for events coming from a
 * {@link GSWebView}.
 */
public interface SKGigyaPluginListener {

    void onLoad(GSPluginFragment pluginFragment, GSObject response);

    void onEvent(GSPluginFragment pluginFragment, GSObject event);

    void onError(GSPluginFragment pluginFragment, GSObject response);
}
