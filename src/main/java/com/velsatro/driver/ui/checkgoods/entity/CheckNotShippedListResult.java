/*
 * Reuses its parent's data and cloning, narrowing clone's return type to this subtype.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class CheckNotShippedListResult extends CheckStationMeatListResult {

    @Override
    public CheckNotShippedListResult clone() throws CloneNotSupportedException {
        return (CheckNotShippedListResult) super.clone();
    }
}
