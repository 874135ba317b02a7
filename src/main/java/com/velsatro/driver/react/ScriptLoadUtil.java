/*
 * Loads a named bundle into the running React Native instance at most once per instance.
 * loadScript waits until the React context exists, then uses a hot-update file path from
 * ModulePathUtil or falls back to the assets copy, and reports success or failure to the listener.
 * Static state records which bundles are loaded and for which CatalystInstance, so a new instance
 * starts with an empty set.
 */
package com.velsatro.driver.react;

import android.content.Context;

import com.facebook.react.Constants;
import com.facebook.react.LoadScriptListener;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.Set;

/**
 * 向运行中的RN实例加载业务bundle（热更新目录优先，否则用assets里的基准包）
 */
public class ScriptLoadUtil {
    private static final Set<String> loadedScripts = new HashSet<>();
    /**
     * The instance that loadedScripts belongs to, compared by identity to detect a recreated
     * instance.
     */
    private static CatalystInstance loadedInstance;

    public static CatalystInstance getCatalystInstance(ReactNativeHost host) {
        ReactContext reactContext = host.getReactInstanceManager().getCurrentReactContext();
        return reactContext == null ? null : reactContext.getCatalystInstance();
    }

    public static void loadScript(Context context, String bundleName, LoadScriptListener listener) {
        ReactNativeHost host = ((ReactApplication) context.getApplicationContext()).getReactNativeHost();
        CatalystInstance instance = getCatalystInstance(host);
        if (instance == null) {
            // RN环境还未创建完成，创建完成后再加载
            ReactInstanceManager manager = host.getReactInstanceManager();
            // The listener removes itself on the first init, then retries loadScript, which now
            // finds the instance.
            manager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    manager.removeReactInstanceEventListener(this);
                    loadScript(context, bundleName, listener);
                }
            });
            // Starts creation only if nothing has begun yet, so a build already in progress is not
            // started twice.
            if (!manager.hasStartedCreatingInitialContext()) {
                manager.createReactContextInBackground();
            }
            return;
        }
        if (instance != loadedInstance) {
            loadedInstance = instance;
            loadedScripts.clear();
        }
        // A repeated request reports success without loading again.
        if (loadedScripts.contains(bundleName)) {
            listener.onLoadComplete(true, null);
            return;
        }
        RnBundle bundle = getBundle(bundleName);
        try {
            if (bundle.scriptType == Constants.ScriptType.FILE) {
                instance.loadScriptFromFile(bundle.scriptPath, bundle.scriptUrl, false);
            } else {
                instance.loadScriptFromAssets(context.getAssets(), bundle.scriptUrl, false);
            }
            loadedScripts.add(bundleName);
            listener.onLoadComplete(true, null);
        } catch (Exception e) {
            // On failure the name is not recorded, so a later call tries again.
            listener.onLoadComplete(false, e.getMessage());
        }
    }

    public static void clearLoadedScripts() {
        loadedScripts.clear();
    }

    private static RnBundle getBundle(String bundleName) {
        RnBundle bundle = new RnBundle();
        bundle.scriptPath = ModulePathUtil.getBusinessModulePath(bundleName);
        // A null path means there is no hot-update file, so the asset named bundleName is used.
        if (bundle.scriptPath != null) {
            bundle.scriptType = Constants.ScriptType.FILE;
            bundle.scriptUrl = bundle.scriptPath;
        } else {
            bundle.scriptType = Constants.ScriptType.ASSET;
            bundle.scriptUrl = "assets://" + bundleName;
        }
        return bundle;
    }
}
