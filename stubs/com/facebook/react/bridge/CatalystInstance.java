// Stand-in for React Native's CatalystInstance: takes JS bundles (a file must exist to load) and keeps their
// source URLs; no JS runtime runs them here, so the JS side's calls into native modules come in by callNativeMethod.
package com.facebook.react.bridge;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalystInstance {
    private final List<String> mLoadedScripts = new CopyOnWriteArrayList<>();
    List<NativeModule> mNativeModules = new ArrayList<>();
    private Handler mNativeModulesHandler;

    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        // Only checks that the file exists and records its URL; React Native's instance hands the
        // script to its JS runtime, which runs it.
        if (!new File(fileName).isFile()) throw new RuntimeException("Could not open file " + fileName);
        mLoadedScripts.add(sourceURL);
    }

    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        String name = assetURL.replaceFirst("^assets://", "");
        try {
            assetManager.open(name).close();
        } catch (IOException e) {
            throw new RuntimeException("Could not open asset " + name, e);
        }
        mLoadedScripts.add(assetURL);
    }

    public List<String> getLoadedScripts() {
        return mLoadedScripts;
    }

    /**
     * A JS call NativeModules.<module>.<method>(...jsArgs), as the bridge makes it: on the native modules thread, each
     * JS value turned into the @ReactMethod's parameter type (an object (Map) into a ReadableMap, a number into int or
     * double, a function (a Callback here) stays a Callback); a promise method's promise is the future returned, else
     * the future completes when the method has run.
     */
    public CompletableFuture<Object> callNativeMethod(String moduleName, String methodName, Object... jsArgs) {
        NativeModule module = null;
        for (NativeModule m : mNativeModules) if (m.getName().equals(moduleName)) module = m;
        if (module == null) throw new IllegalArgumentException("No native module " + moduleName);
        Method method = null;
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.isAnnotationPresent(ReactMethod.class)) method = m;
        }
        if (method == null) throw new IllegalArgumentException(moduleName + "." + methodName + " is not a @ReactMethod");
        Class<?>[] types = method.getParameterTypes();
        boolean isPromise = types.length > 0 && types[types.length - 1] == Promise.class;
        int jsCount = isPromise ? types.length - 1 : types.length;
        if (jsArgs.length != jsCount) {
            throw new IllegalArgumentException(moduleName + "." + methodName + " got " + jsArgs.length + " arguments, expected " + jsCount);
        }
        CompletableFuture<Object> result = new CompletableFuture<>();
        Object[] args = new Object[types.length];
        for (int i = 0; i < jsCount; i++) args[i] = fromJS(jsArgs[i], types[i]);
        // This Promise has only resolve; whatever the method passes to it completes the future,
        // and a method that never resolves leaves the future pending.
        if (isPromise) args[jsCount] = (Promise) result::complete;
        final NativeModule target = module;
        final Method toCall = method;
        nativeModulesHandler().post(() -> {
            try {
                toCall.invoke(target, args);
                if (!isPromise) result.complete(null);
            } catch (InvocationTargetException e) {
                // A method that throws fails the returned future with its cause; in React Native
                // the error goes to the native modules thread's exception handler instead.
                result.completeExceptionally(e.getCause());
            } catch (IllegalAccessException e) {
                result.completeExceptionally(e);
            }
        });
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object fromJS(Object value, Class<?> type) {
        if (value == null) return null;
        if ((type == int.class || type == Integer.class) && value instanceof Number) return ((Number) value).intValue();
        if ((type == double.class || type == Double.class) && value instanceof Number) return ((Number) value).doubleValue();
        if ((type == float.class || type == Float.class) && value instanceof Number) return ((Number) value).floatValue();
        if (type == ReadableMap.class && value instanceof Map) {
            JavaOnlyMap map = new JavaOnlyMap();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.putObject(e.getKey(), e.getValue() instanceof Map ? fromJS(e.getValue(), ReadableMap.class) : e.getValue());
            }
            return map;
        }
        if (type.isPrimitive() ? !boxed(type).isInstance(value) : !type.isInstance(value)) {
            throw new IllegalArgumentException("JS value " + value + " is no " + type.getSimpleName());
        }
        return value;
    }

    private static Class<?> boxed(Class<?> type) {
        return type == boolean.class ? Boolean.class : type == long.class ? Long.class : Object.class;
    }

    private synchronized Handler nativeModulesHandler() {
        if (mNativeModulesHandler == null) {
            HandlerThread thread = new HandlerThread("mqt_native_modules");
            thread.start();
            mNativeModulesHandler = new Handler(thread.getLooper());
        }
        return mNativeModulesHandler;
    }
}
