/*
 * Shows the picked photos in a four-column grid that ends with an add cell (a Picture of type 1).
 * Tapping that cell opens the camera directly or a popup that offers camera or album. The host
 * must call setActivity before any capture and setAddData to install the editable adapter. It must
 * then pass camera results (CAMERA_CODE) to onTakePhotoComplete and album results (ALBUM_CODE) to
 * onChoicePhoteComplete. Each returned path is compressed by CameraUtil, the new File goes into
 * fileList and a Picture with the same path goes to the front of the adapter. Removal drops the
 * adapter item and any file whose path equals its URL.
 */
package com.velsatro.driver.ui.upload_img.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.UploadImgsAdapter;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;
import com.velsatro.driver.ui.upload_img.util.GalleryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片的控件
 *
 */
public class UploadPhotoRecyclerView extends RecyclerView implements ChoosePicPopupWindow.PicCallBack, UploadImgsAdapter.OnItemImgClickListener {

    /**
     * Request codes given to startActivityForResult, so the camera result and the album result can
     * be told apart in the host's onActivityResult.
     */
    public final static int CAMERA_CODE = 100;
    public final static int ALBUM_CODE = 101;
    private final static int PICTURE_NUM = 3;


    private UploadImgsAdapter mAdapter;
    private ChoosePicPopupWindow popupWindow;
    /**
     * Camera output target, replaced on each camera launch and read by onTakePhotoComplete;
     * setTempFile and getTempFilePath let the host hand this path back in.
     */
    private File tempFile;
    private Activity mActivity;

    /**
     * 1.使用图片上传能力的activity通过onActivityResult调用本类的对应方法：onTakePhotoComplete和onChoicePhoteComplete；<br/>
     * 2.通过getFileData方法获取到上传图片的file文件；
     */
    private List<File> fileList = new ArrayList<>();

    /**
     * Set this before setAddData, which copies the int into the adapter; a later change still
     * affects the check in onItemImgClick but not the adapter's copy.
     */
    private int limitCount = PICTURE_NUM;

    /**
     * 是否只允许拍照
     */
    private boolean onlyCamera = false;

    public UploadPhotoRecyclerView(Context context) {
        super(context);
        init();
    }

    public UploadPhotoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadPhotoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLimitCount(int limitCount){
        this.limitCount = limitCount;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setOnlyCamera(boolean onlyCamera) {
        this.onlyCamera = onlyCamera;
    }

    private void init() {
        GridLayoutManager gm = new GridLayoutManager(getContext(), 4);
        setLayoutManager(gm);
    }

    /**
     * 设置增加图片按钮
     */
    public void setAddData() {
        // The single type-1 Picture is the add button; getData filters it out and onItemImgClick
        // uses it to start capture.
        List<Picture> data = new ArrayList<>();
        Picture p = new Picture();
        p.setType(1);
        data.add(p);
        mAdapter = new UploadImgsAdapter(getContext(), data);
        mAdapter.setItemClickListener(this);
        mAdapter.setLimitNum(limitCount);
        setAdapter(mAdapter);
    }

    /**
     * 显示图片数据
     *
     * @param data
     */
    public void setShowData(List<Picture> data) {
        // No item click listener is set on this adapter, so taps in show-only mode never reach
        // onItemImgClick or open the camera.
        mAdapter = new UploadImgsAdapter(getContext(), data);
        mAdapter.setType(UploadImgsAdapter.TYPE_UPLOAD_SHOW);//只显示
        setAdapter(mAdapter);
    }

    /**
     * activity销毁的时候调用一下这个方法
     */
    public void destory() {
        // fileList is cleared and nulled only when an adapter exists; the removePicture overloads
        // check for a null fileList.
        if (mAdapter != null) {
            mAdapter.destory();
            fileList.clear();
            fileList = null;
        }
    }

    /**
     * 获取图片数据
     *
     * @return
     */
    public List<Picture> getData() {
        List<Picture> data = new ArrayList<>();
        // Example: adapter data [photoB, photoA, add] returns [photoB, photoA].
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (Picture p : mAdapter.getData()) {
                if (1 != p.getType()) {
                    data.add(p);
                }
            }
        }
        return data;
    }

    /**
     * 返回file的数据
     *
     * @return
     */
    public List<File> getFileData() {
        return fileList;
    }

