/*
 * Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a query over the whole
 * collection that can add documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    /** Stores a new document with a generated id; its fields are read from the object's getters. */
    public Task<DocumentReference> add(Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        DocumentReference reference = new DocumentReference(collectionPath + "/" + id, id);
        firestore.store(collectionPath, new DocumentSnapshot(reference, fieldsOf(data)));
        return Tasks.forResult(reference);
    }

    /** getPost_title_hindi gives post_title_hindi, as Firestore names a getter's field. */
    private static Map<String, Object> fieldsOf(Object data) {
        Map<String, Object> fields = new HashMap<>();
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                    && method.getDeclaringClass() != Object.class && !Modifier.isStatic(method.getModifiers())) {
                try {
                    fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(data));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Could not read " + name, e);
                }
            }
        }
        return fields;
    }
}
