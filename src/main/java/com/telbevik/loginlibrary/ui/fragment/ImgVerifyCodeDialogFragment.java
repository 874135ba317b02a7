/*
 * Builds, in code and without a layout file, a dialog that shows a server-generated image code for
 * the given phone and lets the user type what it shows. getInstance stores the phone in the
 * fragment arguments and keeps the listener in a plain field. onCreateDialog reads the phone back
 * to form the image URL and loads it with Glide. The positive button hands the trimmed text to the
 * listener. A dialog that the system recreates on its own has no listener, so submitting then
 * calls nothing.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.AbScreenUtils;

/**
 * 发送验证码前的图形验证码弹窗，图片取自护照网关 api/auth/imgCode（点击图片换一张）
 */
public class ImgVerifyCodeDialogFragment extends DialogFragment {
    private static final String KEY_PHONE = "phone";
    private OnClickSubmitListener mListener;

    public static ImgVerifyCodeDialogFragment getInstance(String phone, OnClickSubmitListener listener) {
        ImgVerifyCodeDialogFragment fragment = new ImgVerifyCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE, phone);
        fragment.setArguments(bundle);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String url = Global.BASE_URL + "api/auth/imgCode?username=" + requireArguments().getString(KEY_PHONE);
        ImageView ivCode = new ImageView(context);
        Glide.with(context).load(url).into(ivCode);
        // Tapping the image reloads it with a fresh t parameter holding the current milliseconds,
        // so each URL differs from every earlier one and Glide cannot serve the previous picture
        // from its cache.
        ivCode.setOnClickListener(v -> Glide.with(context).load(url + "&t=" + System.currentTimeMillis()).into(ivCode));
        EditText etCode = new EditText(context);
        etCode.setHint("请输入图形验证码");
        etCode.setInputType(InputType.TYPE_CLASS_TEXT);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AbScreenUtils.dp2px(context, 20);
        layout.setPadding(padding, padding, padding, 0);
        // The image box is fixed at 120 by 44 dp, converted to pixels for this screen's density.
        layout.addView(ivCode, new LinearLayout.LayoutParams(AbScreenUtils.dp2px(context, 120), AbScreenUtils.dp2px(context, 44)));
        layout.addView(etCode);
        return new AlertDialog.Builder(context)
                .setTitle("安全验证")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // AlertDialog dismisses itself on either button. The listener is called only
                    // on confirm, and the text it gets may be empty.
                    if (mListener != null) {
                        mListener.onSubmit(etCode.getText().toString().trim());
                    }
                })
                .create();
    }

    public interface OnClickSubmitListener {
        void onSubmit(String imgCode);
    }
}
