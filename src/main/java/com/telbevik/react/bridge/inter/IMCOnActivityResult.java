/*
 * Single-method callback; args carries whatever string the React Native side passes back.
 */
package com.telbevik.react.bridge.inter;

/**
 * RN 页面回传给原生宿主的数据
 */
public interface IMCOnActivityResult {

    void didReceiveDataFromRN(String args);
}
