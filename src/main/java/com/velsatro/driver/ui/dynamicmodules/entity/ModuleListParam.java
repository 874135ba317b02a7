/*
 * Holds the request parameters that DynamicModuleViewModel.getModule passes to
 * ModulesService.getMineModules. The fields are user number, module category, client and app type,
 * common-used flag, sign and city. The class only stores values through getters and setters and
 * computes nothing. Callers must fill in each field the request needs, and String fields stay null
 * until they are set.
 */
package com.velsatro.driver.ui.dynamicmodules.entity;

public class ModuleListParam {

	private String userNo;		// 用户编号

	/**
	 * If left unset, the request carries 0 here. The same holds for isCommonUsed and cityId,
	 * because Java initializes int and long fields to zero.
	 */
	private long moduleCategory = 0L;  // 0公共模块 1我的仓库模块

	/**
	 * 客户端类型
	 */
	private String clientId;
	/**
	 * 应用类型
	 */
	private String appType;

	private int isCommonUsed; // 是否是常用模块 0请求全部模块,1请求常用模块
	private String sign;
	private int cityId;      // 城市id 全国为0

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public int getIsCommonUsed() {
		return isCommonUsed;
	}

	public void setIsCommonUsed(int isCommonUsed) {
		this.isCommonUsed = isCommonUsed;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public long getModuleCategory() {
		return moduleCategory;
	}

	public void setModuleCategory(long moduleCategory) {
		this.moduleCategory = moduleCategory;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
