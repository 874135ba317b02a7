// Stand-in for the Baidu face liveness SDK's FaceDetectActivity: there is no camera and no valid SDK licence here,
// so no face is ever detected and the detection times out as the SDK's does.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    private static final long DETECT_TIMEOUT_MS = 20000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = () -> onDetectCompletion(FaceStatusEnum.Error_DetectTimeout, "timeout", new HashMap<>());
    protected boolean mIsCompletion;

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion) mHandler.postDelayed(mTimeout, DETECT_TIMEOUT_MS);
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mTimeout);
        super.onPause();
    }

    public void saveImage(HashMap<String, String> base64ImageMap) {
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = true;
        if (status == FaceStatusEnum.OK) saveImage(base64ImageMap);
    }
}
