// Stand-in for React Native's JavaOnlyMap: a ReadableMap/WritableMap kept in a plain map.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers only put methods and toHashMap; React Native's JavaOnlyMap also has getters such as
 * getString and hasKey.
 */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> mBacking = new HashMap<>();

    public static JavaOnlyMap of(Object... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        for (int i = 0; i < keysAndValues.length; i += 2) map.putObject((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : mBacking.entrySet()) {
            Object v = e.getValue();
            map.put(e.getKey(), v instanceof ReadableMap ? ((ReadableMap) v).toHashMap() : v);
        }
        return map;
    }

    @Override
    public void putString(String key, String value) {
        mBacking.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mBacking.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        mBacking.put(key, value);
    }

    /** A JS value as it came from JS (kept as is). */
    void putObject(String key, Object value) {
        mBacking.put(key, value);
    }

    @Override
    public String toString() {
        return mBacking.toString();
    }
}
