// Stand-in for Firebase Realtime Database (com.google.firebase.database), because the real SDK is not
// available here. A snapshot wraps one node of the JSON tree read from a local file. Children come in
// Firebase key order (integer keys first, numerically, then other keys as strings); values come out as
// Firebase gives them (String, Long, Double, Boolean, Map, List).
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = present(node);
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, walk(node, childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public long getChildrenCount() {
        return childKeys(node).size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : childKeys(node)) {
            children.add(new DataSnapshot(ref.child(key), childNode(node, key)));
        }
        return children;
    }

    public Object getValue() {
        return plain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        Object value = getValue();
        return value == null ? null : convert(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }

    static Object walk(Object node, List<String> path) {
        for (String key : path) {
            node = childNode(node, key);
        }
        return present(node);
    }

    /** JSON null and empty objects or arrays do not exist in Firebase. */
    private static Object present(Object value) {
        if (value == null || value == JSONObject.NULL
                || (value instanceof JSONObject && ((JSONObject) value).length() == 0)
                || (value instanceof JSONArray && ((JSONArray) value).length() == 0)) {
            return null;
        }
        return value;
    }

    private static Object childNode(Object node, String key) {
        if (node instanceof JSONObject) {
            return present(((JSONObject) node).opt(key));
        }
        Integer index = intKey(key);
        if (node instanceof JSONArray && index != null && index >= 0) {
            return present(((JSONArray) node).opt(index));
        }
        return null;
    }

    private static List<String> childKeys(Object node) {
        List<String> keys = new ArrayList<>();
        if (node instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) node).keys();
            while (it.hasNext()) {
                String key = it.next();
                if (childNode(node, key) != null) {
                    keys.add(key);
                }
            }
            Collections.sort(keys, DataSnapshot::compareKeys);
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                if (childNode(node, String.valueOf(i)) != null) {
                    keys.add(String.valueOf(i));
                }
            }
        }
        return keys;
    }

    /** A key that reads as a 32-bit integer (no leading zeros), else null. */
    private static Integer intKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    private static int compareKeys(String a, String b) {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Object plain(Object node) {
        // Only a JSON array becomes a List here, with null in each empty slot, and an object keyed
        // 0, 1, 2 stays a Map; Firebase instead decides by the keys, giving a List when more than
        // half of the integer keys up to the largest hold values, and a Map otherwise.
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                list.add(plain(childNode(node, String.valueOf(i))));
            }
            return list;
        }
        if (node instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : childKeys(node)) {
                map.put(key, plain(childNode(node, key)));
            }
            return map;
        }
        if (node instanceof Double || node instanceof Float || node instanceof BigDecimal) {
            // Firebase keeps whole numbers as Long, other numbers as Double.
            double d = ((Number) node).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) <= Long.MAX_VALUE) {
                return (long) d;
            }
            return d;
        }
        if (node instanceof Number) {
            return ((Number) node).longValue();
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (type == Object.class) {
            return (T) value;
        }
        if (type == String.class) {
            if (value instanceof String) {
                return (T) value;
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) {
                return (T) value;
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Double.class || type == double.class || type == Float.class || type == float.class) {
            if (!(value instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
            }
            Number number = (Number) value;
            if (type == Integer.class || type == int.class) {
                if (number.doubleValue() < Integer.MIN_VALUE || number.doubleValue() > Integer.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + number);
                }
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Long.class || type == long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == Double.class || type == double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            return (T) Float.valueOf(number.floatValue());
        }
        if (type.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Map) {
            return toBean((Map<String, Object>) value, type);
        }
        throw new DatabaseException("Can't convert object of type " + value.getClass().getName() + " to type " + type.getName());
    }

    /** Builds a model object with its no-arg constructor and sets public setters or fields by key. */
    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                Method setter = setter(type, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
                if (setter != null) {
                    setter.invoke(bean, convert(value, setter.getParameterTypes()[0]));
                    continue;
                }
                Field field;
                try {
                    field = type.getField(key);
                } catch (NoSuchFieldException e) {
                    continue; // the real SDK only logs a warning for unknown keys
                }
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(bean, convert(value, field.getType()));
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object of type " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }
}
