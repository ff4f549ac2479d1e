package nl.bririlio.android.livetimeline.data;

import com.google.firebase.database.DatabaseError;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Child events of a block connection, already parsed into blocks. The previous child key names
 * the block the child comes after (null: first).
 */
public interface BlockConnectionListener {

    void onChildAdded(Block block, String previousChildKey);

    void onChildChanged(Block block, String previousChildKey);

    void onChildRemoved(Block block);

    void onChildMoved(Block block, String previousChildKey);

    void onCancelled(DatabaseError databaseError);
}
