/*
 * Declares operations for swapping a content view with loading, error or empty layouts and putting
 * the content back.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.view.View;

/**
 * 把内容视图换成加载中、出错、空数据等视图
 */
public interface IVaryViewHelper {

    View getView();

    void restoreView();

    void showLayout(View view);

    View inflate(int layoutId);

    Context getContext();
}
