/*
 * Groups one company's identifiers with a list of AvaiableResult entries and a list of
 * UnAvaiableResult entries, and only stores and returns them.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.ArrayList;
import java.util.List;

public class NONuclearDianListInfo {
    private String companyId;
    private String companyName;
    private String companySeq;

    /**
     * Both lists start as empty ArrayLists, so a new instance returns empty lists rather than
     * null. The getters hand back the live list, so adding to the returned list changes this
     * object. A setter can still replace either list with null.
     */
    private List<AvaiableResult> availableList = new ArrayList<>();
    private List<UnAvaiableResult> unavailableList = new ArrayList<>();

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public List<AvaiableResult> getAvailableList() {
        return availableList;
    }

    public void setAvailableList(List<AvaiableResult> availableList) {
        this.availableList = availableList;
    }

    public List<UnAvaiableResult> getUnavailableList() {
        return unavailableList;
    }

    public void setUnavailableList(List<UnAvaiableResult> unavailableList) {
        this.unavailableList = unavailableList;
    }
}
