/*
 * Context wrapper whose getApplicationContext hands out a window service proxy. The proxy forwards
 * every WindowManager call and turns BadTokenException into a warning log. Other system services
 * pass through unchanged.
 */
package com.telbevik.uikit.alert;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Android 7.1 上 Toast 窗口 token 失效时 addView 会抛 BadTokenException，这里给 Toast 的 WindowManager 包一层把它吞掉
 */
final class SafeToastContext extends ContextWrapper {

    private final Toast toast;

    SafeToastContext(Context base, Toast toast) {
        super(base);
        this.toast = toast;
    }

    @Override
    public Context getApplicationContext() {
        // Each call builds a new wrapper and, for the window service, a new proxy. The proxy
        // implements only the WindowManager interface, so it cannot be cast to a concrete window
        // manager class.
        return new ContextWrapper(getBaseContext().getApplicationContext()) {
            @Override
            public Object getSystemService(String name) {
                Object service = super.getSystemService(name);
                if (!Context.WINDOW_SERVICE.equals(name)) {
                    return service;
                }
                return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class},
                        (proxy, method, args) -> {
                            try {
                                // Reflection wraps whatever the real method throws in
                                // InvocationTargetException; unwrapping rethrows the original
                                // exception to the caller.
                                return method.invoke(service, args);
                            } catch (InvocationTargetException e) {
                                if (e.getCause() instanceof WindowManager.BadTokenException) {
                                    Log.w("SafeToastContext", "toast " + toast + " " + method.getName() + " failed", e.getCause());
                                    // The failed call is dropped, and null is returned in place of
                                    // its result.
                                    return null;
                                }
                                throw e.getCause();
                            }
                        });
            }
        };
    }
}
