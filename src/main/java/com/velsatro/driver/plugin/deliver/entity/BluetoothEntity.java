package com.velsatro.driver.plugin.deliver.entity;

/**
 * 蓝牙设备
 */
public class BluetoothEntity {
    private String name;//设备名称
    private String macAddress;//设备地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
