/*
 * Registry of React Native hosts keyed by bundle name, with one name marked as the fallback that
 * getActivated resolves. Registering under an existing name replaces that host. activate only
 * records the name, so getActivated returns null until a host is registered under it. Backed by
 * plain HashMaps without locking.
 */
package com.telbevik.react.bridge;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 bundle 名管理多个 RN 宿主，当前激活一个
 */
public class MCRNBridgeManager {

    private static final MCRNBridgeManager INSTANCE = new MCRNBridgeManager();
    private final Map<String, ReactNativeHost> hosts = new HashMap<>();
    private Application application;
    private Map<String, Class> nativeRoutes = new HashMap<>();
    private String activatedName;

    public static MCRNBridgeManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param routes RN 可以打开的原生页面：名称 -> Activity 类
     */
    public MCRNBridgeManager initApplication(Application application, Map<String, Class> routes) {
        this.application = application;
        this.nativeRoutes = routes;
        return this;
    }

    public MCRNBridgeManager create(String name, ReactNativeHost host) {
        hosts.put(name, host);
        return this;
    }

    public MCRNBridgeManager activate(String name) {
        activatedName = name;
        return this;
    }

    public ReactNativeHost getActivated() {
        return hosts.get(activatedName);
    }

    public ReactNativeHost get(String name) {
        return hosts.get(name);
    }
}
