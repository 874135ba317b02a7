/*
 * Stores an ArrayList of values per key, kept in the order the values were added, and iterates
 * keys in first-insertion order.
 */
package com.telbevik.uikit.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description：多个值的有序存储容器，容器的值是ArrayList
 */

public class LinkedMultiValueMap<K, V> implements MultiValueMap<K, V> {

    protected Map<K, List<V>> maps = new LinkedHashMap<>();


    /**
     * Null keys are ignored. A new key gets an empty list first, so repeated adds for that key
     * accumulate.
     */
    @Override
    public void add(K key, V value) {
        if (key != null) {
            if (!maps.containsKey(key)) {
                maps.put(key, new ArrayList<V>());
            }
            List<V> vs = maps.get(key);
            if (vs != null) {
                vs.add(value);
            }
        }
    }

    /**
     * Returns null both when the key is absent and when index is past the end of the list.
     */
    @Override
    public V getValue(K k, int index) {
        List<V> vs = maps.get(k);
        if (vs != null && index < vs.size()) {
            return vs.get(index);
        }
        return null;
    }

    /**
     * Replaces the whole list with [value] and moves the key to the end of the iteration order.
     */
    @Override
    public void set(K k, V value) {
        maps.remove(k);
        add(k, value);
    }

    @Override
    public boolean containsKey(K k) {
        return maps.containsKey(k);
    }

    /**
     * Counts keys, not stored values.
     */
    @Override
    public int size() {
        return maps.size();
    }
}
