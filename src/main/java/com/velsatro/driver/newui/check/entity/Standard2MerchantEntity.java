/*
 * One merchant matched to a standard product, with the sorted quantity and its unit, all kept as
 * strings.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 标品对应商户
 */
public class Standard2MerchantEntity implements BaseEntity {

    private String companyName;//商户名称
    private String sortedNum;//分拣数量
    private String physicalUnit;//单位

    public String getCompanyName() {
        return companyName;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }
}
