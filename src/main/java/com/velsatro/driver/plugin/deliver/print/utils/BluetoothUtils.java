package com.velsatro.driver.plugin.deliver.print.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.util.Set;

/**
 * 蓝牙打印机工具
 */
public class BluetoothUtils {

    /** 保存的打印机地址是否已与本机配对 */
    @SuppressLint("MissingPermission")
    public static PrinterConnState checkPaired(String mac, BluetoothAdapter adapter) {
        if (TextUtils.isEmpty(mac)) {
            return PrinterConnState.MAC_IS_NULL;
        }
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                if (mac.equalsIgnoreCase(device.getAddress())) {
                    return PrinterConnState.HAS_MAC_PAIRED;
                }
            }
        }
        return PrinterConnState.HAS_MAC_UNPAIRED;
    }
}
