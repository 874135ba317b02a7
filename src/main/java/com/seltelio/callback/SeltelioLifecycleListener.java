package com.seltelio.callback;

public interface SeltelioLifecycleListener {

    /**
     * 应用切换到前台
     */
    void onAppVisible();
}
