/*
 * Bundles a shipLocCode with package, standard and material result lists as one Serializable value
 * that only stores and returns them.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;
import java.util.List;

public class NuclearXianListInfo implements Serializable {

    private String shipLocCode;
    /**
     * The three lists start null. Java serialization writes them along with their elements, so
     * every list and element present at runtime must be serializable, or writing fails with
     * NotSerializableException.
     */
    private List<PackageXianResult> packList;
    private List<StandXianResult> standardList;
    private List<SuppliesXianResult> materialList;


    public String getShipLocCode() {
        return shipLocCode;
    }

    public void setShipLocCode(String shipLocCode) {
        this.shipLocCode = shipLocCode;
    }

    public List<PackageXianResult> getPackList() {
        return packList;
    }

    public void setPackList(List<PackageXianResult> packList) {
        this.packList = packList;
    }

    public List<StandXianResult> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<StandXianResult> standardList) {
        this.standardList = standardList;
    }

    public List<SuppliesXianResult> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<SuppliesXianResult> materialList) {
        this.materialList = materialList;
    }
}
