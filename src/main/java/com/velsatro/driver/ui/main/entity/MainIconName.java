/*
 * Describes one home-screen module entry: display name, code, icon drawable or icon URL, display
 * order, target URL and the activity class to open. Setting the module code also looks that code
 * up in MainModulEngine's parallel arrays and fills in the activity class. The two build overloads
 * copy a ModuleBean or ModuleVo into a new instance and ignore the instance they are called on.
 * Serializable allows instances to pass through Java serialization.
 */
package com.velsatro.driver.ui.main.entity;

import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.main.engine.MainModulEngine;

import java.io.Serializable;

public class MainIconName implements Serializable {

    /**
     * id : 1
     * name : 今日签到
     */
    private String moduleUrl;
    private int moduleSeq;
    private Integer id;
    private String name;
    private Integer icon;
    private String iconUrl;
    private String angleCount;
    /**
     * The activity opened for this module; it is set directly or as a side effect of
     * setModuleCode.
     */
    private Class clazz;
    private String moduleCode;

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public int getModuleSeq() {
        return moduleSeq;
    }

    public void setModuleSeq(int moduleSeq) {
        this.moduleSeq = moduleSeq;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAngleCount() {
        return angleCount;
    }

    public void setAngleCount(String angleCount) {
        this.angleCount = angleCount;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
        // 按模块编码匹配对应的页面
        for (int i = 0; i < MainModulEngine.moduleCodes.length; i++) {
            // A null moduleCode throws NullPointerException here, because it is the receiver of
            // equalsIgnoreCase.
            if (moduleCode.equalsIgnoreCase(MainModulEngine.moduleCodes[i])) {
                setClazz(MainModulEngine.moduleClazz[i]);
            }
        }
    }

    public MainIconName build(ModuleBean bean) {
        // The receiver's own fields are never read; the result is always a new object.
        MainIconName result = new MainIconName();
        // The code is set first so the class lookup runs. icon and id are left null, so only
        // iconUrl carries the picture.
        result.setModuleCode(bean.getModuleCode());
        result.setName(bean.getModuleName());
        result.setIconUrl(bean.getIconUrl());
        result.setModuleSeq(bean.getModuleSeq());
        result.setModuleUrl(bean.getModuleUrl());
        // For CWJK, the bean's URL is replaced by the fixed web address also held at index 5 of
        // MainModulEngine.moduleUrl; build(ModuleVo) has no such override.
        if ("CWJK".equalsIgnoreCase(bean.getModuleCode())){
            result.setModuleUrl("https://driver-h5.example//driverReceiveMoney/index");
        }
        return result;
    }

    public MainIconName build(ModuleVo bean) {
        MainIconName result = new MainIconName();
        result.setModuleCode(bean.getModuleCode());
        result.setName(bean.getModuleName());
        result.setIconUrl(bean.getIconUrl());
        result.setModuleSeq(bean.getModuleSeq());
        result.setModuleUrl(bean.getModuleUrl());
        return result;
    }

    @Override
    public String toString() {
        // Prints only id, name and icon, so modules made by either build method show id=null and
        // icon=null.
        return "MainIconName{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                '}';
    }
}
