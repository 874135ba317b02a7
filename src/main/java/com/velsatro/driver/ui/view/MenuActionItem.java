/*
 * Holds one menu action entry: a title plus either an icon drawable or an integer code, kept in
 * public fields that callers read directly. The Context constructors resolve the title and the
 * icon from resource ids.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 描述 ${ACTION项目}
 */

public class MenuActionItem {

    public Drawable mDrawable;
    public CharSequence mTitle;
    public int mCode;

    public MenuActionItem(Drawable drawable, CharSequence title) {
        mDrawable = drawable;
        mTitle = title;
    }

    /**
     * Items built this way have no drawable, and items from the other constructors keep mCode at
     * 0.
     */
    public MenuActionItem(int code, CharSequence title) {
        mCode = code;
        mTitle = title;
    }


    public MenuActionItem(Context context, int titleRid, int imageRid) {
        this.mTitle = context.getResources().getText(titleRid);
        this.mDrawable = context.getResources().getDrawable(imageRid);
    }

    public MenuActionItem(Context context, CharSequence title, int imageRid) {
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(imageRid);
    }
}
