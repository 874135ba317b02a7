/*
 * Wraps a string map as one Serializable extra; serialization succeeds only if the assigned map is
 * serializable itself.
 */
package com.velsatro.driver.common.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * 可序列化的Map，用于Intent传递
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
