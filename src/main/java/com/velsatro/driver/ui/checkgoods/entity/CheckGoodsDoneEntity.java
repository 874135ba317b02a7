package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.network.entity.BaseResult;

/**
 * 确核结果（ret、message）
 */
public class CheckGoodsDoneEntity extends BaseResult<Object> {
}
