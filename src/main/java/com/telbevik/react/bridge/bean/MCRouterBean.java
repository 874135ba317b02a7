/*
 * Plain serializable route record for an RN sub-view. AppManagerUtils serializes lists of these
 * with Gson, so componentName, path, query and viewId become the JSON keys in the routesInfo prop.
 */
package com.telbevik.react.bridge.bean;

import java.io.Serializable;

/**
 * RN 页面路由：组件名、路径、参数（JSON）、视图 id
 */
public class MCRouterBean implements Serializable {

    private String componentName;
    private String path;
    private String query;
    private String viewId;

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
