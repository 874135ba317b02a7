/*
 * Fixes BaseResult's payload to an ArrayList of PackageInfo.
 */
package com.velsatro.driver.ui.legacy.entity;

import com.velsatro.driver.network.entity.BaseResult;

import java.util.ArrayList;

public class PackageQueryListResult extends BaseResult<ArrayList<PackageInfo>> {
}
