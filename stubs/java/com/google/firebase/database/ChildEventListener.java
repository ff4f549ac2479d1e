package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database child listener: receives the children of a
 * {@link Query} as they are added, changed, removed or moved. Events arrive on the main looper.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
