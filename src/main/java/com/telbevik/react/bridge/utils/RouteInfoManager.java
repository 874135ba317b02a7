/*
 * Process-wide table from view id to StackBean, guarded by the instance lock. generateRoot creates
 * and registers a route under a fresh random UUID, get looks it up, and MCReactActivity removes it
 * when its page is destroyed.
 */
package com.telbevik.react.bridge.utils;

import com.telbevik.react.bridge.bean.StackBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 按视图 id 记录 RN 路由栈
 */
public class RouteInfoManager {

    public static final RouteInfoManager INSTANCE = new RouteInfoManager();

    private final Map<String, StackBean> stacks = new HashMap<>();

    private RouteInfoManager() {
    }

    public synchronized StackBean get(String viewId) {
        return stacks.get(viewId);
    }

    /**
     * 新建一个根路由
     */
    public synchronized StackBean generateRoot(String moduleName, String componentName) {
        // Random UUIDs make a clash with an existing key practically impossible, so this put does
        // not overwrite another route.
        StackBean bean = new StackBean(MCViewIdUtils.getUuid(), moduleName, componentName);
        stacks.put(bean.getViewId(), bean);
        return bean;
    }

    public synchronized void remove(String viewId) {
        stacks.remove(viewId);
    }
}
