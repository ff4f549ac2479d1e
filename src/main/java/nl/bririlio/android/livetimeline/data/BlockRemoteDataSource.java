/*
 * Bridges a BlockConnection to the inherited BlockStream. Start, stop and destroy go to the
 * connection given at construction, and start passes this object as the listener, so the
 * connection's parsed events come back through the callbacks here. Added, changed and moved events
 * are logged to the crash log and then applied to the current BlockStream.
 */
package nl.bririlio.android.livetimeline.data;

import com.google.firebase.database.DatabaseError;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Datasource for blocks from a remote {@link BlockConnection}.
 */
public class BlockRemoteDataSource extends BlockDataSource implements BlockStream.OnBlockStreamChangedListener, BlockConnectionListener {

    @Inject
    CrashLogManagerInterface crashLogManager;

    // Connection
    final private BlockConnection remoteConnection;


    public BlockRemoteDataSource (BlockConnection remoteConnection) {
        // Injection happens first, so crashLogManager is available before any connection event;
        // the null checks below still skip logging if it was left null.
        InjectHelper.getTimelineInjectComponent().inject(BlockRemoteDataSource.this);

        this.remoteConnection = remoteConnection;
    }

    /**
     * A null connection makes start, stop and destroy no-ops.
     */
    public void startDataSource() {
        BlockConnection blockConnection = getRemoteConnection();
        if(blockConnection != null) {
            blockConnection.startConnection(BlockRemoteDataSource.this);
        }
    }

    public void stopDataSource() {
        BlockConnection blockConnection = getRemoteConnection();
        if(blockConnection != null) {
            blockConnection.stopConnection();
        }
    }

    public void destroyDataSource() {
        BlockConnection blockConnection = getRemoteConnection();
        if(blockConnection != null) {
            blockConnection.destroyConnection();
        }
    }

    public BlockConnection getRemoteConnection() {
        return remoteConnection;
    }


    public void onChildAdded(Block block, String previousChildKey) {
        if( crashLogManager != null) {
            // A null block is logged as "-" and is still handed to the stream.
            String blockKey = ( block != null) ? block.getKey() : "-" ;
            crashLogManager.logMessage("onChildAdded " + blockKey + " prevKey: " + previousChildKey);
        }

        // With no BlockStream attached, the event is dropped rather than queued, so blocks that
        // arrive before a stream is set are lost.
        BlockStream blockStream = getBlockStream();
        if(blockStream != null) {
            blockStream.addBlock(block, previousChildKey);
        }
    }

    public void onChildChanged(Block block, String previousChildKey) {
        if( crashLogManager != null) {
            String blockKey = ( block != null) ? block.getKey() : "-" ;
            crashLogManager.logMessage("onChildChanged " + blockKey + " prevKey: " + previousChildKey);
        }

        BlockStream blockStream = getBlockStream();
        if(blockStream != null) {
            blockStream.changedBlock(block, previousChildKey);
        }
    }

    /**
     * Removal is applied without a crash log message, unlike the other events.
     */
    public void onChildRemoved(Block block) {
        BlockStream blockStream = getBlockStream();
        if(blockStream != null) {
            blockStream.removedBlock(block);
        }
    }

    public void onChildMoved(Block block, String previousChildKey) {
        if( crashLogManager != null) {
            String blockKey = ( block != null) ? block.getKey() : "-" ;
            crashLogManager.logMessage("onChildMoved " + blockKey + " prevKey: " + previousChildKey);
        }

        BlockStream blockStream = getBlockStream();
        if(blockStream != null) {
            blockStream.movedBlock(block, previousChildKey);
        }
    }

    /**
     * Cancellation is only logged, as message and details; the BlockStream is not told.
     */
    public void onCancelled(DatabaseError databaseError) {
        if( crashLogManager != null) {
            if (databaseError != null) {
                crashLogManager.logMessage("onCancelled message: " + databaseError.getMessage());
                crashLogManager.logMessage("onCancelled details: " + databaseError.getDetails());
            } else {
                crashLogManager.logMessage("onCancelled without error");
            }
        }
    }

}
