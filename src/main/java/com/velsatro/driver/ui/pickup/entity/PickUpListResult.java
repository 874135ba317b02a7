/*
 * Typed response for the pick-up list, binding BaseResult's payload type to PickUpListInfoVo.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.network.entity.BaseResult;

public class PickUpListResult extends BaseResult<PickUpListInfoVo> {

}
