package com.velsatro.driver.ui.listener;

/**
 * 点击监听接口
 *
 * @param <T> 该对象获得被点击的数据对象
 */
public interface OnItemClickListener<T> {
    /**
     * 点击回调方法
     *
     * @param position 点击postion
     * @param t        点击的对象
     */
    void onItemClicked(int position, T t);
}
