/*
 * Shows picked photos in a grid whose last cell is always an "add" placeholder. Tapping that cell
 * opens ChoosePicPopupWindow; its callbacks check permissions, then start the camera or gallery
 * through the host Activity with CAMERA_CODE or ALBUM_CODE. The host must pass the results to
 * onTakePhotoComplete or onChoicePhoteComplete, which compress the image, keep the file in
 * fileList, insert a Picture at the front and notify the completion listener. setActivity must be
 * called before the camera or album is used.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.adpater.BaseListAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;
import com.velsatro.driver.ui.upload_img.util.GalleryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片列表
 *
 */
public class UploadPhotoGridView extends GridView implements ChoosePicPopupWindow.PicCallBack {


    /**
     * 拍照跳转
     */
    public static final int CAMERA_CODE = 100;
    /**
     * 相册跳转
     */
    public static final int ALBUM_CODE = 101;

    /**
     * Notified with the position when a photo cell is tapped, but not when the add cell is tapped.
     */
    private PhotoClickListener listener;

    /**
     * Holds the compressed files; removePicture matches entries to pictures by path.
     */
    private List<File> fileList = new ArrayList<>();

    /**
     * 对外暴露 选择图片完成
     */
    private ChoiceImageCompleteListener choiceImageCompleteListener;

    /**
     * 最大限制数
     * 默认为3张
     */
    private int limitCount = 3;

    public interface PhotoClickListener {
        void onAlbumClick(int position);
    }

    /**
     * The add cell refuses a pick when the item count, placeholder included, exceeds this. With 3
     * and three photos, the count is 4 > 3, so the tip appears.
     */
    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Needed for requesting permissions and for startActivityForResult; the callbacks use it
     * without checks.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Camera output target, set when the camera is launched and read in onTakePhotoComplete.
     */
    private File tempFile;

    private static final int PICTURE_NUM = 3;

    /**
     * 选图弹窗
     */
    private ChoosePicPopupWindow popupWindow;

    private UploadPicAdapter mAdapter;

    private Activity mActivity;

    public UploadPhotoGridView(Context context) {
        super(context);
        init();
    }

    public UploadPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadPhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts with one empty Picture, the add placeholder, which stays at the end because new
     * pictures are inserted at index 0.
     */
    private void init() {
        List<Picture> list = new ArrayList<>();
        list.add(new Picture());
        mAdapter = new UploadPicAdapter(getContext(), list);
        setAdapter(mAdapter);
    }

    /**
     * 页面销毁时，必须调用
     */
    public void destory() {
        // Afterwards fileList is null, so getFileData returns null and the view should not be used
        // again.
        if (null != mAdapter) {
            mAdapter.destroy();
            fileList.clear();
            fileList = null;
        }
    }

    public List<Picture> getData() {
        List<Picture> list = new ArrayList<>();
        // Stops one short of the count to skip the placeholder; since pictures are inserted at the
        // front, the order is newest first.
        for (int i = 0; i < mAdapter.getCount() - 1; i++) {
            Picture data = mAdapter.getList().get(i);
            list.add(data);
        }
        return list;
    }

    public List<File> getFileData() {
        return fileList;
    }

    /**
     * The popup is created once and reused, with this view as its callback.
     */
    private void showPop() {
        if (null == popupWindow) {
            popupWindow = new ChoosePicPopupWindow(getContext());
            popupWindow.setPicCallBack(this);
        }
        popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * AT_MOST with the largest size that fits in a measure spec (the top two bits hold the mode)
     * makes the GridView take the height of all rows, so every cell shows inside a scrolling
     * parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
    }

    public class UploadPicAdapter extends BaseListAdapter<Picture> {


        public UploadPicAdapter(Context context, List<Picture> list) {
            super(context, list);
        }


        @Override
        protected int getLayoutId() {
            return R.layout.ui_common_item_add_img;
        }

