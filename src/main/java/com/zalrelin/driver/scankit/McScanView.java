/*
 * Embeds a Huawei Scan Kit RemoteView camera scanner in a FrameLayout, with an optional
 * McScanRectView overlay drawn over it. The overlay must be attached first, via addRectView or
 * setRectView, because initScanView reads it to set the scan bounding box and adds it above the
 * camera view. Builder.build performs that order for callers. The lifecycle and light methods
 * forward to the RemoteView, so they need initScanView to have run first. A decoded code reaches
 * the listener as the first result's original text, and empty results are dropped.
 */
package com.zalrelin.driver.scankit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

public class McScanView extends FrameLayout {

    /**
     * Receives only non-empty decoded strings; may be null, in which case results are discarded.
     */
    private OnMcScanResultListener mScanListener;
    /**
     * Null until initScanView builds it; every forwarding method dereferences it.
     */
    protected RemoteView mScanView;
    /**
     * Optional overlay; when null, no bounding box is set and only the camera view is added.
     */
    protected McScanRectView mScanRectView;

    public McScanView(Context context) {
        super(context);
    }

    public McScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public McScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initScanView(Context context) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Activity activity = null;
        // Unwraps the ContextWrapper chain down to the base context, keeping the last Activity met
        // on the way. If no Activity is found, null is passed to the builder.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        RemoteView.Builder builder = new RemoteView.Builder().setContext(activity).setFormat(0);
        // Set the viewfinder border.
        if (mScanRectView != null) {
            // Limits scanning to the square the overlay computes, so the decode area matches what
            // the user sees framed.
            builder.setBoundingBox(mScanRectView.calSquareRect());
        }

        mScanView = builder.build();
        mScanView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean dark) {
                // Only a switch to dark is forwarded; a later false leaves the overlay in its dark
                // state.
                if (dark && mScanRectView != null) {
                    mScanRectView.setDark(true);
                }
            }
        });
        mScanView.setOnResultCallback(new OnResultCallback() {
            // Process the decoding result when the scanning is complete.
            @Override
            public void onResult(HmsScan[] result) {
                // Checks the array, its first element and that element's text in that order, so
                // empty or partial results never reach the listener.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    if (mScanListener != null) {
                        mScanListener.onScanResultSuccess(result[0].getOriginalValue());
                    }
                }
            }
        });

        // RemoteView is given its create call with no saved state before being added to the
        // layout.
        onCreate(null);
        // The camera view is added first and the overlay second, so the overlay is drawn on top.
        addView(mScanView, layoutParams);
        if (mScanRectView != null) {
            addView(mScanRectView, layoutParams);
        }
    }

    /**
     * The flash click handler calls mScanView, which exists only after initScanView, so clicks
     * must come after initialisation.
     */
    public void addRectView(Context context) {
        mScanRectView = new McScanRectView(context);
        mScanRectView.setScanBoxClickListener(new McScanRectView.ScanBoxClickListener() {
            @Override
            public void onFlashLightClick() {
                mScanView.switchLight();
            }
        });
    }

    /**
     * Replaces any overlay set earlier and wires its flash button the same way as addRectView.
     */
    public void setRectView(McScanRectView scanRectView) {
        mScanRectView = scanRectView;
        mScanRectView.setScanBoxClickListener(new McScanRectView.ScanBoxClickListener() {
            @Override
            public void onFlashLightClick() {
                mScanView.switchLight();
            }
        });
    }

    public void switchLight() {
        mScanView.switchLight();
    }

    public void pauseContinuouslyScan() {
        mScanView.pauseContinuouslyScan();
    }

    public void resumeContinuouslyScan() {
        mScanView.resumeContinuouslyScan();
    }

    public void onStart() {
        mScanView.onStart();
    }

    public void onCreate(Bundle savedInstanceState) {
        mScanView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mScanView.onResume();
    }

    public void onPause() {
        mScanView.onPause();
    }


    public void onStop() {
        mScanView.onStop();
    }

    public void onDestroy() {
        mScanView.onDestroy();
    }

    public void setOnMcScanResultListener(OnMcScanResultListener listener) {
        mScanListener = listener;
    }

    public static class Builder {

        boolean isNormalView;

        Context mContext;

        McScanRectView mRectView;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setNormalRect(boolean normalView) {
            isNormalView = normalView;
            return this;
        }

        public Builder setCustomView(McScanRectView v) {
            mRectView = v;
            return this;
        }

        /**
         * A custom view is applied after the default one, so when both are set the custom overlay
         * replaces the normal rectangle.
         */
        public McScanView build() {
            McScanView view = new McScanView(mContext);
            if (isNormalView) {
                view.addRectView(mContext);
            }
            if (mRectView != null) {
                view.setRectView(mRectView);
            }
            view.initScanView(mContext);
            return view;
        }

    }

    public interface OnMcScanResultListener {
        void onScanResultSuccess(String res);
    }
}
