/*
 * Serializable model of one function module with code, name, icon URL, link, sort order, badge
 * count and a local icon resource. Icon URL and sort order are the only fields without setters.
 */
package com.velsatro.driver.ui.dynamicmodules.entity;

import java.io.Serializable;

/**
 * 功能模块（首页tab、我的页面模块）
 */
public class ModuleBean implements Serializable {

	private String moduleCode;		// 模块编码
	private String moduleName;		// 模块名称
	private String iconUrl;		// 图标
	private String moduleUrl;		// 跳转地址
	private int moduleSeq;		// 排序
	/**
	 * The badge count is text, so an empty or non-numeric value must be handled wherever it is
	 * shown.
	 */
	private String moduleCornerNum;		// 角标数
	/**
	 * Stays 0 until set, and 0 is never a valid Android resource id.
	 */
	private int nativeIconId;		// 本地图标

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getModuleUrl() {
		return moduleUrl;
	}

	public void setModuleUrl(String moduleUrl) {
		this.moduleUrl = moduleUrl;
	}

	public int getModuleSeq() {
		return moduleSeq;
	}

	public String getModuleCornerNum() {
		return moduleCornerNum;
	}

	public void setModuleCornerNum(String moduleCornerNum) {
		this.moduleCornerNum = moduleCornerNum;
	}

	public int getNativeIconId() {
		return nativeIconId;
	}

	public void setNativeIconId(int nativeIconId) {
		this.nativeIconId = nativeIconId;
	}
}
