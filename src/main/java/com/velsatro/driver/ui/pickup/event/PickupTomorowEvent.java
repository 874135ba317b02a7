/*
 * Field-less marker; PickingUpFragment reloads its list unconditionally on receipt.
 */
package com.velsatro.driver.ui.pickup.event;

//次日订单取件通知
public class PickupTomorowEvent {
    public PickupTomorowEvent() {
    }
}
