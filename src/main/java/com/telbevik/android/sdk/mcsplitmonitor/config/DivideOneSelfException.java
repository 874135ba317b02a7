/*
 * Checked exception that carries only a message describing a detection result.
 */
package com.telbevik.android.sdk.mcsplitmonitor.config;

/**
 * 分身检测的异常信息（用于上报）
 */
public class DivideOneSelfException extends Exception {

    public DivideOneSelfException(String message) {
        super(message);
    }
}
