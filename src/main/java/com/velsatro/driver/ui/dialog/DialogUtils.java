/*
 * Static helpers that build and show the app's dialogs and return the shown instance. The confirm
 * and single-button helpers feed their public overloads into private builders. Each builder
 * subclasses BaseDialog anonymously: its getView inflates a layout, fills or hides the text views,
 * and wires the buttons to DefaultDialogOnClickListener, which runs the caller's action and then
 * dismisses. Most helpers then set the window width to (screen width + two dp2px(30) steps) * 0.72
 * and call show. The bottom-sheet helpers only pass title, data and listener to their dialog class
 * before showing it.
 */
package com.velsatro.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.common.utils.QRCodeUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.dialog.builder.AdjustNumBuilder;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义对话框
 */
public class DialogUtils {

    /**
     * 通用确认对话框
     */
    public static BaseDialog showNormalDialog(Context context, String title, Runnable confirmAction) {
        // Title-only confirm. The empty message hides the message row, and the empty button labels
        // keep the layout's own texts. With a null cancel action, the cancel button only
        // dismisses.
        return showAlertDialog(context, title, "", "", null, "", confirmAction, false);
    }

    public static BaseDialog showNormalDialog(Context context, String title, String message, Runnable confirmAction) {
        return showAlertDialog(context, title, message, "", null, "", confirmAction, false);
    }

    /**
     * Only the confirm label is customised. Cancel keeps its layout text and just dismisses.
     */
    public static BaseDialog showNormalRightDialog(Context context, String title, String message, String buttonText, Runnable confirmAction) {
        return showAlertDialog(context, title, message, "", null, buttonText, confirmAction, false);
    }

    /**
     * Goes to the SpannableStringBuilder builder. There only a null title or message hides its
     * view, so an empty builder still leaves the row visible.
     */
    public static BaseDialog showNormalRightDialog(Context context, SpannableStringBuilder title, SpannableStringBuilder message, String buttonText, Runnable confirmAction) {
        return showAlertDialog(context, title, message, "", null, buttonText, confirmAction, false);
    }

    public static BaseDialog showNormalRightDialog(Context context, SpannableStringBuilder title, SpannableStringBuilder message, String cancelButton, Runnable cancelAction, String confirmButton, Runnable confirmAction) {
        return showAlertDialog(context, title, message, cancelButton, cancelAction, confirmButton, confirmAction, false);
    }

    /**
     * 自定义双按钮
     */
    public static BaseDialog showNormalCustomerDialog(Context context, String title, String message, Runnable cancelAction, String confirmButton, Runnable confirmAction) {
        // The cancel label stays the layout default, because an empty string is never applied, but
        // cancelAction still runs when it is tapped.
        return showAlertDialog(context, title, message, "", cancelAction, confirmButton, confirmAction, false);
    }

    public static BaseDialog showNormalCustomerDialog(Context context, String title, String message, String cancelButton, String confirmButton, Runnable confirmAction) {
        return showAlertDialog(context, title, message, cancelButton, null, confirmButton, confirmAction, false);
    }

    public static BaseDialog showNormalCustomerDialog(Context context, String title, String message, String cancelButton, Runnable cancelAction, String confirmButton, Runnable confirmAction) {
        return showAlertDialog(context, title, message, cancelButton, cancelAction, confirmButton, confirmAction, false);
    }

    public static BaseDialog showNormalCustomerDialog(Context context, String title, String message, String cancelButton, Runnable cancelAction, String confirmButton, Runnable confirmAction, boolean cancelable) {
        // The only public entry that lets the caller choose cancelable. Every other
        // showAlertDialog overload above passes false.
        return showAlertDialog(context, title, message, cancelButton, cancelAction, confirmButton, confirmAction, cancelable);
    }

    /**
     * 自定义双行单按钮
     */
    public static BaseDialog showSingleBtnDialog(Context context, String title, Runnable confirmAction) {
        // Single-button variant. The empty message hides its row, the empty button text keeps the
        // layout label, and a tap runs confirmAction and then dismisses.
        return showAlertSingleDialog(context, title, "", "", confirmAction, false);
    }

    public static BaseDialog showSingleBtnDialog(Context context, String title, String buttonText, Runnable confirmAction) {
        return showAlertSingleDialog(context, title, "", buttonText, confirmAction, false);
    }

