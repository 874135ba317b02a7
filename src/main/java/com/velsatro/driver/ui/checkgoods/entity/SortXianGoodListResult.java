/*
 * Groups one company's identity strings with two lists, one of package entries and one of standard
 * entries, exposed through getters and setters.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.ArrayList;
import java.util.List;

public class SortXianGoodListResult {
    private String companyId;
    private String companyName;
    private String companySeq;

    /**
     * Both lists start empty, so the getters return a non-null list unless a caller passes null to
     * a setter. The setters store the given list reference as is.
     */
    private List<DianPackageInfo> packList = new ArrayList<>();
    private List<DianStandInfo> standardList = new ArrayList<>();

    public List<DianPackageInfo> getPackList() {
        return packList;
    }

    public void setPackList(List<DianPackageInfo> packList) {
        this.packList = packList;
    }

    public List<DianStandInfo> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<DianStandInfo> standardList) {
        this.standardList = standardList;
    }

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
}
