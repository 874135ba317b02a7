/*
 * Read-only response model with an item's name, pack weight, unit, physical unit and sorted count.
 * All are held as strings, so numbers must be parsed where they are used.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class AvaiableResult {
    private String name;
    private String packWeight;
    private String unit;
    private String sortedNum;
    private String physicalUnit;   //物理单位

    public String getName() {
        return name;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public String getUnit() {
        return unit;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }
}
