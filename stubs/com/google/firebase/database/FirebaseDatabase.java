/*
 * Stand-in for Firebase Realtime Database, which no registry here serves: the data is a JSON file
 * shaped like a Realtime Database export, named by the system property "firebase.database".
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The node at this slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
