// Stand-in for Huawei ScanKit's OnLightVisibleCallBack.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
