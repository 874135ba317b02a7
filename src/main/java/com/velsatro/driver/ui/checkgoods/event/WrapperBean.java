/*
 * Holds a list of items together with a checked flag and an int type; the two-argument constructor
 * leaves type at its default of 0.
 */
package com.velsatro.driver.ui.checkgoods.event;

import java.util.List;

public class WrapperBean<T> {
    public List<T> data;
    public boolean isChecked;
    public int type;

    public WrapperBean(List<T> data, boolean isChecked) {
        this.data = data;
        this.isChecked = isChecked;
    }

    public WrapperBean(List<T> data, boolean isChecked, int type) {
        this.data = data;
        this.isChecked = isChecked;
        this.type = type;
    }

    public WrapperBean() {
    }
}
