/*
 * Immutable event pairing a list position with a new status, so the map-mode list can update that
 * one row.
 */
package com.velsatro.driver.ui.pickup.event;

//取件单状态修改通知（地图模式）
public class AsscoiateWaybillStatusEvent {

    private int position;
    private int status;

    public AsscoiateWaybillStatusEvent(int position, int status) {
        this.position = position;
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }
}
