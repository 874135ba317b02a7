// Stand-in for React Native's JavaOnlyMap: a ReadableMap/WritableMap kept in a plain map.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> mBacking = new HashMap<>();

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

    @Override
    public String toString() {
        return mBacking.toString();
    }
}
