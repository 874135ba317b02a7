/*
 * Exposes speech recognition to JavaScript as a native module. callSpeech opens SpeechActivity for
 * a result, and a listener registered in the constructor picks up that result by request code. The
 * listener then emits a SpeechRecognitionEnd device event with ret 1 and the recognised text, or
 * ret 0 on cancel.
 */
package com.velsatro.driver.react;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velsatro.driver.react.ui.SpeechActivity;

/**
 *
 * 语音识别module类
 */
public class SpeechModule extends ReactContextBaseJavaModule {

    /**
     * Ties the launched activity to its result; any other request code reaching the listener is
     * ignored.
     */
    private static final int REQUEST_CODE_SPEECH = 5;

    public SpeechModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registered once per module instance, so results arrive even though callSpeech itself
        // returns nothing.
        initActivityEventListener(reactContext);
    }

    @Override
    public String getName() {
        return "SpeechModule";
    }


    private void initActivityEventListener(ReactApplicationContext reactContext) {
        reactContext.addActivityEventListener(new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                if (requestCode == REQUEST_CODE_SPEECH) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The recognised text is read from the "result" extra; result codes other
                        // than OK and CANCELED emit no event.
                        String result = data.getExtras().getString("result");// 得到语音识别的结果
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("ret", 1);
                        WritableMap paramWMap = Arguments.createMap();
                        paramWMap.putString("recognizedStr", result);
                        writableMap.putMap("param", paramWMap);
                        // Payload shape: {ret: 1, param: {recognizedStr: text}}.
                        sendMsg("SpeechRecognitionEnd", writableMap);

                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("ret", 0);
                        // A cancel sends only {ret: 0}, with no param map.
                        sendMsg("SpeechRecognitionEnd", writableMap);
                    }
                }
            }
        });
    }

    @ReactMethod
    public void callSpeech() {
        // With no foreground activity nothing is launched and JavaScript receives no event.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            try {
                Intent intent = new Intent(); // 打开语音识别页面
                intent.setClass(activity.getApplicationContext(), SpeechActivity.class);
                // Any exception from the launch is swallowed, so JavaScript again gets no
                // SpeechRecognitionEnd.
                activity.startActivityForResult(intent, REQUEST_CODE_SPEECH);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 事件通知
     *
     * @param method 事件名
     * @param params 事件参数
     */
    private void sendMsg(String method, WritableMap params) {
        // Sends the event through the device event emitter to JavaScript listeners registered
        // under that name.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(method, params);
    }


}
