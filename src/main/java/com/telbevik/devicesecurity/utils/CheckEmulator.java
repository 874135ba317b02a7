package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * 检测是否模拟器：系统属性、硬件名、build 信息、qemu 文件、光线传感器，命中两项以上即认为是模拟器
 */
public class CheckEmulator {

    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/sys/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props"};

    public boolean checkCurrentPhone(Context context) {
        int suspect = 0;
        if ("1".equals(LinuxCommandUtils.getProperty("ro.kernel.qemu"))) {
            suspect++;
        }
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase(Locale.ROOT);
        if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox") || hardware.contains("nox")) {
            suspect++;
        }
        if (Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT.startsWith("sdk")) {
            suspect++;
        }
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                suspect++;
                break;
            }
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
            suspect++;
        }
        return suspect >= 2;
    }
}
