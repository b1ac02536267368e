/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: one JSON node of the export file.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final JSONObject value;

    DataSnapshot(JSONObject value) {
        this.value = value;
    }

    /** The node's children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null) {
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = value.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String key : keys) {
                children.add(new DataSnapshot(value.optJSONObject(key)));
            }
        }
        return children;
    }

    /** A new object of that class whose fields hold the node's properties of the same names. */
    public <T> T getValue(Class<T> valueType) {
        try {
            T object = valueType.getConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                if (value != null && value.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(object, value.get(field.getName()));
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert to " + valueType.getName(), e);
        }
    }
}
