/*
 * Exposes face liveness capture to React Native under the name MCFace. setLicense initializes the
 * face SDK from the current activity's application context. open stores the JavaScript callback
 * and starts FaceDetectExpActivity for a result. The activity listener registered in the
 * constructor turns that result into a map with remindCode and faceImage and hands it to the
 * stored callback.
 */
package com.zalrelin.face;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class FaceModule extends ReactContextBaseJavaModule {

    private static final int FACE_ACTIVITY_REQUEST = 10001;
    /**
     * Holds only the callback from the most recent open call; earlier ones are overwritten.
     */
    private Callback mCallback;
    private final ReactApplicationContext reactContext;

    public FaceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        initActivityEventListener(reactContext);
    }

    @ReactMethod
    public void open(String appId, Callback callback) {
        // The callback is stored before the activity check, so when no activity is current nothing
        // starts and the callback is never invoked. Exceptions are swallowed.
        mCallback = callback;
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                Intent intent = new Intent();
                intent.setClass(activity, FaceDetectExpActivity.class);
                activity.startActivityForResult(intent, FACE_ACTIVITY_REQUEST);
            }
        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void setLicense(String licenseName,String licenseFileName,String licensec){
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                // The license file name is joined with a dot, e.g. licenseName "face" and
                // licenseFileName "lic" give "face.lic".
                FaceSDKManager.getInstance().initialize(getCurrentActivity().getApplicationContext(), licensec, licenseName + "." + licenseFileName);
            }
        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void close(){
    }

    private void initActivityEventListener(ReactApplicationContext reactContext) {
        reactContext.addActivityEventListener(new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Ignores results meant for other requests; only 10001 comes from open.
                if (requestCode != FACE_ACTIVITY_REQUEST) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String imageBase64 = data.getExtras().getString("result", "");
                    WritableMap paramsMap = Arguments.createMap();
                    // remindCode is the status enum's text, such as OK or a timeout name.
                    // faceImage is empty on timeouts.
                    paramsMap.putString("remindCode", data.getExtras().get("status").toString());
                    paramsMap.putString("faceImage", imageBase64);
                    if (mCallback != null) {
                        mCallback.invoke(paramsMap);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    WritableMap paramsMap = Arguments.createMap();
                    paramsMap.putString("remindCode", "cancel");
                    paramsMap.putString("faceImage", "");
                    if (mCallback != null) {
                        mCallback.invoke(paramsMap);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches this module by this name, so changing it breaks callers.
        return "MCFace";
    }
}
