/*
 * Vertical LinearLayoutManager whose list never scrolls vertically by itself, because
 * canScrollVertically always returns false.
 */
package com.velsatro.driver.plugin.deliver.tool;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerVerticallyNoScroll extends LinearLayoutManager {

    public LinearLayoutManagerVerticallyNoScroll(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
