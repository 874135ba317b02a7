/*
 * Static flag, false by default, for clearing the app task stack.
 */
package com.telbevik.loginlibrary.global;

/**
 * 打开登录页时是否清空 App 任务栈
 */
public class McGlobal {
    public static boolean appTaskClear;

    public static void setAppTaskClear(boolean clear) {
        appTaskClear = clear;
    }
}
