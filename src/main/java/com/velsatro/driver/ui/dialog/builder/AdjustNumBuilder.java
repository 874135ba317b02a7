/*
 * Collects settings for a number-adjusting dialog in public fields. Each setter stores one value
 * and returns the same builder so calls can be chained. No value is checked, so unset fields keep
 * Java defaults: null strings, 0 for the ints and false for cancelable. Other code reads the
 * fields directly.
 */
package com.velsatro.driver.ui.dialog.builder;

import android.content.Context;

public class AdjustNumBuilder {
    public Context context;
    public String title;
    public String message;
    public String adjustTip;
    public int curNum;
    public String rightBtnText;
    public int maxNum;
    /**
     * Stays false unless cancelable(true) is called.
     */
    public boolean cancelable;
    public int messageColor;

    /**
     * The context can be replaced later through context(...). The last value set wins.
     */
    public AdjustNumBuilder(Context context) {
        this.context = context;
    }

    public AdjustNumBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Stores its argument in the message field; no field is named after this setter.
     */
    public AdjustNumBuilder setNumTip(String message) {
        this.message = message;
        return this;
    }

    public AdjustNumBuilder setAdjustTip(String adjustTip) {
        this.adjustTip = adjustTip;
        return this;
    }

    public AdjustNumBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public AdjustNumBuilder setCurNum(int curNum) {
        this.curNum = curNum;
        return this;
    }

    /**
     * Stored without comparing it to curNum, so any check of the current number against this
     * maximum happens where the fields are read.
     */
    public AdjustNumBuilder setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public AdjustNumBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AdjustNumBuilder setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public AdjustNumBuilder messageColor(int messageColor) {
        this.messageColor = messageColor;
        return this;
    }
}
