/*
 * Stand-in for Cloud Firestore, which can't be had here: a small in-memory document database
 * living in the app's process. Only the members the app calls are present.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, List<DocumentSnapshot>> collections = new HashMap<>();
    private final Map<String, List<Runnable>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    List<DocumentSnapshot> documents(String collectionPath) {
        return listOf(collections, collectionPath);
    }

    List<Runnable> listeners(String collectionPath) {
        return listOf(listeners, collectionPath);
    }

    /** Stores the document, then tells every listener on its collection. */
    void store(String collectionPath, DocumentSnapshot document) {
        documents(collectionPath).add(document);
        for (Runnable listener : new ArrayList<>(listeners(collectionPath))) {
            listener.run();
        }
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }
}
