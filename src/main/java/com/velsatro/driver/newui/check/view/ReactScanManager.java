/*
 * Registers ReactScanView with React Native under the name RNScanView. The isScanning and
 * openCamera props are forwarded to the view. The view's native "sendScanResult" event is exposed
 * to JavaScript as the bubbling onScanValue handler.
 */
package com.velsatro.driver.newui.check.view;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class ReactScanManager extends SimpleViewManager<ReactScanView> {

    /**
     * Context passed in at construction. Views themselves are built from the themed context that
     * React supplies to createViewInstance.
     */
    public ReactApplicationContext mCallerContext;

    public ReactScanManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNScanView";
    }

    @Override
    protected ReactScanView createViewInstance(ThemedReactContext reactContext) {
        return new ReactScanView(reactContext);
    }

    @ReactProp(name = "isScanning")
    public void isScanning(ReactScanView reactScanView, boolean isScan) {
        reactScanView.isScanning(isScan);
    }

    @ReactProp(name = "openCamera")
    public void openCamera(ReactScanView reactScanView, boolean isOpen) {
        reactScanView.setCamera(isOpen);
    }

    /**
     * The key must equal the event name that ReactScanView passes to receiveEvent, or JavaScript
     * never receives the result.
     */
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.builder()
                .put("sendScanResult",
                        MapBuilder.of("phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onScanValue")))
                .build();
    }
}
