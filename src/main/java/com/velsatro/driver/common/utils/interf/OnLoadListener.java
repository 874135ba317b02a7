package com.velsatro.driver.common.utils.interf;

public interface OnLoadListener {


    /**
     * 请求结果回调方法
     *
     * @param result
     */
    void onResult(Object result);

    void onComplete();

    /**
     * 显示加载dialog
     */
    void onShowLoading();

    /**
     * 隐藏加载dialog
     */
    void onHideLoading();

    /**
     * 提示错误信息
     *
     * @param error
     */
    void onShowToast(String error);
}
