/*
 * Response payload for the pick-up list: unfinished and finished counts as strings plus the list
 * of PickUpListInfo rows.
 */
package com.velsatro.driver.ui.pickup.entity;

import java.util.List;

public class PickUpListInfoVo {
    /**
     * 未完成数量
     */
    private String unfinished;
    /**
     * 已完成数量
     */
    private String finished;

    private List<PickUpListInfo> pickUpList;

    public String getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(String unfinished) {
        this.unfinished = unfinished;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through here, and a null list stays null.
     */
    public void setPickUpList(List<PickUpListInfo> list) {
        this.pickUpList = list;
    }

    public List<PickUpListInfo> getPickUpList() {
        return pickUpList;
    }

    @Override
    public String toString() {
        // Only pickUpList is printed; the two counts do not appear in the string.
        return "PickUpListInfoVo{" +
                "pickUpList=" + pickUpList +
                '}';
    }
}
