/*
 * Serializable holder for one delivery's goods, split into three typed lists (package, standard
 * and material results) plus a ship location code. Every field is set and read only through its
 * plain accessor pair, and any field left unset reads back as null.
 */
package com.velsatro.driver.ui.check.direct.entry;

import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;
import com.velsatro.driver.ui.checkgoods.entity.StandXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SuppliesXianResult;

import java.io.Serializable;
import java.util.List;

public class DirectGoodListInfo implements Serializable {


    private List<PackageXianResult> packList;
    private List<StandXianResult> standardList;
    private List<SuppliesXianResult> materialList;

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

    /**
     * Declared after the list accessors but an ordinary field of the same object, serialized along
     * with the three lists.
     */
    private String shipLocCode;

    public String getShipLocCode() {
        return shipLocCode;
    }

    public void setShipLocCode(String shipLocCode) {
        this.shipLocCode = shipLocCode;
    }
}
