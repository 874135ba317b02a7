/*
 * Common envelope that Gson fills from a server reply: a ret status, a message, an error code
 * string and a nested error object with its own code, message and id.
 */
package com.velsatro.driver.react.network;

import com.google.gson.annotations.SerializedName;
import com.telbevik.react.bridge.utils.GsonUtil;

public class BaseResponse {
    public static class ErrorBean {
        @SerializedName("code")
        public int code;
        @SerializedName("msg")
        public String msg;
        @SerializedName("id")
        public int id;
    }

    @SerializedName("ret")
    public int ret;

    @SerializedName("msg")
    public String msg;
    @SerializedName("errCode")
    public String errCode;

    @SerializedName("error")
    public ErrorBean error;

    /**
     * Renders the response as JSON through GsonUtil instead of the default class-and-hash string.
     */
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}
