/*
 * Entry in the route table kept by RouteInfoManager. View id, bundle name and component name are
 * fixed at construction, while query and native config can change later. MCReactActivity reads
 * them when it mounts the component.
 */
package com.telbevik.react.bridge.bean;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * RN 路由栈的一项：视图 id、bundle 名、组件名、参数、原生容器配置及所在页面
 */
public class StackBean {

    private final String viewId;
    private final String moduleName;
    private final String componentName;
    private String query;
    private String nativeConfig;
    /**
     * Weak so an entry in the process-wide route table does not keep a finished Activity from
     * being collected.
     */
    private WeakReference<Activity> activity;

    public StackBean(String viewId, String moduleName, String componentName) {
        this.viewId = viewId;
        this.moduleName = moduleName;
        this.componentName = componentName;
    }

    public String getViewId() {
        return viewId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getNativeConfig() {
        return nativeConfig;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
