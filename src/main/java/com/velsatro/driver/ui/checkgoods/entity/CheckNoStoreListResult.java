/*
 * Reuses its parent's data and cloning, narrowing clone's return type to this subtype.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class CheckNoStoreListResult extends CheckStationMeatListResult {

    @Override
    public CheckNoStoreListResult clone() throws CloneNotSupportedException {
        return (CheckNoStoreListResult) super.clone();
    }
}
