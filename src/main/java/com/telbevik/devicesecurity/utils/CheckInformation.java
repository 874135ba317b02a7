/*
 * Combines separate environment checks into three yes/no answers: multi-instance cloning, root
 * access and emulator detection. Each answer is delegated to its own checker class.
 */
package com.telbevik.devicesecurity.utils;

import com.telbevik.android.sdk.mcsplitmonitor.control.CheckEmulator;
import android.content.Context;

/**
 * 判断手机是否环境异常
 */
public class CheckInformation {

    /**
     * 是否多开分身
     *
     * @param context
     * @return
     */
    public static boolean isSplitMonitor(Context context) {
        // 检查分身包名文件目录
        boolean virtualAppPath = new CheckPhoneFilePath().checkVirtualApp(context);

        // 检查分身包名
        boolean virtualAppPkg = new CheckPhoneFilePath().checkVirtualAppPkg(context);

        // 相同UID启动的APP数量大于1
        boolean sameUid = new CheckPhoneUID().checkByHasSameUid(context);

        // All three checks have already run before this OR. Each one's cost, including the ps
        // shell call, is paid even when the first check is true.
        return (virtualAppPath || virtualAppPkg || sameUid);
    }

    /**
     * 是否获取root权限
     *
     * @return
     */
    public static boolean isRoot() {
        return new CheckPhoneRoot().isRoot();
    }

    /**
     * 是否模拟器
     *
     * @param context
     * @return
     */
    public static boolean isSimulator(Context context) {
        return new CheckEmulator().checkCurrentPhone(context);
    }
}
