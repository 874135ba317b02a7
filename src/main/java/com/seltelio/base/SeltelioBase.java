/*
 * Keeps a static map holding one configuration map per aid string; setting an aid again replaces
 * its map.
 */
package com.seltelio.base;

import java.util.HashMap;

public class SeltelioBase {
    private static HashMap<String, HashMap<String, Object>> configMap = new HashMap<>();

    public static void setConfig(String aid, HashMap<String, Object> text) {
        configMap.put(aid, text);
    }

    public static HashMap<String, Object> getConfig(String aid) {
        return configMap.get(aid);
    }

    /**
     * Returns the live shared map itself, so writes through it change every later lookup.
     */
    public static HashMap<String, HashMap<String, Object>> getConfigMap() {
        return configMap;
    }
}
