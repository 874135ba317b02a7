/*
 * One shared fixed-size executor for background work, sized to the processor count but never
 * smaller than two threads.
 */
package com.velsatro.driver.common.utils.printer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static ThreadPool getInstantiation() {
        return INSTANCE;
    }

    public void addTask(Runnable runnable) {
        // Tasks beyond the thread count wait in an unbounded queue, and the pool is never shut
        // down.
        executor.execute(runnable);
    }
}