        @Override
        protected void convert(ViewHolder holder, Picture item, final int position) {
            ImageView imageView = holder.getView(R.id.iv_image);

            // Fits four cells across after 45 dp of spacing; for example, with a 1080 px screen
            // and 45 dp as 135 px, w = 945 / 4 = 236 px.
            int w = (ScreenUtil.getScreenWidthPixels(getContext()) - SizeUtils.dp2px(45)) / 4;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            final ImageView deleteView = holder.getView(R.id.iv_delete);

            deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removePicture(item);
                }
            });

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last position is the add cell; other positions are photos.
                    if ((mAdapter.getCount() - 1) == position) {
                        if (mAdapter.getCount() > limitCount) {
                            Toast.makeText(
                                    getContext(),
                                    String.format(
                                            getContext().getString(R.string.ui_tip_max_upload), "" + limitCount),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showPop();
                    } else {
                        if (null != listener) {
                            listener.onAlbumClick(position);
                        }
                    }
                }
            });

            // The placeholder cell shows the add icon and hides the delete button; photo cells
            // load their path.
            if (getCount() - 1 == position) {
                deleteView.setVisibility(View.GONE);
                ImageLoader.with(mContext).loadDrawable(mContext.getResources().getDrawable(R.drawable.ui_common_icon_add_image)).into(imageView);
            } else {
                deleteView.setVisibility(View.VISIBLE);
                ImageLoader.with(mContext)
                        .loadUrl(item.getPicUrl())
                        .placeHolder(R.drawable.ui_common_icon_default_image)
                        .into(imageView);
            }
        }
    }

    /**
     * Dismisses first. Without camera permission it only asks for it with request code 1 and
     * starts nothing, so the user has to pick again once it is granted.
     */
    @Override
    public void onCameraCallBack() {
        popupWindow.dismiss();
        //先获取权限
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            //跳转到调用系统相机
            tempFile = CameraUtil.getTempPath();
            // A null path stops the launch with a storage tip.
            if (null == tempFile) {
                Toast.makeText(getContext(), R.string.ui_tip_no_sd, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent cameraIntent = CameraUtil.openCameraIntent(getContext(), tempFile);
            if (null == cameraIntent) {
                Toast.makeText(getContext(), R.string.ui_tip_permission_camera, Toast.LENGTH_SHORT).show();
                return;
            }
            // The host Activity gets the result under CAMERA_CODE and must call
            // onTakePhotoComplete.
            mActivity.startActivityForResult(cameraIntent, CAMERA_CODE);
        }
    }

    /**
     * A zero-length file means nothing was written, so no picture is added; errors while
     * compressing show a retry toast.
     */
    public void onTakePhotoComplete() {
        try {
            if (null == tempFile) {
                return;
            }
            if (tempFile.length() > 0) {
                String path = tempFile.getPath();
                setGvPic(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("图片处理出现异常，请重新拍摄！");
        }
    }

    /**
     * Same flow as the camera: dismiss, ask for storage read permission if it is missing,
     * otherwise open the gallery for ALBUM_CODE.
     */
    @Override
    public void onAlbumCallBack() {
        popupWindow.dismiss();
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            Intent albumIntent = CameraUtil.openAlbum();
            mActivity.startActivityForResult(albumIntent, ALBUM_CODE);
        }
    }

    /**
     * The picked item's Uri is turned into a file path; an empty path adds nothing.
     */
    public void onChoicePhoteComplete(Intent intentData) {
        if (null == intentData) {
            ToastUtils.showShortToast("图片选择出现异常，请重新选择！");
            return;
        }
        Uri photoUri = intentData.getData();
        String picPath = GalleryUtil.getPath(getContext(), photoUri);
        if (!StringUtil.isEmpty(picPath)) {
            setGvPic(picPath);
        }
    }

    /**
     * Compresses the image, records the compressed file, and adds a Picture built from the
     * compressed path, not from the original.
     */
    private void setGvPic(String picPath) {

        if (StringUtil.isEmpty(picPath)) {
            return;
        }
        LogUtils.d("picPath=======" + picPath);
        //对file进行压缩
        File file = CameraUtil.decodeSampleBitmapFromFile(picPath);
        //把这个压缩之后的file保存起来，因为用户可能添加一些个图片
        fileList.add(file);
        // Logs the compressed size in KB by integer division, so 1500 bytes logs as 1.
        LogUtils.d("file的大小=======" + (file.length() / 1024));
        String newPath = file.getPath();
        LogUtils.d("newPath=======" + newPath);
        Picture picture = new Picture(newPath);
        // Index 0 keeps the placeholder last, which getData and the add-cell checks rely on.
        mAdapter.addItem(0, picture);

        //选择完图片以后，通知外部选择图片完成
        if (choiceImageCompleteListener != null) {
            choiceImageCompleteListener.onChoiceImageComplete(picture);
        }
    }

    /**
     * Removes the picture from the grid, then drops the file whose path equals the picture's URL;
     * they match because setGvPic builds the Picture from file.getPath().
     */
    public void removePicture(Picture picture) {
        mAdapter.remove(picture);
        if (null != fileList && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                if (picture.getPicUrl().equals(fileList.get(i).getPath())) {
                    fileList.remove(i);
                }
            }
        }
    }

    public void setPhotoClickListener(PhotoClickListener listener) {
        this.listener = listener;
    }

    public void setChoiceImageCompleteListener(ChoiceImageCompleteListener choiceImageCompleteListener) {
        this.choiceImageCompleteListener = choiceImageCompleteListener;
    }

    /**
     * 对外暴露选择完图片的回调
     */
    public interface ChoiceImageCompleteListener {
        void onChoiceImageComplete(Picture picture);
    }
}
