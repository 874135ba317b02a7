// Stand-in for React Native's MapBuilder.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    public static <K, V> Map<K, V> of(K k, V v) {
        Map<K, V> map = new HashMap<>();
        map.put(k, v);
        return map;
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public static final class Builder<K, V> {
        private final Map<K, V> mMap = new HashMap<>();

        public Builder<K, V> put(K k, V v) {
            mMap.put(k, v);
            return this;
        }

        /**
         * Later puts alter this map; React Native's builder throws instead.
         */
        public Map<K, V> build() {
            return mMap;
        }
    }
}
