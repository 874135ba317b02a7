/*
 * Immutable carrier of one success flag, fixed by the constructor and read through getStatus.
 */
package com.velsatro.driver.ui.pickup.event;

//取件状态修改
public class PickupUpdateEvent {

    private boolean success;

    public PickupUpdateEvent(boolean success) {
        this.success = success;
    }

    public boolean getStatus() {
        return success;
    }

}
