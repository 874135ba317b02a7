/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime: while the flag
 * set through setCanVerticalScroll is false, canScrollVertically reports false, and otherwise the
 * base layout manager decides.
 */
package com.telbevik.uikit.bottomdialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ScrollLinearLayoutManager extends LinearLayoutManager{
    /**
     * Starts true, so the manager scrolls like a plain LinearLayoutManager until the flag is
     * switched off.
     */
    private boolean canVerticalScroll = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }


    @Override
    public boolean canScrollVertically() {
        if(!canVerticalScroll){
            return false;
        }
        return super.canScrollVertically();
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
    }
}
