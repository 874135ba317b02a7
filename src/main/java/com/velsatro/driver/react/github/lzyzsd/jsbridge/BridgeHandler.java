/*
 * Defines a handler that receives a data string and a reply callback.
 */
package com.velsatro.driver.react.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
