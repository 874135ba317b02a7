/*
 * Camera scanning view: a SurfaceView shows the preview and an optional overlay draws the scan
 * box. Preview starts once both the camera is open and the surface exists, whichever happens
 * second. Scanning asks for one preview frame at a time; each frame is decoded on a single
 * background thread through the subclass's processData, then the outcome is posted to the main
 * thread, which either reports a result to the Delegate or asks for the next frame. The spotting
 * flag is checked at every stage so stopSpot halts the loop, and onDestroy releases the camera,
 * the decoder thread and the delegate.
 */
package com.velsatro.driver.base.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相机扫码视图: 预览帧交给子类识别, 识别到内容后回调 Delegate
 */
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * An average luma below this value on the 0–255 scale counts as a dark scene.
     */
    private static final int DARK_THRESHOLD = 60;
    private final SurfaceView surfaceView;
    private final View scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so frames are decoded one after another; together with one-shot
     * callbacks, at most one frame is in flight.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    private Camera camera;
    /**
     * Set and cleared by the surface callbacks; preview and frame requests wait until it is true.
     */
    private boolean surfaceReady;
    /**
     * True while scanning; read when a frame is requested, when one arrives, and again before its
     * result is delivered.
     */
    private boolean spotting;
    /**
     * Null means no brightness has been reported yet, so the first decoded frame always reports
     * one; written on the decode thread.
     */
    private Boolean lastDark;
    protected Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 识别一帧 NV21 数据, 没有结果返回 null */
    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        // Repeated calls keep the already open camera.
        if (camera != null) return;
        try {
            camera = Camera.open();
            // Camera.open with no argument returns null when there is no back-facing camera;
            // throwing sends that case into the same error path as a failed open.
            if (camera == null) throw new IllegalStateException("no camera");
            // Rotates the preview display 90 degrees clockwise.
            camera.setDisplayOrientation(90);
            // If the surface is not ready yet, surfaceCreated starts the preview later.
            if (surfaceReady) startPreview();
        } catch (Exception e) {
            // Clearing the reference lets a later startCamera try again.
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        // Scanning stops first so the one-shot callback is cleared while the camera still exists.
        stopSpot();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startSpot() {
        // Set before opening the camera so that startPreview's own requestFrame already sees
        // scanning as active.
        spotting = true;
        startCamera();
        // Does nothing until the camera is open and the surface is ready; in that case
        // startPreview or surfaceCreated triggers the first frame instead.
        requestFrame();
    }

    public void startSpotAndShowRect() {
        startSpot();
        // Only this method shows the scan box; nothing shown here hides it again.
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpot() {
        spotting = false;
        // Clearing the one-shot callback drops any frame that was requested but not yet delivered.
        if (camera != null) camera.setOneShotPreviewCallback(null);
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void onDestroy() {
        stopCamera();
        // shutdownNow interrupts pending decode work; main-thread posts that still run find
        // spotting false or the delegate null and do nothing.
        decodeExecutor.shutdownNow();
        delegate = null;
    }

    private void setFlashMode(String mode) {
        // Flash changes are ignored while no camera is open.
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            // Failing to attach the surface or start the preview is reported the same way as
            // failing to open the camera.
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    private void requestFrame() {
        // All three conditions are needed; each one-shot request delivers a single frame to
        // onPreviewFrame.
        if (camera != null && spotting && surfaceReady) camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arriving after stopSpot are dropped and no new frame is requested.
        if (!spotting || data == null) return;
        // The preview size is read here, before the frame is handed to the decode thread.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeExecutor.execute(() -> {
            // width × height is the size of the NV21 luma plane, so only brightness bytes are
            // sampled.
            notifyBrightness(data, size.width * size.height);
            String result = processData(data, size.width, size.height);
            mainHandler.post(() -> {
                // Checked again because stopSpot may have run while this frame was being decoded.
                if (!spotting) return;
                if (result != null && !result.isEmpty()) {
                    // No new frame is requested after a success, so scanning pauses until
                    // startSpot is called again.
                    if (delegate != null) delegate.onScanQRCodeSuccess(result);
                } else {
                    // An empty or missing result asks for the next frame, which keeps the scan
                    // loop going.
                    requestFrame();
                }
            });
        });
    }

    /** 根据亮度平均值判断环境是否过暗 */
    private void notifyBrightness(byte[] data, int pixels) {
        // Uses a long sum so the total of many byte values cannot overflow.
        long sum = 0;
        int count = 0;
        // Samples every 10th luma byte; a 640×480 frame gives 307200 pixels and 30720 samples.
        for (int i = 0; i < pixels; i += 10, count++) {
            sum += data[i] & 0xff;
        }
        // An average of 45 is below 60 and counts as dark; zero samples never count as dark.
        boolean dark = count > 0 && sum / count < DARK_THRESHOLD;
        // Only a change in darkness is reported, so steady scenes produce no repeated callbacks.
        if (lastDark == null || lastDark != dark) {
            lastDark = dark;
            mainHandler.post(() -> {
                if (delegate != null) delegate.onCameraAmbientBrightnessChanged(dark);
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera stays open; the preview is restarted when the surface is created again.
        if (camera != null) camera.stopPreview();
    }

    /** 中间的扫码框 */
    private static class ScanBoxView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBoxView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // Draws a 2dp stroke, converted to pixels with the display density.
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws a centred square two thirds of the shorter side; for a 1080×1920 view the side
            // is 720, left 180 and top 600.
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }

    /**
     * Success and brightness callbacks are posted to the main thread; the camera error callback
     * runs on whichever thread called startCamera, startPreview or a surface callback.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
