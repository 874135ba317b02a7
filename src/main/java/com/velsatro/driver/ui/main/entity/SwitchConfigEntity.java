/*
 * Holds a single integer switch value, which reads 0 until it is set.
 */
package com.velsatro.driver.ui.main.entity;

public class SwitchConfigEntity {

    private int baiduHawkeye;

    public int getBaiduHawkeye() {
        return baiduHawkeye;
    }

    public void setBaiduHawkeye(int baiduHawkeye) {
        this.baiduHawkeye = baiduHawkeye;
    }
}
