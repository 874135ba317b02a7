/*
 * Gson model for the update-check reply: the shared status fields plus a data object holding two
 * AppHotfixInfo entries, keyed "hotfix" and "update".
 */
package com.velsatro.driver.react.network;

import com.google.gson.annotations.SerializedName;
import com.velsatro.driver.react.domain.AppHotfixInfo;

/**
 * 检查更新返回
 */
public class AppUpdateResponse extends BaseResponse {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean{
        @SerializedName("hotfix")
        public AppHotfixInfo hotfix;

        @SerializedName("update")
        public AppHotfixInfo update;
    }
}
