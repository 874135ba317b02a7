// Stand-in for Huawei ScanKit's RemoteView: a plain FrameLayout with no camera; a code the camera would have seen is
// handed to scan(), and the view reports it like a decode while it is resumed and continuous scanning is on.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback mResultCallback;
    private boolean mResumed, mScanPaused;

    RemoteView(Activity activity) {
        super(activity);
    }

    /** What the camera decodes: reported to the result callback when the view is scanning. */
    public boolean scan(String originalValue) {
        if (!mResumed || mScanPaused || mResultCallback == null) return false;
        mResultCallback.onResult(new HmsScan[]{new HmsScan(originalValue)});
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        mResultCallback = null;
    }

    /** No torch here. */
    public void switchLight() {
    }

    public void pauseContinuouslyScan() {
        mScanPaused = true;
    }

    public void resumeContinuouslyScan() {
        mScanPaused = false;
    }

    /** There is no camera to see the light, so it is never reported dark. */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mResultCallback = callback;
    }

    public static class Builder {
        private Activity mActivity;

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mActivity);
        }
    }
}
