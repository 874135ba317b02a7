/*
 * Read-only home-screen module entry from the server. moduleSeq is an int that reads 0 when
 * missing, and moduleUrl holds the destination used when the module is opened.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * 功能模块
 */
public class ModuleVo {

    private String moduleCode;//模块编码
    private String moduleName;//模块名称
    private String iconUrl;//图标
    private int moduleSeq;//排序
    private String moduleUrl;//跳转地址

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getModuleSeq() {
        return moduleSeq;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }
}
