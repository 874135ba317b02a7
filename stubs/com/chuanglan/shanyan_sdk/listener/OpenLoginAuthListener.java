// Stand-in for the Shanyan one-click login SDK's OpenLoginAuthListener.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
