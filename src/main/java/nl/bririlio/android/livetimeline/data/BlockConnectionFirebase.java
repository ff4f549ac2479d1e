/*
 * Turns a Firebase Realtime Database location into Block events for one listener. startConnection
 * picks the shard's database, builds the query once through updateData, registers this object on
 * it, and then counts itself online. Each DataSnapshot callback is parsed and forwarded.
 * stopConnection schedules a delayed decrement of the shard's shared counter, and
 * database.goOnline or goOffline is called only when the count crosses zero.
 */
package nl.bririlio.android.livetimeline.data;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Logger;
import com.google.firebase.database.Query;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;

import timber.log.Timber;

/**
 * Listens to a Firebase Realtime Database location. It parses each child snapshot into a Block and
 * forwards it to a weakly held listener. Online state is shared through a static counter per shard
 * across all instances.
 */
public class BlockConnectionFirebase extends BlockConnectionURL implements ChildEventListener {

    // iedere start telt er 1 bij de ctr van zijn shard op
    // iedere stopConnection trekt er (vertraagd) 1 van af
    // als ctr <= 0 dan goOffline
    private static final Map<String, Integer> connectionCtrs = new HashMap<>();
    /**
     * Guards connectionCtrs. It is static because the counters are shared by every connection.
     */
    private static final Object sync = new Object();
    /**
     * Static, so debug logging is set at most once per process, by the first connection that
     * creates a database in a debug build, whatever its shard.
     */
    private static boolean LogLevel = false;

    /**
     * Held weakly so this connection does not keep the listener alive; once the listener is
     * collected, events are still parsed but then dropped.
     */
    private WeakReference<BlockConnectionListener> listener;
    private FirebaseDatabase database;
    private Query query;
    /**
     * Zero or less means no limit; see DEFAULT_LIMIT_EVERYTHING and updateData.
     */
    private int itemLimit = 0;
    /**
     * Null selects the default FirebaseApp; otherwise it names the FirebaseApp to use. It is also
     * the key in connectionCtrs, and a null shard gets its own counter because HashMap accepts a
     * null key.
     */
    final private String shard;
    final private BlockParser blockParser;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * this object; that thread must have a Looper, and the delayed goOffline work runs there.
     */
    final private Handler handler;


    public static final int DEFAULT_LIMIT_EVERYTHING = 0;

    public BlockConnectionFirebase(String url, String shard, int itemLimit, BlockTypeManager blockTypeManager) {
        super(url, blockTypeManager);
        this.shard = shard;
        this.itemLimit = itemLimit;
        this.blockParser = new BlockParser(blockTypeManager);
        this.handler = new Handler();
    }

    /**
     * Each call replaces the listener. Both branches call updateData before goOnline; updateData
     * builds the query only while it is null, so a restart after stopConnection reuses the
     * existing query without adding a second child listener.
     */
    public void startConnection(@NonNull BlockConnectionListener blockConnectionListener) {
        this.listener = new WeakReference<>(blockConnectionListener);
        if(database == null) {
            Timber.d( "startConnection, new database connection");

            if(this.shard == null) {
                this.database = FirebaseDatabase.getInstance();
            } else {
                this.database = FirebaseDatabase.getInstance(FirebaseApp.getInstance(this.shard));
            }
            if(InjectHelper.getTimelineInjectComponent().provideBuildConfig().isDebug() && !LogLevel) {
                this.database.setLogLevel(Logger.Level.DEBUG);
                LogLevel = true;
            }

            updateData();
            goOnline();
        } else {
            Timber.d( "startConnection, old database connection");

            updateData();
            goOnline();
        }
    }

    /**
     * Does nothing before the first start or after destroyConnection, because database is null
     * then; otherwise the counter drops 300 ms later.
     */
    public void stopConnection() {
        Timber.d( "stopDataSource");

        if(database != null) {
            goOffline();
        }
    }

    private void goOnline() {
        synchronized (sync) {
            int connectionCtr = connectionCtrs.containsKey(shard) ? connectionCtrs.get(shard) : 0;
            Timber.d("goOnline %d", connectionCtr);
            // Only a start that finds no active connections on its shard calls database.goOnline.
            // Before this start is counted, a negative count is clamped to 0.
            if (connectionCtr <= 0) {
                Timber.d("goOnline and connect %d", connectionCtr);
                database.goOnline();
                connectionCtr = 0;
            }
            connectionCtr++;
            connectionCtrs.put(shard, connectionCtr);
            Timber.d("goOnline afterwards %d", connectionCtr);
        }
    }

