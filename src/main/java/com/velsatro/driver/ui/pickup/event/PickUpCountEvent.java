/*
 * The count is set once, as a string, in the constructor; the class has no accessor.
 */
package com.velsatro.driver.ui.pickup.event;

//未完成取件数通知
public class PickUpCountEvent {

    private String count;

    public PickUpCountEvent(String count) {
        this.count = count;
    }
}
