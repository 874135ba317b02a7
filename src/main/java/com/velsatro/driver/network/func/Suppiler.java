package com.velsatro.driver.network.func;

public interface Suppiler<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T call();
}
