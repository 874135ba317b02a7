package com.velsatro.driver.common.utils.interf;

public interface OnLongClickListener<T> {

    /**
     * 长按事件
     *
     * @param item 按下的项
     */
    void onItemLongClickListener(T item);
}
