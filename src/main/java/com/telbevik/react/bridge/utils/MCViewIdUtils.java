package com.telbevik.react.bridge.utils;

import java.util.UUID;

public class MCViewIdUtils {

    /**
     * 新的 RN 视图 id
     */
    public static String getUuid() {
        return UUID.randomUUID().toString();
    }
}
