/*
 * Flattens the package names sent from React Native, where each map value is either one name or a
 * list of names, and asks ApkUtil.checkCheating whether any of them is installed.
 */
package com.velsatro.driver.react.util;

import android.content.Context;

import com.velsatro.driver.common.utils.system.ApkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 检查是否安装了RN传来的虚拟定位类应用
 */
public class CheckGPSApk {

    /**
     * @param param 包名列表(值为包名)
     * @return 是否安装了其中任一应用
     */
    public static boolean isInstallGPSApp(Map<String, Object> param, Context context) {
        // Null input reports that nothing is installed.
        if (param == null || context == null) return false;
        List<String> packages = new ArrayList<>();
        for (Object value : param.values()) {
            if (value instanceof List) {
                for (Object item : (List<?>) value) packages.add(String.valueOf(item));
            } else if (value != null) {
                packages.add(String.valueOf(value));
            }
        }
        // Any non-null result from checkCheating counts as a match.
        return ApkUtil.checkCheating(context.getPackageManager(), packages) != null;
    }
}
