/*
 * Holds one public int constant, 1, meant to serve as an event code; the class has no other
 * members.
 */
package com.velsatro.driver.newui.check.event;

public class  CheckEventCode {
    public static final int EVENT_EXTERNAL_TAKE = 1;
}
