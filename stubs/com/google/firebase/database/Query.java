// Stand-in for Firebase Realtime Database (com.google.firebase.database), because the real SDK is not
// available here. A listener gets one snapshot of the local JSON file, read when the listener is added
// and delivered later on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

public class Query {
    final List<String> path;
    boolean synced;

    Query(List<String> path) {
        this.path = path;
    }

    public void keepSynced(boolean keepSynced) {
        synced = keepSynced;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    private void deliver(final ValueEventListener listener) {
        final DatabaseReference ref = new DatabaseReference(path);
        Object node = null;
        DatabaseError error = null;
        try {
            node = DataSnapshot.walk(FirebaseDatabase.readTree(), path);
        } catch (IOException | JSONException e) {
            int code = e instanceof IOException ? DatabaseError.UNAVAILABLE : DatabaseError.UNKNOWN_ERROR;
            error = new DatabaseError(code, "Cannot read database file " + FirebaseDatabase.file().getAbsolutePath()
                    + ": " + e, e.toString());
        }
        final Object finalNode = node;
        final DatabaseError finalError = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finalError != null) {
                    listener.onCancelled(finalError);
                } else {
                    listener.onDataChange(new DataSnapshot(ref, finalNode));
                }
            }
        });
    }
}
