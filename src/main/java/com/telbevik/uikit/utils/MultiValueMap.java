/*
 * Contract for a map in which each key can hold several values, read back by key and index.
 */
package com.telbevik.uikit.utils;

/**
 * 一个 key 对应多个值的容器
 */
public interface MultiValueMap<K, V> {

    void add(K key, V value);

    V getValue(K key, int index);

    void set(K key, V value);

    boolean containsKey(K key);

    int size();
}
