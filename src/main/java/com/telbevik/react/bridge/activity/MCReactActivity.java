/*
 * Hosts one React Native component in a native Activity and passes the page lifecycle to it.
 * onCreate takes the route from the subclass and picks the host registered under the route's
 * bundle name, or else the activated host. It then mounts the component with the route as props.
 * Resume, pause and destroy go to the ReactInstanceManager and emit matching appear, disappear and
 * destroy events to JS. Back presses and activity results reach React Native first.
 */
package com.telbevik.react.bridge.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.bean.StackBean;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.MCEventEmitter;
import com.telbevik.react.bridge.utils.RouteInfoManager;

/**
 * RN 容器页面：按 getCurrentRouter() 给出的路由，在对应 bundle 的宿主里启动组件
 */
public abstract class MCReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    protected String viewId;
    protected String nativeConfig;
    private StackBean router;
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;

    public abstract StackBean getCurrentRouter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and must return a non-null route. One of the two host lookups
        // below must succeed, since the result is dereferenced.
        router = getCurrentRouter();
        viewId = router.getViewId();
        nativeConfig = router.getNativeConfig();
        ReactNativeHost host = MCRNBridgeManager.getInstance().get(router.getModuleName());
        if (host == null) {
            host = MCRNBridgeManager.getInstance().getActivated();
        }
        reactInstanceManager = host.getReactInstanceManager();
        Bundle props = new Bundle();
        props.putString("componentName", router.getComponentName());
        props.putString("path", router.getModuleName());
        props.putString("query", router.getQuery());
        props.putString("viewId", viewId);
        // Each page receives a JSON snapshot of the RN sub-view routes recorded at this moment,
        // not a live view of them.
        props.putString("routesInfo", AppManagerUtils.getInstance().getRoutesInfo().toString());
        reactRootView = new ReactRootView(this);
        reactRootView.startReactApplication(reactInstanceManager, router.getComponentName(), props);
        setContentView(reactRootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing this as the back handler lets JS fall through to invokeDefaultOnBackPressed when
        // it does not consume back.
        reactInstanceManager.onHostResume(this, this);
        MCEventEmitter.getInstance().emitComponentDidAppear(viewId, router.getComponentName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        reactInstanceManager.onHostPause(this);
        MCEventEmitter.getInstance().emitComponentDidDisappear(viewId, router.getComponentName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroy event goes out before the root view is unmounted and the host is told the
        // page is gone.
        MCEventEmitter.getInstance().emitComponentDidDestroy(viewId, router.getModuleName(), router.getComponentName());
        reactRootView.unmountReactApplication();
        reactInstanceManager.onHostDestroy(this);
        // Removing the entry keeps the process-wide route table from holding routes of closed
        // pages.
        RouteInfoManager.INSTANCE.remove(viewId);
    }

    @Override
    public void onBackPressed() {
        reactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly, because this.onBackPressed would send the press back to
        // React Native in a loop.
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so React Native modules waiting on a result started from this page receive it.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }
}
