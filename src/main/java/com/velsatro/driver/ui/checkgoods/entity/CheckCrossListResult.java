/*
 * Reuses its parent's data and cloning, narrowing clone's return type to this subtype.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class CheckCrossListResult extends CheckStationMeatListResult {

    @Override
    public CheckCrossListResult clone() throws CloneNotSupportedException {
        return (CheckCrossListResult) super.clone();
    }
}
