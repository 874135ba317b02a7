/*
 * Callback that reports a finished call, its value, or progress.
 */
package com.velsatro.driver.dsbridge;

public interface CompletionHandler<T> {

    void complete();

    void complete(T retValue);

    void setProgressData(T value);
}
