/*
 * Hosts a CameraX back-camera preview with a framing cover and a capture button, acting as its own
 * LifecycleOwner so the camera runs only while the view is attached to a window. Construction
 * inflates the layout and starts asynchronous provider setup, which binds preview and image
 * capture together under a 3:2 viewport. Tapping the take-picture button writes a photo to a
 * temporary file on a single-thread executor. The central half-size region is then cropped and
 * saved through CameraUtil, and the captured file is shown in ivCapture. The lifecycle moves to
 * RESUMED on attach and back to CREATED on detach, which starts and stops the bound camera.
 */
package com.velsatro.driver.newui.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ReactCameraView extends FrameLayout implements LifecycleOwner {

    private PreviewView cameraView;
    private CoverCameraView viewCover;

    /**
     * Image-saved callbacks run on this single thread, so decoding and cropping happen off the
     * main thread.
     */
    private ExecutorService cameraExecutor;
    private ImageCapture imageCapture;
    private Preview preview;
    private ProcessCameraProvider cameraProvider;
    private Camera camera;

    private ImageView ivCapture;
    private Context context;
    /**
     * The registry starts in INITIALIZED, and bindToLifecycle opens the camera only once it
     * reaches STARTED or later, which first happens on attach.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public ReactCameraView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReactCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReactCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReactCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Passing this view as root attaches the inflated children to this FrameLayout and returns
        // it, so the lookups below find them.
        View scanning = View.inflate(context, R.layout.view_camerax_scan, this);

        cameraView = scanning.findViewById(R.id.pvCameraView);
        scanning.findViewById(R.id.tvTakePicture).setOnClickListener(v -> takePhotoSave());
        viewCover = scanning.findViewById(R.id.viewCover);
        ivCapture = scanning.findViewById(R.id.ivCapture);

        cameraExecutor = Executors.newSingleThreadExecutor();
        // This call has to follow the lookups above, because camera setup reads cameraView and
        // viewCover.
        initCamera();
    }

    private void initCamera() {
        ListenableFuture<ProcessCameraProvider> processCameraProvider = ProcessCameraProvider.getInstance(context);

        processCameraProvider.addListener(() -> {

            try {
                // The listener fires only after the provider future completes, so get() does not
                // block here. If setup fails, the exception is only printed and imageCapture stays
                // null, which makes takePhotoSave return early.
                cameraProvider = ProcessCameraProvider.getInstance(context).get();

                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();

                // The rotation is read from the preview's display once, at setup; later rotation
                // changes are not applied to captures.
                imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetRotation(cameraView.getDisplay().getRotation())
                        .build();

                // Preview and capture share one viewport inside a single UseCaseGroup, so CameraX
                // crops both to the same 3:2 field of view.
                preview = new Preview.Builder().build();
                /*设置截取的view比例*/
                ViewPort viewPort = new ViewPort.Builder(new Rational(3, 2), viewCover.getDisplay().getRotation()).build();
                //组合用例并绑定生命周期
                UseCaseGroup useCaseGroup = new UseCaseGroup.Builder()
                        .addUseCase(preview)
                        .addUseCase(imageCapture)
                        .setViewPort(viewPort)
                        .build();

                // Clears every use case already bound to the process-wide provider before binding
                // this group.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup);
                // The surface provider is attached after binding; frames appear once the lifecycle
                // is at least STARTED.
                preview.setSurfaceProvider(cameraView.getSurfaceProvider());
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } , cameraView::post); //预览视图挂到窗口上后才执行，此时才能取到display
    }


    private void takePhotoSave() {
        if (imageCapture == null) { //相机尚未设置好或设置失败
            return;
        }
        File photeFile = CameraUtil.getTempPath();
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photeFile).build();
        imageCapture.takePicture(outputOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {

                Uri uri = Uri.fromFile(photeFile); //获取返回图片的 Uri

                // decodeFile returns null if the saved file cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Keeps the central region at half the width and half the height. For example, a
                // 4000×3000 photo yields a 2000×1500 crop starting at (1000, 750).
                int defaultWidth = width / 2;
                int defaultHeight = height / 2;
                bitmap = Bitmap.createBitmap(bitmap, (width - defaultWidth) / 2, (height - defaultHeight) / 2, defaultWidth, defaultHeight);
                CameraUtil.saveRotateBitmap2File(bitmap, CameraUtil.getTempPath().getPath());

                // The Glide load is posted to ivCapture because this callback runs on the executor
                // thread, not the UI thread.
                ivCapture.post(() -> {
                    Glide.with(ivCapture).load(uri.getPath()).into(ivCapture);
                });

                ToastUtils.showShortToastSafe("saveUrl = " + uri);
                LogUtils.d("Test", "url = " + uri.getPath());
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                // On failure only a toast is shown; the exception's details are not logged.
                ToastUtils.showShortToastSafe("takePhoto.onError");
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setting RESUMED directly makes the registry dispatch the intermediate CREATED and
        // STARTED events, which lets the camera bound in initCamera start streaming.
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping to CREATED stops the camera without destroying the lifecycle, so re-attaching
        // the view resumes it.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
