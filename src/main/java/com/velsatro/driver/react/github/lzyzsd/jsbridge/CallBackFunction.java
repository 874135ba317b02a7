/*
 * Defines a single-method callback that receives a response data string.
 */
package com.velsatro.driver.react.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
