/*
 * A RecyclerView subclass that adds no behaviour of its own; each constructor passes straight to
 * the superclass, so it can be created in code or from XML.
 */
package com.telbevik.uikit.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 配合 McRefreshHeaderView / McRefreshFooterView 使用的列表
 */
public class McRecyclerView extends RecyclerView {

    public McRecyclerView(Context context) {
        super(context);
    }

    public McRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public McRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
