/*
 * Event with no fields; receivers can react only to its type.
 */
package com.velsatro.driver.plugin.deliver.event;

public class RefreshWaybillEvent {
}
