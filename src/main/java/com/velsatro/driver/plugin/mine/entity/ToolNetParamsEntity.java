/*
 * Records one network check, the probed URL and elapsed milliseconds, set through setters and
 * rendered for display by toString.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 网络检测结果
 */
public class ToolNetParamsEntity implements BaseEntity {

    private String url;//检测地址
    private long time;//耗时（毫秒）
    private String userNo;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    @Override
    public String toString() {
        // userNo is left out; a time of 120 gives text ending in 120ms.
        return url + " 耗时：" + time + "ms";
    }
}
