/*
 * Shows a caller-supplied bitmap in a full-width bottom sheet with a title and two header labels.
 * The left label closes the dialog, and the image and all three texts are set through setters
 * after construction.
 */
package com.velsatro.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.lib.ui.common.R;

/**
 * 底部二维码弹窗
 */
public class BottomQrcodeDialog extends Dialog {
    private TextView tvTitleLeft, tvTitleRight, tvTitle;
    private ImageView ivQrcode;

    /**
     * The one-argument constructor applies common_dialog_style, while the other constructors use
     * whatever the caller passes.
     */
    public BottomQrcodeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        initView();
    }

    public BottomQrcodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomQrcodeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        setContentView(R.layout.ui_common_dialog_bottom_qrcode);
        tvTitleLeft = findViewById(R.id.tvDialogQrcodeCancel);
        tvTitle = findViewById(R.id.tvDialogQrcodeTitle);
        tvTitleRight = findViewById(R.id.tvDialogQrcodeConfirm);
        tvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivQrcode = findViewById(R.id.ivDialogQrcode);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ui_common_popupAnimation);
        // Zero decor padding plus the MATCH_PARENT width below lets the sheet span the whole
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.getDecorView().setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius12_top_solid_white));
    }


    public void setTitleLeft(String text) {
        tvTitleLeft.setText(text);
    }

    public void setTitleRight(String text) {
        tvTitleRight.setText(text);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Replaces whatever image the view was showing.
     */
    public void setImageQrcode(Bitmap bitmap) {
        ivQrcode.setImageBitmap(bitmap);
    }

}
