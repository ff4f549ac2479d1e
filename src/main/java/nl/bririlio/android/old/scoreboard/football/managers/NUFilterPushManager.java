package nl.bririlio.android.old.scoreboard.football.managers;

public class NUFilterPushManager {

    /**
     * Reports the end of a topic toggle, with the topic's remote state and any error.
     */
    public interface OnToggleFinishedListener {
        /**
         * Toggle finished
         *
         * @param topic       Toggled topic
         * @param remoteState Remote state of the topic
         * @param throwable   Error of the toggle, if any
         */
        void onToggleFinished(String topic, String remoteState, Throwable throwable);
    }

}
