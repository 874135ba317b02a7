/*
 * Packs a downloaded file, its AppHotfixInfo, a boolean flag and an integer check type into one
 * Serializable message. The constructor sets all four fields, and each can be replaced later
 * through its setter.
 */
package com.velsatro.driver.react.domain;

import java.io.File;
import java.io.Serializable;

public class UnzipEventMessage implements Serializable {

    /**
     * Serialization of this message depends on both File and AppHotfixInfo being Serializable.
     */
    private File appFile;
    private AppHotfixInfo appHotfixInfo;
    /**
     * Despite its name this holds a boolean flag, and getDownloadSize returns it unchanged.
     */
    private boolean downloadSize;
    /**
     * A plain int; nothing here limits it to the ReactConstant update types.
     */
    private int checkAppType;

    public UnzipEventMessage(File appFile, AppHotfixInfo appHotfixInfo, boolean downloadSize,int checkAppType) {
        this.appFile = appFile;
        this.appHotfixInfo = appHotfixInfo;
        this.downloadSize = downloadSize;
        this.checkAppType=checkAppType;
    }

    public File getAppFile() {
        return appFile;
    }

    public void setAppFile(File appFile) {
        this.appFile = appFile;
    }

    public AppHotfixInfo getAppHotfixInfo() {
        return appHotfixInfo;
    }

    public void setAppHotfixInfo(AppHotfixInfo appHotfixInfo) {
        this.appHotfixInfo = appHotfixInfo;
    }

    public boolean getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(boolean downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getCheckAppType() {
        return checkAppType;
    }

    public void setCheckAppType(int checkAppType) {
        this.checkAppType = checkAppType;
    }
}
