/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: reads its node from the JSON file
 * named by the system property "firebase.database" (see FirebaseDatabase).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Every read goes to the file, so there is no local copy to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Reads the file now and calls the listener on the main thread: onDataChange with the node
     * (no children where it is absent), or onCancelled when the file is not named or can't be read.
     * A listener removed before then is not called.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        DataSnapshot read;
        try {
            String file = System.getProperty("firebase.database");
            JSONObject node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String name : path.split("/")) {
                node = node == null ? null : node.optJSONObject(name);
            }
            read = new DataSnapshot(node);
        } catch (Exception e) {
            read = null;
        }
        final DataSnapshot snapshot = read;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                if (snapshot != null) {
                    listener.onDataChange(snapshot);
                } else {
                    listener.onCancelled(new DatabaseError());
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
