/*
 * Declares sending a data string, either without a reply or with a callback for the response.
 */
package com.velsatro.driver.react.github.lzyzsd.jsbridge;

public interface WebViewJavascriptBridge {

    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
