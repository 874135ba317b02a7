/*
 * Holds process-wide static state shared by the detectors: the two data-directory prefixes, the
 * own-process name used by the UID check, the package names matched against the files path, and
 * two accumulators that collect findings for the caller.
 */
package com.telbevik.android.sdk.mcsplitmonitor.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分身检测配置信息
 */
public class DivideOneSelfConfig {
    public static final String FILE_PATH_ONE = "/data/user/0/";
    public static final String FILE_PATH_TWO = "/data/data/";
    public static String PROCESS_NAME = "com.telbevik.mall";
    /**
     * Debug and abnormal-UID messages appended by the detectors;
     * CheckInformation.getDivideMsgArray returns this same list.
     */
    public static final List<String> divideMsgArray = new ArrayList<>();

    //------------------------用于上报-----------------
    private static String DIVIDE_ONE_SELF_EXCEPTION = "";

    public static String getException() {
        return DIVIDE_ONE_SELF_EXCEPTION;
    }

    /**
     * Appends a line such as ABNORMAL_UID:<info> only when both parts are non-empty; this class
     * offers no way to clear the text, so findings from repeated checks accumulate.
     */
    public static void addExceptionMsg(String title, String msg) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(msg)) {
            DIVIDE_ONE_SELF_EXCEPTION = DIVIDE_ONE_SELF_EXCEPTION + title + ":" + msg + "\n";
        }
    }

    //------------------------常用分身软件包名-----------------
    public static String[] VIRTUAL_PKGS = new String[]{
            "com.bly.dkplat",
            "com.csxykj.appMagic",
            "com.excean.maid",
            "com.tools.vaclone",
            "com.tencent.mm",
            "com.jtjsb.yingyongfenshen",
            "com.godinsec.godinsec_private_space",
            "dkplugin.jxk.rtu",
            "com.lbe.parallel",
            "com.excelliance.dualaid",
            "com.lody.virtual",
            "com.qihoo.magic",
    };
}
