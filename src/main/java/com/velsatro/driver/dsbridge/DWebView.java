/*
 * Lets page JavaScript call Java methods by name through one injected object, _dsbridge, whose
 * call method routes "namespace.method" to an object registered with addJavascriptObject. The
 * target method is found by reflection, trying the async form first, and it must carry
 * @JavascriptInterface. The reply is a JSON string whose code is 0 on success and -1 otherwise.
 * Async methods receive a completion handler that later runs the page's named callback by posting
 * script evaluation to the main looper.
 */
package com.velsatro.driver.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.velsatro.driver.common.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * JS 桥 WebView: 页面通过 window._dsbridge.call(方法名, {"data":参数,"_dscbstub":回调名}) 调用
 * addJavascriptObject 注册对象的 @JavascriptInterface 方法(同步 method(Object) / 异步 method(Object, CompletionHandler))
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private final Map<String, Object> namespaceObjects = new HashMap<>();
    /**
     * Completion handlers may be called from any thread, and posting through this handler keeps
     * evaluateJavascript on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /**
     * @param namespace 为 null 时注册为默认命名空间
     */
    public void addJavascriptObject(Object object, String namespace) {
        // Null objects are ignored, a null namespace maps to "", and a later object replaces an
        // earlier one under the same key.
        if (object != null) {
            namespaceObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            // For example, "nav.open" gives dot 3, namespace "nav" and name "open", while "ping"
            // gives dot -1, namespace "" and name "ping".
            int dot = methodName.lastIndexOf('.');
            Object target = namespaceObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            if (target == null) return ret.toString();
            // Null or empty arguments parse as "{}", which leaves both arg and callback null.
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object arg = args.has("data") ? args.get("data") : null;
            String callback = args.has("_dscbstub") ? args.getString("_dscbstub") : null;
            // The async form is tried first, so a class that has both forms under the same name is
            // called asynchronously.
            Method method = findMethod(target.getClass(), name, true);
            boolean async = method != null;
            if (!async) method = findMethod(target.getClass(), name, false);
            if (method == null || method.getAnnotation(JavascriptInterface.class) == null) {
                LogUtils.e(TAG, "js method not found: " + methodName);
                return ret.toString();
            }
            method.setAccessible(true);
            if (async) {
                // Success is reported at once; the result reaches the page only through the
                // callback.
                method.invoke(target, arg, new JsCompletionHandler(callback));
                ret.put("code", 0);
            } else {
                Object result = method.invoke(target, arg);
                ret.put("code", 0);
                // Null results become JSONObject.NULL, so the data key is always present on a
                // synchronous success.
                ret.put("data", result == null ? JSONObject.NULL : result);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "call " + methodName + " failed: " + e);
        }
        return ret.toString();
    }

    private static Method findMethod(Class<?> cls, String name, boolean async) {
        try {
            // Parameter types must match exactly, so a method that takes String instead of Object
            // is not found.
            return async ? cls.getMethod(name, Object.class, CompletionHandler.class) : cls.getMethod(name, Object.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private class JsCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        JsCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean finished) {
            if (callback == null) return;
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", 0);
                ret.put("data", value == null ? JSONObject.NULL : value);
                // For example, callback "cb1" and value 5 give "cb1({...}.data);delete
                // window.cb1;". Progress calls leave the global in place so the callback can run
                // again.
                String script = callback + "(" + ret + ".data);" + (finished ? "delete window." + callback + ";" : "");
                mainHandler.post(() -> evaluateJavascript(script, null));
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }
}
