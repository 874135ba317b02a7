/*
 * Retry settings read by the error transformer. With these defaults the condition returns false,
 * so no retry happens despite maxRetries 1 and a 1000 ms delay.
 */
package com.velsatro.driver.network.retry;

import com.velsatro.driver.network.func.Suppiler;

/**
 * <重试配置: 默认不重试>
 **/
public class RetryConfig {
    private int maxRetries = 1;
    private long delay = 1000;
    private Suppiler<Boolean> condition = () -> false;

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getDelay() {
        return delay;
    }

    public Suppiler<Boolean> getCondition() {
        return condition;
    }
}