    public static BaseDialog showSingleBtnDialog(Context context, String title, String message, String buttonText, Runnable confirmAction) {
        return showAlertSingleDialog(context, title, message, buttonText, confirmAction, false);
    }

    /**
     * 构建并显示确认对话框，宽度为(屏幕宽度 + 60dp) * 0.72
     */
    private static BaseDialog showAlertDialog(Context context, final String title, final String message,
                                              final String cancelButton, Runnable cancelAction,
                                              final String confirmButton, Runnable confirmAction, boolean cancelable) {
        // The anonymous subclass captures the final parameters and the two Runnables, so getView
        // can read them whenever BaseDialog asks for the view.
        BaseDialog dialog = new BaseDialog(context) {

            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_confirm, null);

                TextView tvTitle = (TextView) rootView.findViewById(R.id.ui_common_title);
                // An empty or null title hides the view instead of leaving a blank row. The
                // message below follows the same rule.
                if (TextUtils.isEmpty(title))
                    tvTitle.setVisibility(View.GONE);
                else tvTitle.setText(title);

                TextView tvContent = (TextView) rootView.findViewById(R.id.ui_common_message);
                if (TextUtils.isEmpty(message))
                    tvContent.setVisibility(View.GONE);
                else tvContent.setText(message);

                TextView tvCancel = (TextView) rootView.findViewById(R.id.ui_common_tv_dialog_confirm_cancel);
                // Button labels are applied only when non-empty. Otherwise the text from
                // ui_common_dialog_confirm stays.
                if (!TextUtils.isEmpty(cancelButton))
                    tvCancel.setText(cancelButton);

                TextView tvConfirm = (TextView) rootView.findViewById(R.id.ui_common_tv_dialog_confirm_confirm);
                if (!TextUtils.isEmpty(confirmButton))
                    tvConfirm.setText(confirmButton);

                // Both buttons always get a listener, even when the action is null. The tap then
                // only dismisses the dialog.
                tvCancel.setOnClickListener(new DefaultDialogOnClickListener(this, cancelAction));
                tvConfirm.setOnClickListener(new DefaultDialogOnClickListener(this, confirmAction));
                // cancelable is applied while the view is built, so the value passed by the
                // overload decides it for this dialog.
                setCancelable(cancelable);

                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }

        };
        // Width is (screen width + 2 * dp2px(30)) * 0.72, truncated to int, and height wraps the
        // content. For example, a 1080 px screen with dp2px returning 90 gives (1080 + 180) * 0.72
        // = 907.2, so the width is 907.
        dialog.setWindowSize((int) ((double) (ScreenUtil.getScreenWidthPixels(context) + SizeUtils.dp2px(30.0F) * 2) * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    private static BaseDialog showAlertDialog(Context context, final SpannableStringBuilder title, final SpannableStringBuilder message,
                                              final String cancelButton, Runnable cancelAction,
                                              final String confirmButton, Runnable confirmAction, boolean cancelable) {
        BaseDialog dialog = new BaseDialog(context) {

            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_confirm, null);

                TextView tvTitle = (TextView) rootView.findViewById(R.id.ui_common_title);
                // Unlike the String builder, this checks only for null, so styled text of any
                // length, even empty, keeps the title shown. The message check below works the
                // same way.
                if (title == null)
                    tvTitle.setVisibility(View.GONE);
                else tvTitle.setText(title);

                TextView tvContent = (TextView) rootView.findViewById(R.id.ui_common_message);
                if (message == null)
                    tvContent.setVisibility(View.GONE);
                else tvContent.setText(message);

                TextView tvCancel = (TextView) rootView.findViewById(R.id.ui_common_tv_dialog_confirm_cancel);
                // Button labels are plain Strings, so the empty-string check from the other
                // builder still applies here.
                if (!TextUtils.isEmpty(cancelButton))
                    tvCancel.setText(cancelButton);

                TextView tvConfirm = (TextView) rootView.findViewById(R.id.ui_common_tv_dialog_confirm_confirm);
                if (!TextUtils.isEmpty(confirmButton))
                    tvConfirm.setText(confirmButton);

                tvCancel.setOnClickListener(new DefaultDialogOnClickListener(this, cancelAction));
                tvConfirm.setOnClickListener(new DefaultDialogOnClickListener(this, confirmAction));
                setCancelable(cancelable);

                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }

        };
        dialog.setWindowSize((int) ((double) (ScreenUtil.getScreenWidthPixels(context) + SizeUtils.dp2px(30.0F) * 2) * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * Builds the one-button dialog. It follows the same empty-text rules as showAlertDialog but
     * uses its own layout and view ids.
     */
    private static BaseDialog showAlertSingleDialog(Context context, final String title, final String message, final String buttonText, Runnable confirmAction, boolean cancelable) {
        BaseDialog dialog = new BaseDialog(context) {

            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_single_btn, null);

                TextView tvTitle = (TextView) rootView.findViewById(R.id.ui_common_single_title);
                if (TextUtils.isEmpty(title))
                    tvTitle.setVisibility(View.GONE);
                else tvTitle.setText(title);

                TextView tvMessage = (TextView) rootView.findViewById(R.id.ui_common_single_message);
                if (TextUtils.isEmpty(message))
                    tvMessage.setVisibility(View.GONE);
                else tvMessage.setText(message);

                TextView tvSingleBtn = (TextView) rootView.findViewById(R.id.ui_common_tv_single_btn);
                if (!TextUtils.isEmpty(buttonText))
                    tvSingleBtn.setText(buttonText);

                // The single button runs confirmAction, if not null, and then dismisses.
                tvSingleBtn.setOnClickListener(new DefaultDialogOnClickListener(this, confirmAction));
                setCancelable(cancelable);

                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }

        };
        // Same width formula as the confirm dialogs, so both kinds line up in size on a given
        // screen.
        dialog.setWindowSize((int) ((double) (ScreenUtil.getScreenWidthPixels(context) + SizeUtils.dp2px(30.0F) * 2) * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * The title, the list of strings and the confirm listener are all set before show, so the
     * wheel is filled when it first appears.
     */
    public static BottomWheelDialog showBottomWheelDialog(Context context, String title, ArrayList<String> kv, BottomWheelDialog.OnClickWheelConfirmListener listener) {
        BottomWheelDialog wheelDialog = new BottomWheelDialog(context);
        wheelDialog.setTitle(title);
        wheelDialog.setData(kv);
        wheelDialog.setOnClickWheelConfirmListener(listener);
        wheelDialog.show();
        return wheelDialog;
    }

    /**
     * A bottom list of plain strings. The choice listener is set before the dialog is shown.
     */
    public static BottomChoiceDialog showBottomChoiceDialog(Context context, String title, List<String> kv, BottomChoiceDialog.OnClickBottomChoiceListener listener) {
        BottomChoiceDialog bottomChoiceDialog = new BottomChoiceDialog(context);
        bottomChoiceDialog.setTitle(title);
        bottomChoiceDialog.setDialogData(kv);
        bottomChoiceDialog.setBottomChoiceListener(listener);
        bottomChoiceDialog.show();
        return bottomChoiceDialog;
    }

    /**
     * A bottom input sheet with a hint. The listener is attached before show so the completion is
     * delivered to the caller.
     */
    public static BottomEditDialog showBottomEditDialog(Context context, String title, String hint, BottomEditDialog.OnBottomEditCompleteListener listener) {
        BottomEditDialog bottomEditDialog = new BottomEditDialog(context);
        bottomEditDialog.setTitle(title);
        bottomEditDialog.setEditHint(hint);
        bottomEditDialog.setOnBottomEditCompleteListener(listener);
        bottomEditDialog.show();
        return bottomEditDialog;
    }

    /**
     * Full-size image warning that closes on a tap, on cancel, or by itself after three seconds.
     * The given listener is registered as its dismiss listener.
     */
    public static BaseDialog showWainRoadAlert(Context context, DialogInterface.OnDismissListener listener) {
        BaseDialog dialog = new BaseDialog(context) {

            @Override
            protected View getView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.ui_common_warn_road_security);
                // Tapping anywhere on the image dismisses, which also triggers the dismiss
                // listener set below.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return imageView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setdismissListeren(listener).setCancelable(true);
        dialog.show();

        // Auto-dismiss after 3000 ms. The isShowing check skips dismiss when a tap or cancel
        // already closed the dialog. The no-argument Handler posts to the calling thread's Looper,
        // so this must be called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 3000);

        return dialog;
    }

    /**
     * Confirm-only dialog with a checkbox, cancelable and sized like the alert dialogs.
     */
    public static BaseDialog showWrappageDialog(Context context, View.OnClickListener dismissListener) {
        BaseDialog dialog = new BaseDialog(context) {

            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_wrappage, null);

                Button mConfirm = (Button) rootView.findViewById(R.id.btn_ok);
                CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkbox);

                // OK always dismisses first. The caller's listener then runs only when the
                // checkbox is ticked, and it gets the clicked button as its view.
                mConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (checkBox.isChecked())
                            dismissListener.onClick(v);
                    }
                });

                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }

        }.setCancelable(true);
        dialog.setWindowSize((int) ((double) (ScreenUtil.getScreenWidthPixels(context) + SizeUtils.dp2px(30.0F) * 2) * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * 增加、减少数量 dialog，参数传递AdjustNumBuilder、OnInputNumberCallbackListener
     */
    public static BaseDialogOptimize showInputNumberDialog(Context context, AdjustNumBuilder builder, InputNumberDialog.OnInputNumberCallbackListener listener) {
        // setData writes into views that InputNumberDialog assigns in getView, so those views must
        // exist by the time the constructor returns.
        InputNumberDialog inputNumberDialog = new InputNumberDialog(context);
        inputNumberDialog.setData(builder, listener);
        inputNumberDialog.show();
        return inputNumberDialog;
    }

    /**
     * Unlike showBottomChoiceDialog, the item listener is passed together with the reason entities
     * in a single setDialogData call.
     */
    public static BottomSecondReasonDialog showReasonSecondDialog(Context context, String title, List<ChoiceReasonEntity> kv, BottomSecondReasonDialog.OnItemReasonClickListener listener) {
        BottomSecondReasonDialog bottomChoiceDialog = new BottomSecondReasonDialog(context);
        bottomChoiceDialog.setTitle(title);
        bottomChoiceDialog.setDialogData(kv, listener);
        bottomChoiceDialog.show();
        return bottomChoiceDialog;
    }

    /**
     * 显示二维码Dialog
     *
     * @param title        二维码标题
     * @param imageQrcode  二维码bitmap对象
     * @return 返回BottomQrcodeDialog
     */
    public static BottomQrcodeDialog showBottomQrcodeDialog(Context context, String title, Bitmap imageQrcode) {
        // The bitmap is supplied ready-made by the caller, while showQrCodeDialog below generates
        // its own from text.
        BottomQrcodeDialog bottomQrcodeDialog = new BottomQrcodeDialog(context);
        bottomQrcodeDialog.setTitle(title);
        bottomQrcodeDialog.setImageQrcode(imageQrcode);
        bottomQrcodeDialog.show();
        return bottomQrcodeDialog;
    }

    /**
     * Generates a QR code from qrCodeText inside getView and shows it in a square sized to the
     * screen, with an optional title.
     */
    public static BaseDialog showQrCodeDialog(Context context, final String qrCodeText, final String title) {
        BaseDialog dialog = new BaseDialog(context) {
            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_driver_qrcode, null, false);

                // The side length is 70% of the screen width. For example, 1080 px gives 756 px,
                // and the QR bitmap is generated at that same size.
                int imageSize = (int) (ScreenUtil.getScreenWidthPixels(context) * 0.7);
                TextView tvTitle = (TextView) rootView.findViewById(R.id.tvQrcodeTitle);
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                }
                ImageView ivQrCode = (ImageView) rootView.findViewById(R.id.ivQrcodeContent);
                // LinearLayout.LayoutParams sets the ImageView to the computed square before the
                // bitmap is assigned.
                ivQrCode.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
                ivQrCode.setImageBitmap(QRCodeUtils.createQRCode(qrCodeText, imageSize));

                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        // No setWindowSize call is made here, so the window keeps whatever size BaseDialog uses by
        // default.
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * The shared click handler for the alert builders. It holds the dialog and an optional action.
     */
    static class DefaultDialogOnClickListener implements View.OnClickListener {

        private BaseDialog mDialog;
        private Runnable mAction;

        DefaultDialogOnClickListener(BaseDialog dialog, Runnable action) {
            mDialog = dialog;
            mAction = action;
        }

        @Override
        public void onClick(View v) {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            // The dismiss still happens when the action is null.
            if (mAction != null)
                mAction.run();
            mDialog.dismiss();
        }

    }

}
