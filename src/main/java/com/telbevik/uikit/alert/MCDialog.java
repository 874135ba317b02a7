/*
 * Builds and shows a customizable alert dialog. The Builder collects settings into a
 * ContentParams. create() inflates an outer layout, inserts either the default content view or a
 * caller-supplied one, and makes the MCDialog. It then fills in defaults (width, button height,
 * colors, text sizes) and calls the dialog's fill methods to apply title, messages, buttons and
 * background. The fill methods run only inside create(). show() depends on fillBg having copied
 * the delayed-cancel time into the dialog, which it uses to post a timed cancel that dismiss()
 * clears.
 */
package com.telbevik.uikit.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telbevik.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class MCDialog extends Dialog {


    /**
     * Delay in milliseconds before show() cancels the dialog by itself; fillBg copies it from
     * ContentParams, and any value of zero or below disables the timer.
     */
    private long mDelayCancelTime = -1;

    /**
     * Bound to the looper of the thread that builds the dialog, so the delayed cancel runs on that
     * thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Holds the outer layout that create() passes in, not the inner content view, so lookups such
     * as R.id.linearLayout and R.id.ll_line search the whole dialog.
     */
    private View mContentView;

    /**
     * Private so dialogs are made only by Builder.create(), which runs the fill methods after
     * construction.
     */
    private MCDialog(Context context, View view) {
        super(context, R.style.mc_sdk_alert_dialog);
        this.mContentView = view;
        setContentView(view);
    }

    public static Builder newBuilder(Context context) {
        return newBuilder(context, null);
    }

    /**
     * A non-null contentView replaces the default title/message layout, and then
     * fillDefaultContent is skipped.
     */
    public static Builder newBuilder(Context context, View contentView) {
        return new Builder(context, contentView);
    }


    @Override
    public void dismiss() {
        // Drops pending what-0 messages on mHandler, which is how the delayed-cancel Runnable from
        // show() is queued, so a dialog dismissed early is not cancelled again later.
        mHandler.removeMessages(0);
        super.dismiss();
    }

    @Override
    public void show() {
        // With dialogDelayCancel(3000) this posts cancel() 3 s after showing. cancel() works even
        // when setCancelable(false) was applied, but the cancel listener is only attached when the
        // dialog is cancelable.
        if (mDelayCancelTime > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MCDialog.this.cancel();
                }
            }, mDelayCancelTime);
        }
        super.show();
    }

    // 设置响应的对话框背景
    private void fillBg(ContentParams params) {
        // mutate() gives this dialog its own drawable state, so the radius and color set below do
        // not change the shared resource drawable. The cast on the next line requires the resource
        // to inflate to a GradientDrawable.
        mContentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.mc_sdk_alert_bg_dialog).mutate());
        GradientDrawable drawable = (GradientDrawable) mContentView.getBackground();
        drawable.setCornerRadius(params.bgRadius);
        drawable.setColor(params.mDialogBackgroundColor);
        // Copied here because show() reads only the dialog's field, not ContentParams.
        mDelayCancelTime = params.delayCancelTime;
    }

    // 添加按钮
    private void fillButtons(ContentParams params) {
        LinearLayout linearLayout = (LinearLayout) mContentView.findViewById(R.id.linearLayout);
        // Cleared first so the buttons added below are the only children, in the order they were
        // added to the Builder.
        linearLayout.removeAllViews();
        if (params.mButtons.size() > 0) {
            linearLayout.setOrientation(params.mOrientation);
            // One LayoutParams instance is shared by every button. In horizontal mode, weight 1 on
            // each makes three buttons take a third of the width each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (params.mOrientation == LinearLayout.HORIZONTAL) { //水平方向按钮平分宽度
                lp.weight = 1;
            }
            for (final ButtonItem buttonItem : params.mButtons) {
                TextView button = new TextView(getContext());
                button.setMinHeight(params.buttonHeight);
                buttonItem.fill(button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's listener is called unconditionally, so each ButtonItem needs
                        // one set. autoDismiss then decides whether the dialog closes after the
                        // callback.
                        buttonItem.onClickListener.onClick(MCDialog.this, buttonItem.id);
                        if (buttonItem.autoDismiss) {
                            dismiss();
                        }
                    }
                });
                linearLayout.addView(button, lp);
            }
        }
    }

    // 默认的内容设置
    private void fillDefaultContent(ContentParams params) {
        // These flags count only titleItem and messageItem text; they later decide whether the
        // divider line shows.
        boolean titleEmpty = true, messageEmpty = true;
        final TextViewItem titleItem = params.titleItem;
        TextView tv_title = mContentView.findViewById(R.id.tv_title);
        if (titleItem != null && !TextUtils.isEmpty(titleItem.text)) {
            titleEmpty = false;
        }
        if (tv_title != null) {
            if (titleItem != null) {
                // fill hides the view itself when the item's text is empty.
                titleItem.fill(tv_title);
            } else {
                tv_title.setVisibility(View.GONE);
            }
        }
        //message
        final TextViewItem messageItem = params.messageItem;
        TextView tv_message = mContentView.findViewById(R.id.tv_message);

        LinearLayout llMessages = mContentView.findViewById(R.id.ll_messages);
        if (messageItem != null && !TextUtils.isEmpty(messageItem.text)) {
            messageEmpty = false;
        }
        // A non-empty messages list wins over messageItem. tv_message is hidden and each string
        // becomes one inflated row, parsed as HTML, with messagesSize applied only when non-zero.
        if (params.messages != null && params.messages.size() > 0) {
            llMessages.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
            for (int i = 0; i < params.messages.size(); i++) {
                View item = LayoutInflater.from(llMessages.getContext()).inflate(R.layout.message_item, null);
                TextView content = item.findViewById(R.id.content);
                if (params.messagesSize != 0) {
                    content.setTextSize(params.messagesSize);
                }
                content.setText(Html.fromHtml(params.messages.get(i)));
                llMessages.addView(item);
            }
        } else {
            if (tv_message != null) {
                if (messageItem != null) {
                    messageItem.fill(tv_message);
                } else {
                    tv_message.setVisibility(View.GONE);
                    // With no message item and an empty or absent title, the whole content block
                    // is hidden.
                    if (titleEmpty && messageEmpty) {
                        findViewById(R.id.llContent).setVisibility(View.GONE);
                    }
                }
            }
        }


        boolean hasButton = params.mButtons.size() > 0;
        // 设置分割线
        boolean lineVisible = hasButton && !(titleEmpty && messageEmpty);
        mContentView.findViewById(R.id.ll_line).setVisibility(lineVisible ? View.VISIBLE : View.GONE);

        mContentView.findViewById(R.id.img_close).setVisibility(params.showCloseImg ? View.VISIBLE : View.GONE);
        // Set even when showCloseImg is false or the listener is null.
        mContentView.findViewById(R.id.img_close).setOnClickListener(params.onCloseListener);
    }

    /**
     * The only listener type the Builder accepts for the close image.
     */
    public interface OnCloseClick extends View.OnClickListener {

    }

    public static class Builder {


        private ContentParams contentParams;

        private View contentView;

        public Builder(Context context) {
            this(context, null);
        }

        public Builder(Context context, View contentView) {
            contentParams = new ContentParams(context);
            this.contentView = contentView;
        }

        /**
         * The order matters. checkButtonHeight must run before the cancelable check because it
         * forces mCancelable on when there are no buttons. The color and size checks must run
         * before the fill calls that read those values.
         */
        public MCDialog create() {
            Context context = contentParams.mContext;
            LayoutInflater inflater = LayoutInflater.from(context);
            // 获取dialog最外层的View
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.mc_sdk_alert_layout_dialog, null);
            View contentView = this.contentView;
            boolean customContentView = true;  //是否有自定义布局
            if (contentView == null) {
                contentView = inflater.inflate(R.layout.mc_sdk_alert_layout_dialog_default_content, viewGroup, false);
                customContentView = false;
            }
            // 生成自定义的dialog内容View
            ConstraintLayout rootView = viewGroup.findViewById(R.id.cl);
            // Width 0 with left and right bound to the parent stretches the content across the
            // dialog. The content sits from the top of the parent down to the divider line.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomToTop = R.id.ll_line;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            // A view that is still attached elsewhere (for example from an earlier create() with
            // the same custom view) must be detached, or addView throws.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            rootView.addView(contentView, lp);
            // 生成dialog
            MCDialog dialog = new MCDialog(context, viewGroup);
            // 总体检测一遍
            checkDialogWidth(dialog);
            checkButtonHeight();
            // Only a cancelable dialog gets the cancel listener and the touch-outside setting;
            // otherwise back presses and outside touches are disabled.
            if (contentParams.mCancelable) {
                dialog.setOnCancelListener(contentParams.onCancelListener);
                dialog.setCanceledOnTouchOutside(contentParams.canceledOnTouchOutside);
            } else {
                dialog.setCancelable(false);
            }
            dialog.setOnDismissListener(contentParams.onDismissListener);
            if (!customContentView) {
                checkTitleItem();
                checkMessageItem();
                dialog.fillDefaultContent(contentParams);
            }

            checkButtons();
            checkBackgroundColor();
            dialog.fillBg(contentParams);
            dialog.fillButtons(contentParams);
            return dialog;
        }

        private void checkButtons() {
            for (ButtonItem item : contentParams.mButtons) {
                // Applies the default button color and a 16 size to every button whose values are
                // unset. checkTextViewItemColor skips buttons with empty text.
                checkTextViewItemColor(item, Configuration.getDefault().buttonColor);
                if (item.textSize <= 0)
                    item.textSize = 16;
            }

        }

        private void checkTitleItem() {
            TextViewItem titleItem = contentParams.titleItem;
            if (titleItem != null) {
                checkTextViewItemColor(titleItem, Configuration.getDefault().titleColor);
                if (titleItem.textSize <= 0)
                    titleItem.textSize = 16;
                // A title without an explicit style is shown in bold.
                if (titleItem.textStyle == TextViewItem.TEXTSTYLE_UNDEFINED)
                    titleItem.textStyle = Typeface.BOLD;
            }
        }

        private void checkMessageItem() {
            TextViewItem item = contentParams.messageItem;
            if (item != null) {
                checkTextViewItemColor(item, Configuration.getDefault().messageColor);
                if (item.textSize <= 0)
                    item.textSize = 14;
            }
        }

        private void checkBackgroundColor() {
            // A color of 0 counts as unset, so fully transparent black cannot be chosen and
            // becomes the configured default.
            if (contentParams.mDialogBackgroundColor == 0) {
                contentParams.mDialogBackgroundColor = Configuration.getDefault().backgroundColor;
            }
        }

        private void checkTextViewItemColor(TextViewItem item, int defaultColor) {
            Context context = contentParams.mContext;
            // Runs only for items with text. A color resource takes precedence over a direct
            // color, and a direct color of 0 falls back to defaultColor. For example,
            // textColorRes=0 and textColor=0 give defaultColor.
            if (!TextUtils.isEmpty(item.text)) {
                if (item.textColorRes != 0) {
                    item.textColor = ContextCompat.getColor(context, item.textColorRes);
                } else if (item.textColor == 0) {
                    item.textColor = defaultColor;
                }

            }
        }

        private void checkButtonHeight() {
            Context context = contentParams.mContext;
            // A dialog without buttons is always made cancelable, overriding cancelable(false), so
            // the user has a way to close it.
            if (contentParams.mButtons.size() <= 0) {
                contentParams.mCancelable = true;
            } else {  // 按钮区域
                if (contentParams.buttonHeight == 0) {
                    contentParams.buttonHeight = Utils.dp2px(context, 50);
                }
            }

        }


        private void checkDialogWidth(MCDialog dialog) {
            // 设置对话框宽度和对齐方式
            WindowManager windowManager = (WindowManager) contentParams.mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int minWidth = (int) (display.getWidth() * 0.7);
            // A percent in (0, 1] wins. On a 1080 px wide screen, 0.8 gives 864 px. Otherwise
            // dialogWidth in px is used, and if that is 0 or less the width is 70%, here 756 px.
            int dialogWidth = contentParams.dialogWidthPercent > 0 && contentParams.dialogWidthPercent <= 1 ? (int) (contentParams.dialogWidthPercent * display.getWidth()) : contentParams.dialogWidth;
            dialogWidth = dialogWidth > 0 ? dialogWidth : minWidth;

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth;
            int gravity = contentParams.dialogGravity;
            // Only an exact TOP or BOTTOM is honored, offset by dialogMargin (20 dp by default).
            // Any other value, including combined flags, centers the dialog.
            if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
                lp.gravity = gravity;
                lp.y = contentParams.dialogMargin;
            } else {
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }


        public MCDialog show() {
            MCDialog dialog = create();
            dialog.show();
            return dialog;
        }


        /**
         * Reuses an existing title item, so styling set earlier is kept and only the text changes.
         */
        public Builder title(CharSequence text) {
            if (contentParams.titleItem == null) {
                contentParams.titleItem = new TextViewItem();
            }
            contentParams.titleItem.text = text;
            return this;
        }

        public Builder title(@StringRes int resId) {
            title(contentParams.mContext.getText(resId));
            return this;
        }

        /**
         * Replaces the whole title item, discarding any text set through the other overloads.
         */
        public Builder title(TextViewItem titleItem) {
            contentParams.titleItem = titleItem;
            return this;
        }

        public Builder showCloseImg(boolean show) {
            contentParams.showCloseImg = show;
            return this;
        }

        public Builder message(@StringRes int resId) {
            message(contentParams.mContext.getText(resId));
            return this;
        }

        /**
         * Like title(CharSequence), this keeps earlier settings such as messageGravity and only
         * replaces the text.
         */
        public Builder message(CharSequence message) {
            if (contentParams.messageItem == null) {
                contentParams.messageItem = new TextViewItem();
            }
            contentParams.messageItem.text = message;
            return this;
        }

        public Builder message(TextViewItem messageContent) {
            contentParams.messageItem = messageContent;
            return this;
        }

        /**
         * Replaces the default empty list. When the list is non-empty it is shown instead of the
         * message item.
         */
        public Builder messages(List<String> strings) {
            contentParams.messages = strings;
            return this;
        }

        public Builder messagesSize(int size) {
            contentParams.messagesSize = size;
            return this;
        }

        /**
         * If no message text is ever set, the item created here has empty text and fill hides the
         * message view.
         */
        public Builder messageGravity(int gravity) {
            if (contentParams.messageItem == null) {
                contentParams.messageItem = new TextViewItem();
            }
            contentParams.messageItem.gravity(gravity);
            return this;
        }

        // 只能设置一个方向
        public Builder buttonsOrientation(int orientation) {
            contentParams.mOrientation = orientation;
            return this;
        }

        /**
         * Buttons are shown in the order they are added.
         */
        public Builder button(ButtonItem button) {
            contentParams.mButtons.add(button);
            return this;
        }

        public Builder buttonHeight(int pxHeight) {
            contentParams.buttonHeight = pxHeight;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean cancel) {
            contentParams.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * Has no effect when no buttons are added, because create() then forces the dialog to be
         * cancelable.
         */
        public Builder cancelable(boolean flag) {
            contentParams.mCancelable = flag;
            return this;
        }

        public Builder onCancelListener(OnCancelListener listener) {
            contentParams.onCancelListener = listener;
            return this;
        }

        public Builder onCloseListener(OnCloseClick listener) {
            contentParams.onCloseListener = listener;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            contentParams.onDismissListener = listener;
            return this;
        }

        public Builder backgroundColor(@ColorInt int color) {
            contentParams.mDialogBackgroundColor = color;
            return this;
        }

        public Builder dialogWidth(int pxWidth) {
            contentParams.dialogWidth = pxWidth;
            return this;
        }

        /**
         * Takes precedence over dialogWidth only for values in (0, 1].
         */
        public Builder dialogWidthPercent(float percent) {
            contentParams.dialogWidthPercent = percent;
            return this;
        }


        public Builder dialogGravity(int gravity) {
            contentParams.dialogGravity = gravity;
            return this;
        }

        /**
         * Used only when dialogGravity is TOP or BOTTOM.
         */
        public Builder dialogMargin(int pxMargin) {
            contentParams.dialogMargin = pxMargin;
            return this;
        }

        /**
         * Milliseconds; values of zero or below mean no automatic cancel.
         */
        public Builder dialogDelayCancel(long delay) {
            contentParams.delayCancelTime = delay;
            return this;
        }

        public Builder bgRadius(float px2) {
            contentParams.bgRadius = px2;
            return this;
        }

    }


    /**
     * Holds every Builder setting until create() reads it. The check methods overwrite unset
     * values here with defaults before the dialog fill methods use them.
     */
    private static class ContentParams {

        private Context mContext;
        // dialog对齐方式
        private int dialogGravity = Gravity.CENTER;
        // 对话框是否可手动取消
        private boolean mCancelable = false;

        private OnCancelListener onCancelListener;
        private boolean canceledOnTouchOutside = false;
        // 是否显示右上角关闭按钮
        private boolean showCloseImg = false;

        private OnCloseClick onCloseListener;

        private OnDismissListener onDismissListener;
        // 按钮的排列方式，默认横向
        private int mOrientation = LinearLayout.HORIZONTAL;

        /**
         * In px; 0 means unset and becomes 50 dp when buttons exist.
         */
        private int buttonHeight;

        private List<ButtonItem> mButtons;

        // 对话框背景颜色
        @ColorInt
        private int mDialogBackgroundColor;

        private TextViewItem titleItem;

        private TextViewItem messageItem;

        // 对话框宽度，单位px
        private int dialogWidth;
        // 宽度占屏幕百分比
        private float dialogWidthPercent;

        private int dialogMargin;

        private List<String> messages;
        /**
         * Text size for each messages row; 0 keeps the layout's size.
         */
        private int messagesSize;

        // 延迟cancel的时间
        private long delayCancelTime = -1;

        /**
         * Corner radius in px, taken from the library configuration when ContentParams is
         * constructed.
         */
        float bgRadius = Configuration.getDefault().radius;

        private ContentParams(Context context) {
            mButtons = new ArrayList<>();
            messages = new ArrayList<>();
            mContext = context;
            // Default offset for TOP or BOTTOM placement.
            this.dialogMargin = Utils.dp2px(context, 20);
        }
    }

}