    /**
     * The 300 ms delay lets a quick restart keep the shard online. With one connection, the
     * counter is 1 and stop posts the decrement. A start within 300 ms sees 1, skips
     * database.goOnline and raises the counter to 2. The decrement then brings it back to 1, so
     * goOffline is never called. Only the posting happens inside the lock; the Runnable runs later
     * on the handler's thread.
     */
    private void goOffline() {

        synchronized (sync) {
            Timber.d("goOffline %d", connectionCtrs.get(shard));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int connectionCtr = connectionCtrs.containsKey(shard) ? connectionCtrs.get(shard) : 0;
                    Timber.d("goOffline postDelayed %d", connectionCtr);
                    connectionCtr--;
                    if (connectionCtr <= 0) {
                        Timber.d("goOffline and disconnect %d", connectionCtr);
                        // destroyConnection may have cleared database during the delay; the
                        // counter is still lowered and stored.
                        if (database != null) {
                            database.goOffline();
                        }
                        connectionCtr = 0;
                    }
                    connectionCtrs.put(shard, connectionCtr);
                    Timber.d("goOffline afterwards %d", connectionCtr);
                }
            }, 300);
        }
    }

    /**
     * These Block-typed overloads do nothing here; Firebase calls the DataSnapshot overloads
     * below, which pass parsed blocks to the stored listener.
     */
    public void onChildAdded(Block block, String previousChildKey) {}

    public void onChildChanged(Block block, String previousChildKey) {}

    public void onChildRemoved(Block block) {}

    public void onChildMoved(Block block, String previousChildKey) {}

    /**
     * Drops the child listener and both references, so the next startConnection builds a new
     * database instance and query. The shard's shared counter is left unchanged.
     */
    public void destroyConnection() {
        Timber.d( "destroyDataSource");

        if (this.query != null) {
            this.query.removeEventListener((ChildEventListener) this);
        }

        this.database = null;
        this.query = null;
    }

    private void updateData() {
        Timber.d( "updateData %s", getUrl());

        // No query is built without a database or URL, and an existing query is kept, so the child
        // listener is registered at most once per query.
        if(database != null && getUrl() != null && query == null) {
            // With itemLimit 20 the query yields the first 20 children in priority order; with 0
            // it yields all of them.
            if (this.itemLimit > 0) {
                this.query = database.getReferenceFromUrl(getUrl()).orderByPriority().limitToFirst(this.itemLimit);
            } else {
                query = database.getReferenceFromUrl(getUrl()).orderByPriority();
            }

            query.addChildEventListener(this);
        }
    }

    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
        Timber.d( "onChildAdded: %s previousChildKey %s", dataSnapshot.toString(), previousChildKey);
        Block block = parseDataSnapshot(dataSnapshot);
        if(listener!=null && listener.get()!=null) {
            listener.get().onChildAdded(block, previousChildKey);
        }
    }

    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
        Timber.d( "onChildChanged: %s previousChildKey %s", dataSnapshot.toString(), previousChildKey);
        Block block = parseDataSnapshot(dataSnapshot);
        if(listener!=null && listener.get()!=null) {
            listener.get().onChildChanged(block, previousChildKey);
        }
    }

    public void onChildRemoved(DataSnapshot dataSnapshot) {
        Timber.d( "onChildRemoved: %s", dataSnapshot.toString());
        Block block = parseDataSnapshot(dataSnapshot);
        if(listener!=null && listener.get()!=null) {
            listener.get().onChildRemoved(block);
        }
    }

    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
        Timber.d( "onChildMoved: %s previousChildKey %s", dataSnapshot.toString(), previousChildKey);
        Block block = parseDataSnapshot(dataSnapshot);
        if(listener!=null && listener.get()!=null) {
            listener.get().onChildMoved(block, previousChildKey);
        }
    }

    public void onCancelled(DatabaseError databaseError) {
        Timber.d( "onCancelled: %s", databaseError.getMessage());
        if(listener!=null && listener.get()!=null) {
            listener.get().onCancelled(databaseError);
        }
    }

    /**
     * Only a HashMap value goes through blockParser, always with priority 0. Any other value, such
     * as a string, a number or null, becomes a bare Block that holds only the key and the corrupt
     * block type.
     */
    private Block parseDataSnapshot(DataSnapshot dataSnapshot) {
        String key = dataSnapshot.getKey();
        Object value = dataSnapshot.getValue();
        if (value instanceof HashMap) {
            HashMap<String, Object> prop = (HashMap<String, Object>) value;
            return blockParser.parseBlock(key, 0, prop);
        } else {
            Block block = new Block();
            block.setKey(key);
            block.setBlockType(getBlockTypeManager().getBlockTypeCorrupt());
            return block;
        }
    }
}
