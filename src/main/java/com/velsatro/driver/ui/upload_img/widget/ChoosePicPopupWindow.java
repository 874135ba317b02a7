/*
 * Shows a bottom popup with camera, album and cancel choices, and dims the host Activity's window
 * while it is up. The dimming lowers the window's alpha on each show and sets it back to 1.0 in a
 * dismiss listener, so the Context given must be an Activity. Camera and album taps go to the
 * PicCallBack without closing the popup, which leaves dismissing to the receiver. Cancel only
 * dismisses.
 */
package com.velsatro.driver.ui.upload_img.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsatro.driver.lib.ui.common.R;

/**
 * 选择拍照或相册的PopupWindow
 *
 */
public class ChoosePicPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Popup窗口
     */
    private View popupView;
    /**
     * 相册
     */
    private TextView tvAlbum;
    /**
     * 照片
     */
    private TextView tvCamera;
    /**
     * 取消
     */
    private TextView tvCancel;

    /**
     * Kept so that setBackgroundAlpha can cast it to Activity and reach its window.
     */
    private Context mContext;

    /**
     * Dereferenced without a null check in onClick, so it must be set before the camera or album
     * option is tapped.
     */
    private PicCallBack picCallBack;

    public void setPicCallBack(PicCallBack picCallBack) {
        this.picCallBack = picCallBack;
    }

    public interface PicCallBack {
        void onCameraCallBack();

        void onAlbumCallBack();
    }

    /**
     * Builds the content view, layout and animation once; the same instance can be shown again
     * later.
     */
    public ChoosePicPopupWindow(Context context) {
        mContext = context;
        // 初始化Popup窗口
        popupView = LayoutInflater.from(context).inflate(R.layout.ui_common_pop_add_pic, null);
        tvCamera = popupView.findViewById(R.id.tv_camera);
        tvAlbum = popupView.findViewById(R.id.tv_album);
        tvCancel = popupView.findViewById(R.id.tv_cancel);

        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundAlpha(0.4f);
        setAnimationStyle(R.style.ui_common_popupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x6f6f6f6f));
        registerListener();
    }


    /**
     * Dims again on every show, because the dismiss listener put the alpha back to 1.0.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.4f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setBackgroundAlpha(0.4f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Changes the alpha of the whole Activity window, not of the popup, where 0.0 is fully
     * transparent and 1.0 is opaque.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    /**
     * 设置监听
     */
    private void registerListener() {
        tvCamera.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Restores full opacity however the popup closes: by cancel, by an outside tap or by the
        // back key.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Branches on view id; camera and album only notify the callback, while cancel only closes the
     * popup.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_camera) {
            picCallBack.onCameraCallBack();

        } else if (id == R.id.tv_album) {
            picCallBack.onAlbumCallBack();

        } else if (id == R.id.tv_cancel) {
            this.dismiss();
        }
    }
}
