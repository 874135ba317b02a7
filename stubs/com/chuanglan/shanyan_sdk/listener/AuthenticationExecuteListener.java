// Stand-in for the Shanyan one-click login SDK's AuthenticationExecuteListener.
package com.chuanglan.shanyan_sdk.listener;

public interface AuthenticationExecuteListener {
    void authenticationRespond(int code, String result);
}
