/*
 * Treats null and empty collections as absent and every other object as present, including maps,
 * arrays and empty strings.
 */
package com.velsatro.driver.common.utils;

import java.util.Collection;

/**
 * 判空工具: 非空对象且集合不为空时返回true
 */
public final class CheckNullUtil {

    private CheckNullUtil() {
    }

    public static boolean checkNonNull(Object object) {
        if (object == null) return false;
        if (object instanceof Collection) return !((Collection<?>) object).isEmpty();
        return true;
    }
}
