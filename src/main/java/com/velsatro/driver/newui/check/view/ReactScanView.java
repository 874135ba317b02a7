/*
 * A scan view for React Native that listens to its own McScanView results and forwards them to
 * JavaScript. Each result schedules continuous scanning to resume after 500 ms on the main thread.
 * The result is sent as a sendScanResult event only while isScan is true. setCamera opens
 * continuous scanning or pauses it.
 */
package com.velsatro.driver.newui.check.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.zalrelin.driver.scankit.McScanView;

public class ReactScanView extends McScanView implements McScanView.OnMcScanResultListener {

    /**
     * When false, results still arrive and scanning still resumes, but nothing is sent to
     * JavaScript.
     */
    private boolean isScan = true;

    /**
     * Handler on the main looper that runs the delayed resume posted after each scan.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ReactScanView(Context context) {
        super(context);
        initView(context);
    }

    public ReactScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReactScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs in this order: the rect view and the scan view are set up, onResume runs, and then this
     * view registers itself as its own result listener.
     */
    private void initView(Context context) {
        addRectView(context);
        initScanView(context);
        onResume();
        setOnMcScanResultListener(this);
    }

    protected void setCameraClose() {
        // Clearing the queue first drops any resume posted by onScanSuccess, so closing within 500
        // ms of a scan keeps the camera paused.
        mHandler.removeCallbacksAndMessages(null);
        pauseContinuouslyScan();
    }

    protected void setCameraOpen() {
        resumeContinuouslyScan();
    }

    public void setCamera(boolean isOpen) {
        if (isOpen) {
            setCameraOpen();
        } else {
            setCameraClose();
        }
    }

    public void isScanning(boolean isScan) {
        if (isScan) {
            this.isScan = true;
        } else {
            this.isScan = false;
        }
    }

    public void onScanSuccess(String codedContent) {
        // 延迟0.5秒重新打开扫描
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCameraOpen();
            }
        }, 500L);
        // The resume is scheduled before the isScan check, so scanning continues even while
        // results are suppressed.
        if (isScan) {
            sendScanResult(codedContent);
        }
    }

    public void sendScanResult(String scanResult) {
        // The payload is {value: scanResult}. getId() is the React tag, so the event reaches this
        // view's onScanValue handler. The cast assumes the view was built with a React context, as
        // ReactScanManager does.
        WritableMap map = Arguments.createMap();
        map.putString("value", scanResult);
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).
                receiveEvent(getId(), "sendScanResult", map);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onScanResultSuccess(String resultString) {
        onScanSuccess(resultString);
    }
}
