/*
 * Carries the five boolean results of one check run from CheckInformation to the listener, one
 * field per detector: two files-path checks, the shared-UID process check, root and emulator. Only
 * the first three feed the abnormal flag passed alongside it; root and emulator are reported here
 * but do not change that flag.
 */
package com.telbevik.android.sdk.mcsplitmonitor.config;

/**
 * 检测结果javabean
 */
public class SplitMonitorBean {

    //是否包含分身路径
    private boolean abnormalAppDividePath;

    // 是否包含异常文件
    private boolean abnormalAppFilePath;

    // 是否分身uid
    private boolean androidUID;
    //是否root应用
    private boolean isRoot;
    //是否模拟器应用
    private boolean isSimulator;

    public boolean isAbnormalAppDividePath() {
        return abnormalAppDividePath;
    }

    public void setAbnormalAppDividePath(boolean abnormalAppDividePath) {
        this.abnormalAppDividePath = abnormalAppDividePath;
    }

    public boolean isAbnormalAppFilePath() {
        return abnormalAppFilePath;
    }

    public void setAbnormalAppFilePath(boolean abnormalAppFilePath) {
        this.abnormalAppFilePath = abnormalAppFilePath;
    }

    public boolean isAndroidUID() {
        return androidUID;
    }

    public void setAndroidUID(boolean androidUID) {
        this.androidUID = androidUID;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public boolean isSimulator() {
        return isSimulator;
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
    }

    @Override
    public String toString() {
        // Names every field, so one result can be logged on a single line.
        return "SplitMonitorBean{" +
                "abnormalAppDividePath=" + abnormalAppDividePath +
                ", abnormalAppFilePath=" + abnormalAppFilePath +
                ", androidUID=" + androidUID +
                ", isRoot=" + isRoot +
                ", isSimulator=" + isSimulator +
                '}';
    }

}
