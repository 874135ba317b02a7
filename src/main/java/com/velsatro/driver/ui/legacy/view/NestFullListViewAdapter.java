/*
 * Holds the row layout id and data list for NestListView and hands each row's item and holder to
 * the subclass's onBind. The list is kept by reference, so changes to it appear after the next
 * NestListView.updateUI.
 */
package com.velsatro.driver.ui.legacy.view;

import java.util.List;

/**
 * NestListView 的适配器: 每条数据用 layoutId 布局展示
 */
public abstract class NestFullListViewAdapter<T> {

    private final int layoutId;
    private final List<T> datas;

    public NestFullListViewAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Package-private entry used by NestListView; pos must be a valid index into datas.
     */
    void bind(int pos, NestFullViewHolder holder) {
        onBind(pos, datas.get(pos), holder);
    }
}
