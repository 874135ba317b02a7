/*
 * Builds a Bundle of page arguments through chained add calls.
 */
package com.telbevik.loginlibrary.bean;

import android.os.Bundle;

import java.io.Serializable;

/**
 * 页面参数，LoginActivity 交给页面 Fragment 的 arguments
 */
public class PageParams {
    private final Bundle bundle = new Bundle();

    /**
     * Checks run in order: Boolean and Integer first, though both are Serializable, then
     * CharSequence, so a String goes through putString; e.g. add("n", 5L) falls through to
     * putSerializable, while null or a non-Serializable value is skipped without error.
     */
    public PageParams add(String key, Object value) {
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof CharSequence) {
            bundle.putString(key, value.toString());
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