    /**
     * 弹出popupwindow
     */
    private void showPop() {
        // Created once and reused, so its callback is registered only once.
        if (popupWindow == null) {
            popupWindow = new ChoosePicPopupWindow(getContext());
            popupWindow.setPicCallBack(this);
        }
        popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 取消高度的测量模式，让RecyclerView全部显示。
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode. With AT_MOST the grid measures every row instead of scrolling
        // itself.
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, height);
    }

    public String getTempFilePath() {
        return tempFile != null ? tempFile.getPath() : null;
    }

    public void setTempFile(String path) {
        // Sets the file only when none exists, so it never overwrites the file from a capture
        // already in progress.
        if (tempFile == null)
            tempFile = new File(path);
    }

    @Override
    public void onCameraCallBack() {
        if (popupWindow != null)
            popupWindow.dismiss();
        // Without the permission, this only requests it with code 1 and does not launch the
        // camera; the user has to tap again after granting.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            tempFile = CameraUtil.getTempPath();
            if (tempFile == null) {
                Toast.makeText(getContext(), R.string.ui_tip_no_sd, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent cameraIntent = CameraUtil.openCameraIntent(getContext(), tempFile);
            if (cameraIntent == null) {
                Toast.makeText(getContext(), R.string.ui_tip_permission_camera, Toast.LENGTH_SHORT).show();
                return;
            }
            mActivity.startActivityForResult(cameraIntent, CAMERA_CODE);
        }

        // Reached after the permission request or a successful launch, but not after the two early
        // returns above.
        if (viewOpenListener != null) {
            viewOpenListener.onPhoneRecyclerViewOpen(this);
        }
    }

    /**
     * 拍照成功之后，调用此方法实现 图片上传
     */
    public void onTakePhotoComplete() {
        try {
            // File.length() is 0 for a missing or empty file, so a capture that wrote nothing adds
            // no item.
            if (tempFile != null && tempFile.length() > 0) {
                setGvPic(tempFile.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("拍照图片处理出现异常，请重新拍照！");
        }

    }

    @Override
    public void onAlbumCallBack() {
        if (popupWindow != null)
            popupWindow.dismiss();

        // Unlike the camera path, the listener is notified before the permission check, so it
        // fires even when only a permission request follows.
        if (viewOpenListener != null) {
            viewOpenListener.onPhoneRecyclerViewOpen(this);
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            Intent albumIntent = CameraUtil.openAlbum();
            mActivity.startActivityForResult(albumIntent, ALBUM_CODE);
        }
    }

    /**
     * 相册选择图片成之后，调用此方法实现 图片上传
     *
     * @param data
     */
    public void onChoicePhoteComplete(Intent data) {
        // A null result Intent shows a toast and adds nothing.
        if (data == null) {
            ToastUtils.showShortToast("图片选择出现异常，请重新选择！");
            return;
        }

        Uri originalUri = data.getData();
        String picPath = GalleryUtil.getPath(getContext(), originalUri);
        // If GalleryUtil cannot resolve the URI to a path, the pick is dropped without any
        // message.
        if (StringUtil.isEmpty(picPath)) {
            return;
        }
        setGvPic(picPath);
    }

    /**
     * 压缩图片后加入文件列表并显示。
     *
     * @param picPath
     */
    private void setGvPic(String picPath) {

        if (!StringUtil.isEmpty(picPath)) {
            LogUtils.d("picPath=======" + picPath);
            // Compresses the image into a new file. Both the stored File and the Picture use this
            // new path, which is what removePicture compares against.
            File file = CameraUtil.decodeSampleBitmapFromFile(picPath);
            fileList.add(file);
            LogUtils.d("file的大小=======" + file.length() / 1024);
            picPath = file.getPath();

            LogUtils.d("newPath=======" + picPath);
            Picture picture = new Picture(picPath);
            // Inserting at index 0 keeps the add cell last.
            mAdapter.addItem(0, picture);
            if (choiceImageCompleteListener != null)
                choiceImageCompleteListener.onChoiceImageComplete(picture);
        }
    }

    public void removePicture(int position) {
        // Reads the Picture before removal, because the position refers to the list as it was
        // before the item is removed.
        Picture picture = mAdapter.getData().get(position);
        mAdapter.removeItem(position);
        if (fileList != null && fileList.size() > 0){
            for(int i=0;i<fileList.size();i++){
                // A file matches only when its path string equals the picture's URL exactly.
                if (picture.getPicUrl().equals(fileList.get(i).getPath())){
                    fileList.remove(i);
                }
            }
        }
    }

    /**
     * Same as the position overload, but the adapter item is located by the Picture object.
     */
    public void removePicture(Picture picture) {
        mAdapter.removeItem(picture);
        if (fileList != null && fileList.size() > 0){
            for(int i=0;i<fileList.size();i++){
                if (picture.getPicUrl().equals(fileList.get(i).getPath())){
                    fileList.remove(i);
                }
            }
        }
    }

    /**
     * 每一项的点击事件
     *
     * @param position
     */
    @Override
    public void onItemImgClick(int position) {
        if (1 == mAdapter.getData().get(position).getType()) {
            // Subtracts one for the add cell. Example: with limit 3 and data [a, b, c, add], 4 - 1
            // >= 3, so the max-upload toast shows and capture is blocked.
            if (mAdapter.getData().size() - 1 >= limitCount) {
                Toast.makeText(getContext(),  String.format(getContext().getString(R.string.ui_tip_max_upload), limitCount+""), Toast.LENGTH_SHORT).show();
                return;
            }
            if (onlyCamera) {
                onCameraCallBack();
            } else {
                showPop();
            }
        } else {
            // A tap on a real photo goes to the listener with its adapter position.
            if (choiceImageCompleteListener != null)
                choiceImageCompleteListener.onClickImage(position);
        }
    }

    /**
     * 删除某一项
     *
     * @param position
     */
    @Override
    public void onItemRemoveClick(int position) {
        removePicture(position);
    }

    /**
     * 添加或删除图片完成之后调用
     */
    public interface ChoiceImageCompleteListener {
        /**
         * 拍照或选择图片完成
         *
         * @param picture
         */
        void onChoiceImageComplete(Picture picture);

        void onClickImage(int position);
    }

    /**
     * Notified when the camera or album flow starts, including when only a permission request is
     * made.
     */
    public interface UploadPhoteViewOpenListener {
        void onPhoneRecyclerViewOpen(UploadPhotoRecyclerView uploadPhotoRecyclerView);
    }

    private ChoiceImageCompleteListener choiceImageCompleteListener;

    private UploadPhoteViewOpenListener viewOpenListener;

    public void setChoiceImageCompleteListener(ChoiceImageCompleteListener listener) {
        choiceImageCompleteListener = listener;
    }

    public void setPhotoViewOpenListener(UploadPhoteViewOpenListener viewOpenListener) {
        this.viewOpenListener = viewOpenListener;
    }
}
