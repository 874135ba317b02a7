/*
 * Exposes one JavaScript object and routes its string calls to annotated methods on registered
 * objects. dispatch splits the call name at its last dot, finds the object and the method by
 * reflection, wraps the JSON argument in an MCParameter and returns a JSON result string. The
 * parameter holds this view, so native code can later call a page function back on the main
 * thread.
 */
package com.telbevik.android.sdk.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带 JS 桥的 X5 WebView。
 * JS 调用：window._mcbridge.call("namespace.name", JSON.stringify({data: 参数, callbackId: "回调函数名"}))，
 * 调用以 @MCJavascriptInterface(name) 标注的方法，返回 {"code":0,"data":返回值}；
 * 带 callbackId 时，原生可稍后用 MCParameter.complete(结果) 调用 JS 的 window[callbackId](结果)
 */
public class MCWebView extends WebView {

    private static final String BRIDGE_NAME = "_mcbridge";
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MCWebView(Context context) {
        super(context);
        init();
    }

    public MCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argStr) {
                return dispatch(method, argStr);
            }
        }, BRIDGE_NAME);
    }

    /**
     * 注册给 JS 调用的对象，namespace 为空时方法名不带前缀
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A repeated namespace replaces the earlier object; null and empty namespaces share one
        // slot.
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private String dispatch(String method, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            // For "a.b.c" this looks up namespace "a.b" and method "c"; with no dot, substring(0)
            // keeps the whole name under the empty namespace.
            int dot = method.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
            Method m = target == null ? null : findMethod(target, method.substring(dot + 1));
            if (m == null) {
                ret.put("code", -1);
                ret.put("msg", "method not found: " + method);
                return ret.toString();
            }
            // A null or empty argument string acts as "{}", giving null data and no callback id.
            JSONObject arg = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            MCParameter<String> parameter = new MCParameter<>();
            // isNull is true both for a missing key and for JSON null; any other value, objects
            // included, arrives in its string form.
            parameter.args = arg.isNull("data") ? null : arg.optString("data");
            parameter.callbackId = arg.isNull("callbackId") ? null : arg.optString("callbackId");
            parameter.webView = this;
            Object value = m.invoke(target, parameter);
            ret.put("code", 0);
            ret.put("data", value == null ? "" : value);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
                // invoke wraps whatever the called method throws, so the cause is reported when
                // there is one.
                ret.put("msg", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (JSONException ignored) {
            }
        }
        return ret.toString();
    }

    private static Method findMethod(Object target, String name) {
        for (Method m : target.getClass().getMethods()) {
            MCJavascriptInterface annotation = m.getAnnotation(MCJavascriptInterface.class);
            // Only public methods that take exactly one MCParameter qualify; when names repeat,
            // the first one in reflection order wins.
            if (annotation != null && annotation.name().equals(name) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0] == MCParameter.class) {
                return m;
            }
        }
        return null;
    }

    void callbackToJs(String callbackId, String result) {
        String function = "window[" + JSONObject.quote(callbackId) + "]";
        // Quoting makes both values JS string literals, and the && guard skips the call when the
        // page has no such function.
        String script = "javascript:" + function + "&&" + function + "(" + JSONObject.quote(result) + ")";
        // loadUrl has to run on the main thread, while complete may be called from any thread.
        mainHandler.post(() -> loadUrl(script));
    }
}
