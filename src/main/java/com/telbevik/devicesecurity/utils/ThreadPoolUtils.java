/*
 * Shared cached thread pool that creates threads on demand and reuses idle ones.
 */
package com.telbevik.devicesecurity.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 设备信息采集的线程池
 */
public class ThreadPoolUtils {

    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
