/*
 * Holds one box row: its code, merchant text and status have getters only, and the check flag is
 * the only field with a setter, so selection can change while the box data stays fixed.
 */
package com.velsatro.driver.ui.legacy.entity;

/**
 * 箱子信息
 */
public class PackageInfo {

    private String packCode;//箱码
    private String companyInfo;//商户信息
    private int packStatus;//0 未核
    private boolean check;//是否勾选

    public String getPackCode() {
        return packCode;
    }

    public String getCompanyInfo() {
        return companyInfo;
    }

    public int getPackStatus() {
        return packStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
