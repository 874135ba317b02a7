// Stand-in for the Baidu face liveness SDK's FaceSDKManager. The SDK's licence cannot be checked here, so it is
// never taken as valid: the detection screen finds no face (see ui.FaceDetectActivity).
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private final FaceTracker mFaceTracker = new FaceTracker();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceTracker getFaceTracker() {
        return mFaceTracker;
    }
}
