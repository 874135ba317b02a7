/*
 * Holds alert dialog settings in public fields with chainable setters. DialogUtilsOptimize reads
 * the fields to build a CommonAlertDialog. When both message and messageSpanned are set,
 * messageSpanned is shown. Unset fields stay null, false or 0, which keeps the layout's default
 * texts and color, makes the dialog not cancelable, and leaves the buttons only dismissing.
 */
package com.velsatro.driver.ui.dialog.optimize;

import android.content.Context;
import android.text.Spanned;

public class DialogBuilder {
    public Context context;
    public String title;
    public boolean cancelable;
    /**
     * Null or empty keeps the button text defined in the layout.
     */
    public String leftButtonText;
    public String rightButtonText;
    /**
     * Null means a click on the button only dismisses the dialog.
     */
    public Runnable leftButtonAction;
    public Runnable rightButtonAction;
    /**
     * Shown as HTML. For example, "<b>x</b>" shows a bold x.
     */
    public String message;
    /**
     * 0 leaves the layout's message color unchanged.
     */
    public int messageColor;
    /**
     * When non-null, this is used instead of message and shown as it is, without HTML parsing.
     */
    public Spanned messageSpanned;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public DialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder leftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    public DialogBuilder rightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        return this;
    }

    public DialogBuilder leftButtonAction(Runnable leftButtonAction) {
        this.leftButtonAction = leftButtonAction;
        return this;
    }

    public DialogBuilder rightButtonAction(Runnable rightButtonAction) {
        this.rightButtonAction = rightButtonAction;
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder message(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder messageSpanned(Spanned messageSpanned) {
        this.messageSpanned = messageSpanned;
        return this;
    }

    public DialogBuilder messageColor(int messageColor) {
        this.messageColor = messageColor;
        return this;
    }
}
