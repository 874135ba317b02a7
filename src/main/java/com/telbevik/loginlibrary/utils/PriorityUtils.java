/*
 * Chooses which login page to open. setPriorityList keeps the server order in memory and in
 * preferences as comma-joined text, and getPriorityList reads it back lazily. getPrioritySaveList
 * keeps only positive types the app supports. getLoginTypeFrom and getDowngradeLoginType choose
 * from that filtered list and fall back to fixed orders.
 */
package com.telbevik.loginlibrary.utils;

import android.text.TextUtils;

import com.telbevik.loginlibrary.global.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录方式优先级：接口 appInit 返回的顺序（-200 表示上次的登录方式）
 */
public class PriorityUtils {
    private static final String KEY_LOGIN_ORDER = "login_order";
    private static List<Integer> sPriorityList;

    public static List<Integer> setPriorityList(List<Integer> priorityList) {
        // The input is copied so later edits by the caller don't change the cache. The full list
        // is saved, including negative and unsupported entries; the returned list is filtered.
        sPriorityList = new ArrayList<>(priorityList);
        MCSharedPreferencesUtil.putString(KEY_LOGIN_ORDER, TextUtils.join(",", priorityList));
        return getPrioritySaveList();
    }

    public static List<Integer> getPriorityList() {
        if (sPriorityList == null) {
            sPriorityList = new ArrayList<>();
            // Without a context nothing is read, yet the cache is now a non-null empty list, so
            // later calls return it unchanged until setPriorityList replaces it.
            String saved = Global.getContext() == null ? "" : MCSharedPreferencesUtil.getString(KEY_LOGIN_ORDER);
            if (!TextUtils.isEmpty(saved)) {
                for (String type : saved.split(",")) {
                    // Text such as "-200,8,4" becomes [-200, 8, 4]. An entry that is not a number
                    // makes Integer.valueOf throw NumberFormatException.
                    sPriorityList.add(Integer.valueOf(type));
                }
            }
        }
        return sPriorityList;
    }

    /**
     * 接口顺序中本地也支持的登录方式
     */
    public static List<Integer> getPrioritySaveList() {
        List<Integer> list = new ArrayList<>();
        for (int type : getPriorityList()) {
            // type > 0 drops the -200 marker and any other non-positive entry.
            if (type > 0 && Global.isSupportLoginType(type)) {
                list.add(type);
            }
        }
        return list;
    }

    public static int getLoginTypeFrom(int loginType) {
        List<Integer> list = getPrioritySaveList();
        // If the requested type is in the server list, or the list is empty, local rules decide;
        // otherwise the first server entry wins. With a list of [8, 4], a request for 2 gives 8
        // and a request for 4 gives 4.
        if (list.contains(loginType) || list.isEmpty()) {
            return localGetLoginTypeFrom(loginType);
        }
        return list.get(0);
    }

    public static int localGetLoginTypeFrom(int loginType) {
        if (Global.isSupportLoginType(loginType)) {
            return loginType;
        }
        // Fallback order is 4, then 8, then 2. If none is supported, 4 is returned anyway.
        for (int type : new int[]{4, 8, 2}) {
            if (Global.isSupportLoginType(type)) {
                return type;
            }
        }
        return 4;
    }

    /**
     * 一键登录不可用时的登录方式：验证码或密码
     */
    public static int getDowngradeLoginType() {
        List<Integer> list = new ArrayList<>(getPrioritySaveList());
        // 8 and 4 are appended so the loop still finds one when the server list has neither.
        // Server order comes first: [2, 4, 8] gives 4.
        list.add(8);
        list.add(4);
        for (int type : list) {
            if ((type == 8 || type == 4) && Global.isSupportLoginType(type)) {
                return type;
            }
        }
        return 4;
    }
}
