/*
 * Records RN sub-view routes per Activity and flattens them into one JSON array, which
 * MCReactActivity hands to JS. Both methods lock on the single instance.
 */
package com.telbevik.react.bridge.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telbevik.react.bridge.bean.MCRouterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 记录每个页面里的 RN 子视图路由
 */
public class AppManagerUtils {

    private static final AppManagerUtils INSTANCE = new AppManagerUtils();
    /**
     * Weak keys let an Activity's routes vanish once the Activity is collected, without an
     * explicit remove.
     */
    private final Map<Activity, List<MCRouterBean>> subViews = new WeakHashMap<>();

    public static AppManagerUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void addSubViews(Activity activity, MCRouterBean bean) {
        List<MCRouterBean> beans = subViews.get(activity);
        if (beans == null) {
            beans = new ArrayList<>();
            subViews.put(activity, beans);
        }
        beans.add(bean);
    }

    /**
     * 当前所有 RN 子视图的路由（JSON 数组）
     */
    public synchronized JsonElement getRoutesInfo() {
        List<MCRouterBean> routes = new ArrayList<>();
        // Order within one Activity follows insertion, while order across Activities follows
        // WeakHashMap iteration and is not defined. No entries give an empty JSON array, and a
        // bean added twice appears twice.
        for (List<MCRouterBean> beans : subViews.values()) {
            routes.addAll(beans);
        }
        return new Gson().toJsonTree(routes);
    }
}
