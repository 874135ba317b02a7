/*
 * Stores hot-update bookkeeping in shared preferences: an int version code and three AppHotfixInfo
 * records, for the base, CRM and driver bundles, each saved as JSON under its own key. Only the
 * version code has a getter in this class; the three records are written here but never read back.
 */
package com.velsatro.driver.react.util;

import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.react.domain.AppHotfixInfo;

/**
 * RN 热更新记录：本地热更包对应的整包版本号，以及已安装的基准包 / crm / 配送差分包信息(退出登录不清除)
 */
public class UpdateHelper {

    private static final String KEY_HOTFIX_VERSION_CODE = "rn_hotfix_version_code";
    private static final String KEY_HOTFIX_BASE_INFO = "rn_hotfix_base_info";
    private static final String KEY_HOTFIX_CRM_INFO = "rn_hotfix_business_crm_info";
    private static final String KEY_HOTFIX_DRIVER_INFO = "rn_hotfix_business_driver_info";

    public static int getVersionCode() {
        // If setVersionCode has never been called, the value is getShareInt's default for a
        // missing key.
        return SharedPreferenceTool.getInstance().getShareInt(KEY_HOTFIX_VERSION_CODE);
    }

    public static void setVersionCode(int versionCode) {
        SharedPreferenceTool.getInstance().setShareInt(KEY_HOTFIX_VERSION_CODE, versionCode);
    }

    public static void setHotfixBaseInfo(AppHotfixInfo info) {
        SharedPreferenceTool.getInstance().setShareString(KEY_HOTFIX_BASE_INFO, JsonUtil.toJson(info));
    }

    public static void setHotfixBusinessCrmInfo(AppHotfixInfo info) {
        SharedPreferenceTool.getInstance().setShareString(KEY_HOTFIX_CRM_INFO, JsonUtil.toJson(info));
    }

    public static void setHotfixBusinessDriverInfo(AppHotfixInfo info) {
        SharedPreferenceTool.getInstance().setShareString(KEY_HOTFIX_DRIVER_INFO, JsonUtil.toJson(info));
    }
}
