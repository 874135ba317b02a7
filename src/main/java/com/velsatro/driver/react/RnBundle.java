package com.velsatro.driver.react;

import com.facebook.react.Constants;

/**
 * rn的bundle类
 */
public class RnBundle {

    /**
     * 脚本路径地址
     */
    public String scriptPath;

    /**
     * 脚本类型
     */
    public Constants.ScriptType scriptType;

    /**
     * 脚本url
     */
    public String scriptUrl;
}
