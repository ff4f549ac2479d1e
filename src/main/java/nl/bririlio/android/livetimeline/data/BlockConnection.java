/*
 * Block source lifecycle: start with a listener, stop, destroy; it also extends the listener
 * contract.
 */
package nl.bririlio.android.livetimeline.data;

import android.support.annotation.NonNull;

public interface BlockConnection extends BlockConnectionListener {

    void startConnection(@NonNull BlockConnectionListener blockConnectionListener);

    void stopConnection();

    void destroyConnection();
}
