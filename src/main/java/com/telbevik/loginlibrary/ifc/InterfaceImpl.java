/*
 * Container for the callback that receives the server's login-type order.
 */
package com.telbevik.loginlibrary.ifc;

import java.util.List;

public class InterfaceImpl {

    /**
     * 接口返回的登录方式顺序
     */
    public interface CallBackPriorityListener {
        void getCallBackPriorityListener(List<Integer> priorityList);
    }
}
