/*
 * Inflates the shared empty-list layout with no parent, so the root's layout params are dropped
 * until a container adds it.
 */
package com.velsatro.driver.ui.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velsatro.driver.R;

/**
 * 列表空数据时显示的布局
 */
public class RecyclerViewHelper {

    public static View addRecycleViewEmptyView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.ui_common_recyclerview_empty, null);
    }
}
