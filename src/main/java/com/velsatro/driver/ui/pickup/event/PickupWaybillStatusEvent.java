/*
 * Immutable success flag; both pickup list fragments reload only when isSuccess returns true.
 */
package com.velsatro.driver.ui.pickup.event;

//取件单状态更新通知
public class PickupWaybillStatusEvent {

    private boolean success;

    public PickupWaybillStatusEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
