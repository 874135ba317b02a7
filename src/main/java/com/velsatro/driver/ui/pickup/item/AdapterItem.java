package com.velsatro.driver.ui.pickup.item;

import android.view.View;

/**
 * 适配器的Item接口
 */
public interface AdapterItem<T> {
    /**
     * 布局
     */
    int getLayoutResId();

    /**
     * 寻找View
     */
    void onBindViews(View view);

    /**
     * 设置View
     */
    void onSetViews();

    /**
     * 根据数据更新View
     *
     * @param model 模型数据
     * @param position  列表位置
     */
    void onUpdateViews(T model, int position);
}
