/*
 * Opens a full-screen CameraX back-camera preview and takes a still photo, which it returns to the
 * caller as a file path. Callers start it with goFrom, and the type extra picks the mode. In plain
 * picture mode the whole photo gets a time watermark. In certificate mode a guide box is shown,
 * preview and capture share a 3:2 viewport, and the saved photo is cropped to the box before the
 * watermark is added. The camera is bound once the preview view has been laid out. A display
 * listener and configuration changes keep the capture rotation in step with the screen. Saving and
 * later processing run on a single background thread, and that thread then sets the result and
 * finishes.
 */
package com.velsatro.driver.newui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.bitmap.BitmapUtil;
import com.velsatro.driver.newui.home.view.CoverCameraView;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraxScanActivity extends BaseActivity {

    private PreviewView cameraView;

    /**
     * Created in initData and passed to takePicture, so the save callback, decoding, cropping and
     * file writes all run off the main thread. It is shut down in onDestroy.
     */
    private ExecutorService cameraExecutor;

    // 检测相机类
    private Camera camera;
    // 相机Provider，可以绑定生命周期
    private ProcessCameraProvider cameraProvider;

    // 检测预览
    private Preview preview;
    //检测拍照
    private ImageCapture imageCapture;

    // 框框
    private CoverCameraView viewCover;

    /**
     * Written by creatRectBitmap or addTimeFlag just before the result is set. If mType matches
     * neither type it stays null, and the result extra is null.
     */
    private String takePicturePath;


    private ConstraintLayout clContainer;

    /**
     * Holds 0 until the posted runnable in initView reads the real id, so onDisplayChanged ignores
     * other displays until then.
     */
    private int mDisplayId;

    // DisplayManager
    private DisplayManager displayManager;

    /**
     * Read once from the intent. It decides whether the cover box is shown, whether a viewport is
     * set, and which processing runs after capture.
     */
    private int mType;

    // 拍照类型
    public static int TYPE_PICTURE = 1001;
    public static int TYPE_CERTIFICATE = 1002;
    /**
     * The request code goFrom passes to startActivityForResult. Callers compare against it in
     * onActivityResult.
     */
    public static int REQUEST_CODE = 1000;

    /**
     * When the extra is missing, initView falls back to TYPE_PICTURE.
     */
    private static String EXTRA_TYPE_CAMERA = "type_camera";
    // 返回的照片路径
    public static String EXTRA_PICTURE_PATH = "take_picture_path";

    /**
     * Only display changes act here. Rotation on the existing ImageCapture is updated without
     * rebinding, so photos taken after the device turns come out the right way up.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) { }

        @Override
        public void onDisplayRemoved(int displayId) { }

        @Override
        public void onDisplayChanged(int displayId) {
            LogUtils.d("Test", "onDisplayChanged");
            // imageCapture is null until setCameraUsecase has run, and displays other than the
            // preview's are ignored.
            if (displayId == mDisplayId && imageCapture != null) {
                // 处理横竖屏切换，拍照效果
                imageCapture.setTargetRotation(clContainer.getDisplay().getRotation());
            }
        }
    };


    /**
     * The caller receives RESULT_OK with the path under EXTRA_PICTURE_PATH, matched by
     * REQUEST_CODE.
     */
    public static void goFrom(Activity activity, int type){
        Intent intent = new Intent(activity, CameraxScanActivity.class);
        intent.putExtra(EXTRA_TYPE_CAMERA, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camerax_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any value other than the two known types leaves the cover at its layout default, and no
        // post-processing runs after capture.
        mType = getIntent().getIntExtra(EXTRA_TYPE_CAMERA, TYPE_PICTURE);

        // 父布局
        clContainer = findViewById(R.id.clCameraContainer);
        //框框
        viewCover = findViewById(R.id.viewCover);
        if(TYPE_PICTURE == mType){
            viewCover.setVisibility(View.GONE);
        }else if(TYPE_CERTIFICATE == mType){
            viewCover.setVisibility(View.VISIBLE);
        }


        // 预览界面，在CameraX里面name叫PreviewView
        cameraView = findViewById(R.id.pvCameraView);

        findViewById(R.id.tvTakePicture).setOnClickListener(v ->  takePhotoSave());

        displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        // Passing a null handler delivers the callbacks on the looper of the thread that
        // registers, which is the main thread here.
        displayManager.registerDisplayListener(displayListener, null);

        // Wait for the views to be properly laid out
        cameraView.post(() -> {
            // getDisplay is null before the view is attached, so the display id is read and the
            // camera started only in this posted runnable, after layout.
            mDisplayId = cameraView.getDisplay().getDisplayId();

            initCamera();
        });
    }

    @Override
    protected void initData() {
        // 初始化独立线程池
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * shutdown lets a save that is already queued finish but accepts no new tasks. The listener is
     * removed so no callbacks reach this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面销毁，关闭流程
        cameraExecutor.shutdown();

        displayManager.unregisterDisplayListener(displayListener);
    }

    /**
     * Runs only for configuration changes the activity handles itself. Every use case is rebuilt
     * with the new display rotation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("Test", "onConfigurationChanged");
        // 横竖屏切换的时候，要重新设置useCase。
        setCameraUsecase();
    }

    /**
     * The listener runs on the main executor because bindToLifecycle has to be called on the main
     * thread.
     */
    private void initCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            setCameraUsecase();
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Can be called again. Each call builds new Preview and ImageCapture objects, unbinds
     * everything, and binds again, so the old use cases are dropped. Binding to this activity's
     * lifecycle makes the camera open and close along with it.
     */
    private void setCameraUsecase() {
        // Both getInstance().get() calls return without waiting once the provider future is done,
        // as it is after initCamera's listener fires. The two checked exceptions are only logged,
        // so the fields keep their earlier values.
        try {
            // 获取屏幕的方向旋转角度
            int rotation = cameraView.getDisplay().getRotation();

            // 相机Provider，将相机绑定到生命周期中
            cameraProvider = ProcessCameraProvider.getInstance(this).get();

            // 设置使用后置摄像头
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();

            // 拍照
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetRotation(rotation)
                    .build();

            // 实时预览
            preview = new Preview.Builder()
                    .setTargetRotation(rotation)
                    .build();

            // The two use cases are grouped so that, when a viewport is set, preview and capture
            // are cropped to the same region.
            UseCaseGroup.Builder useCaseGroup = new UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(imageCapture);

            // Only certificate mode sets a viewport, so picture mode captures the full sensor
            // frame.
            if(TYPE_CERTIFICATE == mType){
                // 将预览视图的view和usecase组合进useCaseGroup
                useCaseGroup.setViewPort(setCutViewPort());
            }


            // 解除全部绑定，重新bind
            cameraProvider.unbindAll();

            // 绑定预览，选择摄像头，设置拍照參数
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup.build());

            // 开启实时预览
            preview.setSurfaceProvider(cameraView.getSurfaceProvider());

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Rational(3, 2) asks for a 3-wide by 2-tall crop, rotated to match the cover view's current
     * display rotation.
     */
    private ViewPort setCutViewPort(){
        // 调用该方法返回viewport的实例，设置宽高比以及screen对应的Rotation
        return new ViewPort.Builder(new Rational(3, 2), viewCover.getDisplay().getRotation()).build();
    }

    /**
     * The return value is not used by the caller; the useful output is the watermarked file and
     * takePicturePath. The raw capture file stays where it is.
     */
    private Bitmap creatRectBitmap(String path) {
        //根据路径获得Bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The box rect is used as pixel offsets into the decoded bitmap. For example, a rect of
        // (100, 200, 700, 600) gives a 600 by 400 crop starting at x=100, y=200. createBitmap
        // throws if the rect runs past the bitmap's edges.
        Rect rect = viewCover.getBoxRect();
        //根据获取到 的rect得到新的Bitmap图片
        Bitmap rectBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
        // Each call to getTempPath is expected to give a fresh file, so the processed image does
        // not overwrite the raw capture.
        String newPath = CameraUtil.getTempPath().getPath();
        // 加时间水印，并保存为文件
        CameraUtil.saveRotateBitmap2File(BitmapUtil.addTimeFlag(rectBitmap), newPath);
        takePicturePath = newPath;
        LogUtils.d("Test", "creatRectBitmap = " + newPath);
        //返回生成的剪切的Bitmap图片
        return rectBitmap;
    }

    /**
     * Same save step as the certificate path but with no cropping: the whole decoded photo is
     * watermarked and written to a new temp file.
     */
    private void addTimeFlag(String path){
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String newPath = CameraUtil.getTempPath().getPath();
        // 将bitmap保存为文件
        CameraUtil.saveRotateBitmap2File(BitmapUtil.addTimeFlag(bitmap), newPath);
        takePicturePath = newPath;
        LogUtils.d("Test", "addTimeFlag = " + newPath);
    }

    // 执行拍照，并且保存成文件
    private void takePhotoSave() {
        // 创建File保存照片
        File photoFile = CameraUtil.getTempPath();

        // 配置outputFileSaver，保存到文件中
        ImageCapture.OutputFileOptions outputFileSaver = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        // Callbacks run on cameraExecutor, so setResult and finish are called from that background
        // thread once processing is done.
        imageCapture.takePicture(outputFileSaver,cameraExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Uri savedUri = outputFileResults.getSavedUri();
                // The saved URI can be null for file-based output options, so the code falls back
                // to the target file's URI.
                if (savedUri == null) savedUri = Uri.fromFile(photoFile);
                String path = savedUri.getPath();
                LogUtils.d("Test", "onImageSaved = " + path);
                if (TYPE_CERTIFICATE == mType){
                    creatRectBitmap(path);
                }else if(TYPE_PICTURE == mType){
                    addTimeFlag(path);
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PICTURE_PATH, takePicturePath));
                finish();
            }
            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                // The activity stays open on failure, so the user can tap the button again.
                ToastUtils.showShortToastSafe("takePhoto.onError");
            }
        });
    }
}
