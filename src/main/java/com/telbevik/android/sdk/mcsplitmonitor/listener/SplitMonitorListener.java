package com.telbevik.android.sdk.mcsplitmonitor.listener;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfException;
import com.telbevik.android.sdk.mcsplitmonitor.config.SplitMonitorBean;

/**
 * 检测结果回调（在检测线程回调）
 */
public interface SplitMonitorListener {

    /**
     * @param abnormal 是否分身等异常环境
     * @param bean     各项检测结果
     * @param e        异常信息
     */
    void checkResultCallback(boolean abnormal, SplitMonitorBean bean, DivideOneSelfException e);
}
