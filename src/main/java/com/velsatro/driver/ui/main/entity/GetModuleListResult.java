package com.velsatro.driver.ui.main.entity;

import com.velsatro.driver.network.entity.BaseResult;

import java.util.List;

/**
 * 功能: 获取模块返回值
 */
public class GetModuleListResult extends BaseResult<List<ModuleVo>> {

}
