/*
 * Immutable pair of an int position and a String number, both fixed by the constructor, with no
 * setters.
 */
package com.velsatro.driver.ui.pickup.event;

//地图上的单独关联运单
public class AssociateWaybillFromMapEvent {
    private int position;
    private String no;

    public AssociateWaybillFromMapEvent(int position, String no) {
        this.position = position;
        this.no = no;
    }

    public int getPosition() {
        return position;
    }

    public String getNo() {
        return no;
    }
}
