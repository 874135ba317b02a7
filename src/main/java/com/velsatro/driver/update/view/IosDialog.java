/*
 * Builds a custom-layout alert dialog through a fluent Builder. The Builder stores the title,
 * message, button labels, click listeners and two flags, and build() creates the dialog. build()
 * swaps the dialog's context by reflection for a themed wrapper around the application instance,
 * inflates the layout and wires the buttons. Listeners receive the dialog itself. Clicking a
 * button only forwards to the listener, so closing the dialog is left to that listener.
 */
package com.velsatro.driver.update.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;

import java.lang.reflect.Field;

/**
 * Plain Dialog subclass; all content and behaviour come from Builder.build().
 */
public class IosDialog extends Dialog {

    public IosDialog(Context context) {
        super(context);
    }

    public IosDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Setters only record values. Nothing touches a view until build(), so setters called after
     * build() have no effect on that dialog.
     */
    public static class Builder {
        private Context context;
        private String msg;
        private String title;
        private String mPositiveButtonText;
        private IosDialog.OnClickListener mPositiveButtonListener;
        private String mNegativeButtonText;
        private IosDialog.OnClickListener mNegativeButtonListener;
        /**
         * When true, the negative button and its divider are hidden and no negative listener is
         * attached.
         */
        private boolean isOnlyConfirm;
        /**
         * Defaults to false, so a dialog is not cancelable by back press or outside touch unless
         * setCancelAble(true) is called.
         */
        private boolean isCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setmNegativeButtonText(String mNegativeButtonText) {
            this.mNegativeButtonText = mNegativeButtonText;
            return this;
        }

        public Builder setmPositiveButtonText(String mPositiveButtonText) {
            this.mPositiveButtonText = mPositiveButtonText;
            return this;
        }

        public Builder setmPositiveButtonListener(IosDialog.OnClickListener mPositiveButtonListener) {
            this.mPositiveButtonListener = mPositiveButtonListener;
            return this;
        }

        public Builder setmNegativeButtonListener(IosDialog.OnClickListener mNegativeButtonListener) {
            this.mNegativeButtonListener = mNegativeButtonListener;
            return this;
        }

        public Builder setOnlyConfirm(boolean isOnlyConfirm) {
            this.isOnlyConfirm = isOnlyConfirm;
            return this;
        }

        public Builder setCancelAble(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        public IosDialog build() {
            final IosDialog dialog = new IosDialog(context);
            dialog.setCancelable(isCancel);
            // 通过反射将Dialog的mContext替换为带主题的Application Context
            setDialogContext(dialog, new ContextThemeWrapper(MainApp.getInstance(), R.style.iosStyle));
            // Inflation uses the application instance rather than the Builder's context, so the
            // layout's styling comes from the application's context, not from the calling
            // activity.
            LayoutInflater inflater = LayoutInflater.from(MainApp.getInstance());
            View view = inflater.inflate(R.layout.main_update_layout_dialog, null);
            // The view is added with full width and wrap-content height, inside whatever window
            // frame the dialog provides.
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView mPositiveButton = (TextView) view.findViewById(R.id.positive_ib);
            TextView mNegativeButton = (TextView) view.findViewById(R.id.negative_ib);
            TextView dialogMsg = (TextView) view.findViewById(R.id.dialog_msg_tv);
            dialogMsg.setText(msg);
            TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
            dialogTitle.setText(title);
            // The title row collapses when the title is null or empty; the message view is shown
            // regardless.
            dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mPositiveButton.setText(mPositiveButtonText);
            mNegativeButton.setText(mNegativeButtonText);
            // A null positive listener makes the button do nothing; the dialog stays open.
            mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=mPositiveButtonListener) {
                        mPositiveButtonListener.onClick(dialog);
                    }
                }
            });
            // The negative listener is attached only in two-button mode; with isOnlyConfirm set,
            // any listener given via setmNegativeButtonListener is never used.
            if (!isOnlyConfirm) {
                mNegativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null!=mNegativeButtonListener) {
                            mNegativeButtonListener.onClick(dialog);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.view_bt_divider).setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * Replaces the private mContext field of android.app.Dialog with the given context. Any
         * reflection failure is printed and ignored, and the dialog keeps the context it was
         * constructed with.
         */
        private void setDialogContext(Dialog dialog, Context context) {
            try {
                ClassLoader loader = MainApp.getInstance().getClassLoader();
                Class cls = loader.loadClass("android.app.Dialog");
                Field contextField = cls.getDeclaredField("mContext");
                contextField.setAccessible(true);
                contextField.set(dialog, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Callback for both buttons; the argument is the dialog that was clicked.
     */
    public interface OnClickListener {
        public abstract void onClick(Dialog dialog);
    }

}
