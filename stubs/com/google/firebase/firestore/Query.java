/*
 * Stand-in for Firestore's Query (see FirebaseFirestore): equality filters and ordering, evaluated
 * on the documents held in memory.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds immutable queries, each a copy carrying its equality filters and sort keys, and answers
 * them by filtering and sorting the collection's in-memory documents each time a result is needed.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> filterFields = new ArrayList<>();
    private final List<Object> filterValues = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query query = new Query(firestore, collectionPath);
        query.filterFields.addAll(filterFields);
        query.filterValues.addAll(filterValues);
        query.orderFields.addAll(orderFields);
        query.orderDirections.addAll(orderDirections);
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filterFields.add(field);
        query.filterValues.add(value);
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    /**
     * Completes at once from memory, unlike Firestore, which fetches asynchronously.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Reports the current result at once, and again after each add to the collection. */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                listener.onEvent(snapshot(), null);
            }
        };
        firestore.listeners(collectionPath).add(update);
        update.run();
        return new ListenerRegistration() {
            @Override
            public void remove() {
                firestore.listeners(collectionPath).remove(update);
            }
        };
    }

    /** As Firestore: every filter must match, and a document without an ordered field is left out. */
    QuerySnapshot snapshot() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : firestore.documents(collectionPath)) {
            if (matches(document)) {
                result.add(document);
            }
        }
        Collections.sort(result, new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (int i = 0; i < orderFields.size(); i++) {
                    int order = compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
                    if (order != 0) {
                        return orderDirections.get(i) == Direction.DESCENDING ? -order : order;
                    }
                }
                return a.getId().compareTo(b.getId());
            }
        });
        return new QuerySnapshot(result);
    }

    private boolean matches(DocumentSnapshot document) {
        for (int i = 0; i < filterFields.size(); i++) {
            Object value = document.get(filterFields.get(i));
            Object wanted = filterValues.get(i);
            if (value == null ? wanted != null : !value.equals(wanted)) {
                return false;
            }
        }
        for (String field : orderFields) {
            if (!document.contains(field)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        // Values of different types, such as Integer and Long, throw here, whereas Firestore
        // orders across types.
        return ((Comparable<Object>) a).compareTo(b);
    }
}
