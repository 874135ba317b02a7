/*
 * Callback that receives one value of type T through onValue.
 */
package com.velsatro.driver.dsbridge;

public interface OnReturnValue<T> {
    public void onValue(T retValue);
}
