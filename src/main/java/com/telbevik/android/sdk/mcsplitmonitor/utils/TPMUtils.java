/*
 * Shared cached pool, which creates threads on demand and reuses idle ones.
 */
package com.telbevik.android.sdk.mcsplitmonitor.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 检测任务的线程池
 */
public class TPMUtils {

    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
