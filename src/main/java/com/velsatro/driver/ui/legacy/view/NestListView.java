/*
 * Vertical layout that builds a fresh child for every adapter item instead of recycling, so all
 * rows are laid out at once and it can sit inside another scrolling list. updateUI clears the
 * children, inflates the adapter's layout for each item, lets the adapter bind it, and attaches a
 * click listener that carries the row position.
 */
package com.velsatro.driver.ui.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可嵌套在列表中的全展开列表: 按适配器数据逐行添加子布局
 */
public class NestListView extends LinearLayout {

    private NestFullListViewAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;

    public NestListView(Context context) {
        this(context, null);
    }

    public NestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter<?> adapter) {
        this.adapter = adapter;
        // Setting an adapter rebuilds the rows at once.
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Takes effect on the next updateUI; rows already built keep their old click behaviour.
        this.onItemClickListener = listener;
    }

    public void updateUI() {
        removeAllViews();
        // With no adapter or a null list the view is left empty.
        if (adapter == null || adapter.getDatas() == null) return;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            // attachToRoot is false so the layout params come from this parent, while addView
            // below does the attaching.
            View item = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            adapter.bind(i, new NestFullViewHolder(item));
            final int position = i;
            if (onItemClickListener != null) {
                item.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, position));
            }
            addView(item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NestListView parent, View view, int position);
    }
}
