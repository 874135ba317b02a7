/*
 * Field-less marker; PickingUpFragment reloads its list whenever one arrives.
 */
package com.velsatro.driver.ui.pickup.event;

public class PickUpScanSuccessEvent {
}
