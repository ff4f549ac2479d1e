/*
 * Contract for handlers that set up work in onAttach and undo it in onDetach.
 */
package nl.bririlio.android.nusport.views.handler;

public interface ViewActionHandler {
    void onAttach();

    void onDetach();

}
