/*
 * Callbacks through which an activity receives push registration results, and through which a
 * caller registers the tag type and tags that a pending toggle covers, together with a listener to
 * notify when the toggle ends.
 */
package nl.bririlio.android.old.scoreboard.football.push;

import java.util.Set;

import nl.bririlio.android.old.scoreboard.football.managers.NUFilterPushManager;

public interface SPNSInterface {
    void onSPNSReceivedSuccess();
    void onSPNSReceivedError(Throwable throwable);
    void setToggleFinishedListener(String tagType, Set<String> tags,
                                   NUFilterPushManager.OnToggleFinishedListener listener);
}
