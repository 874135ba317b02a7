/*
 * Collects device, hardware, network, telephony and environment facts as plain strings, numbers
 * and booleans through static methods that keep no state between calls. Each public method queries
 * one platform service, settings table, system property or kernel file, and most of them catch
 * their own exceptions, log them through LogUtils and return a fixed fallback such as "", "-1",
 * "N/A", "NONE", 0 or false instead of throwing. SDK version checks pick which platform call is
 * used, and the IMEI, MEID, IMSI, SIM serial and hardware serial reads return empty values on
 * Android 10 and later or when READ_PHONE_STATE is not granted. Some public methods delegate to
 * private helpers: the MAC lookup picks one of three strategies by SDK level, two CPU text fields
 * share one /proc/cpuinfo reader, and the Wi-Fi list runs scan, de-duplicate, then
 * sort-and-truncate in that order.
 */
package com.telbevik.devicesecurity.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Holds only static methods and no fields, so every call reads the live device state again and
 * callers may invoke the methods in any order.
 */
public class DeviceUtils {
    /***
     * 获取apk所支持的系统版本
     *
     * @param context
     * @return 系统版本号
     */
    public static int getTargetSdkVersion(Context context) {
        // Reads the target SDK declared in this app's manifest, not the SDK level of the running
        // system.
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * 应用版本号
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        try {
            // Looks up this app's own package with no extra flags; a null versionName is turned
            // into "" so callers never get null.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (null == versionName) return "";
            return versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            return "";
        }
    }

    /**
     * Returns 0 when the package lookup fails, so callers cannot tell a failure apart from a real
     * version code of 0.
     */
    public static long getAppVersionCode(Context context) {
        long versionCode = 0L;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtils.e(exception);
        }
        return versionCode;
    }

    /**
     * 获取Android ID
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        try {
            // Reads the Android ID from the secure settings table; any exception from the lookup
            // falls through to the empty-string return.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 手机序列号
     *
     * @param context
     * @return
     */
    public static String getSerialNumber(Context context) {
        String serialNumber = "";
        try {
            // From Android 10 on, the hardware serial is never read and "" is returned at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return serialNumber;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8 and 9 the serial needs READ_PHONE_STATE; without it serialNumber
                // keeps its initial "".
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    serialNumber = Build.getSerial();
                }
            } else {
                serialNumber = Build.SERIAL;
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return serialNumber;
    }

    /**
     * 开机时间
     *
     * @return
     */
    public static long getBootTime() {
        // Derives the boot moment by subtracting time since boot (which includes deep sleep) from
        // the wall clock, e.g. now 1,000,000 ms minus 300,000 ms elapsed gives 700,000 ms;
        // changing the system clock shifts the result.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * 判断是否有SDCard
     *
     * @return
     */
    public static boolean isSDCardEnable() {
        // True only when external storage reports the MOUNTED state; read-only or removed media
        // count as absent.
        return Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
    }

    /**
     * SD卡大小
     *
     * @param context
     * @return
     */
    public static String getSDTotalSize(Context context) {
        try {
            // "-1" is the result both when storage is not mounted and when the StatFs query
            // throws.
            String sdtotal = "-1";
            if (isSDCardEnable()) {
                File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
                StatFs stat = new StatFs(path.getPath());
                // 获取单个数据块的大小(Byte)
                long blockSize, blockCount;
                // Uses the long getters from API 18 on so large volumes do not overflow int; older
                // levels fall back to the int getters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = stat.getBlockSizeLong();
                    blockCount = stat.getBlockCountLong();
                } else {
                    blockSize = stat.getBlockSize();
                    blockCount = stat.getBlockCount();
                }
                // Total bytes are block count times block size, e.g. 1,000,000 blocks of 4096
                // bytes gives 4,096,000,000 bytes, which Formatter turns into a localized
                // human-readable size.
                sdtotal = Formatter.formatFileSize(context, blockCount * blockSize);
            }
            return sdtotal;
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "-1";
    }

    /**
     * SD卡可用内存
     *
     * @param context
     * @return
     */
    public static String getSDAvailableSize(Context context) {
        try {
            // Same flow as getSDTotalSize but counts only the blocks available to this app, so the
            // result can be smaller than the free space on the volume.
            String sdAvailable = "-1";
            if (isSDCardEnable()) {
                File path = Environment.getExternalStorageDirectory(); // 取需要的sdcard文件路径
                StatFs stat = new StatFs(path.getPath());
                long blockSize, availableBlocks;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    availableBlocks = stat.getAvailableBlocksLong();
                    blockSize = stat.getBlockSizeLong();
                } else {
                    availableBlocks = stat.getAvailableBlocks();
                    blockSize = stat.getBlockSize();
                }
                // Available bytes are available blocks times block size, e.g. 250,000 blocks of
                // 4096 bytes gives 1,024,000,000 bytes before formatting.
                sdAvailable = Formatter.formatFileSize(context, availableBlocks * blockSize);
            }
            return sdAvailable;
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "-1";
    }

    /**
     * android系统总内存
     *
     * @param context
     * @return
     */
    public static String getSysteTotalMemorySize(Context context) {
        String result = "-1";
        try {
            // The memory figure comes from ActivityManager.MemoryInfo, filled in by getMemoryInfo;
            // "-1" is returned if the service is missing or the query throws.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null == activityManager) return result;

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem is the RAM the kernel can reach, which is usually somewhat below the size
            // printed on the device.
            long memSize = memoryInfo.totalMem;
            result = Formatter.formatFileSize(context, memSize);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return result;
    }

    /**
     * 系统可用内存
     *
     * @param context
     * @return
     */
    public static String getSystemAvaialbeMemorySize(Context context) {
        String result = "-1";
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null == activityManager) return result;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // availMem is the memory the system currently considers available, so it changes from
            // call to call.
            long memSize = memoryInfo.availMem;
            result = Formatter.formatFileSize(context, memSize);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return result;
    }

    /**
     * 屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Uses the resource display metrics, which reflect the current orientation and may leave
        // out system bars, so width and height can swap when the device rotates.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        return width;
    }

    /**
     * 屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        return height;
    }

    /**
     * 获取时区
     *
     * @return
     */
    public static String getTimeZone() {
        // Asks for the short standard-time name of the default zone; passing false means the
        // daylight-saving name is never used, even in summer.
        try {
            // 不显示Daylight Time
            return TimeZone.getDefault().getDisplayName(
                    false, TimeZone.SHORT);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 手机语言
     *
     * @param context
     * @return
     */
    public static String getLanguage(Context context) {
        try {
            // Reads the language code of the first configured locale, e.g. "en"; an exception
            // yields "".
            return context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 获取所在的国家
     *
     * @param context
     * @return
     */
    public static String getCountry(Context context) {
        try {
            // Reads the country code of the same locale, e.g. "US"; it may be "" when the locale
            // has no country.
            return context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 获取电池电量
     *
     * @param context
     * @return
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public static int getBatteryLevel(Context context) {
        try {
            // From Lollipop on, the percentage is read straight from BatteryManager's capacity
            // property; a missing service yields 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                if (batteryManager == null)
                    return 0;
                return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } else {
                // Before Lollipop, registering a null receiver for the sticky battery broadcast
                // returns the last battery intent without keeping any receiver registered.
                Intent batteryInfoIntent = new ContextWrapper(context).
                        registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Scales the raw level to a percentage, e.g. level 45 with scale 50 gives (45 *
                // 100) / 50 = 90.
                int result = (level * 100) / scale;
                return result;
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return 0;
    }

    /**
     * cpu核数
     *
     * @return
     */
    public static int getCpuCores() {
        // Counts the entries in the kernel's CPU directory whose names are "cpu" followed by
        // digits, e.g. cpu0 to cpu7 gives 8; entries such as cpufreq or cpuidle do not match.
        try {
            //将/sys/devices/system/cpu下的所有cpux（x代表数字）全部计算列表长度，一般长度既是核数
            return new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    //Regex to check for CPU names
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }).length;
        } catch (Exception e) {
        }
        // Reached when listing the directory fails, including when listFiles returns null and
        // reading its length throws, so at least one core is always reported.
        return 1;
    }

    /**
     * Processor<br/>
     * 获取该设备上cpu信息
     *
     * @return
     */
    public static String getCpuInfo() {
        // Returns the text after the colon on the first /proc/cpuinfo line that contains
        // "Processor", or "" when no such line exists.
        String cpuInfo = getCpuItem("Processor");
        return cpuInfo;
    }

    /**
     * cpu名称
     *
     * @return
     */
    public static String getCpuName() {
        // Uses the "Hardware" line of /proc/cpuinfo; many newer kernels omit it, in which case ""
        // is returned.
        String cpuName = getCpuItem("Hardware");
        return cpuName;
    }

    /**
     * 获取读取文件
     *
     * @param key
     * @return
     */
    private static String getCpuItem(String key) {
        // Scans /proc/cpuinfo line by line and stops at the first line containing the key anywhere
        // in it, so the match is a case-sensitive substring match, not an exact field-name match.
        String cpuInfo = "";
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String nameProcessor = key;
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains(nameProcessor)) {
                    try {
                        // Takes the piece after the first colon without trimming, e.g.
                        // "Hardware\t: X" gives " X"; a matching line with no colon throws here,
                        // is logged, and leaves "" as the result.
                        cpuInfo = line.split(":")[1];
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                }
            }
            bufferedReader.close();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return cpuInfo;
    }

    /**
     * 获取cpu的最大频率
     *
     * @return
     */
    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder procBuilder = null;
        try {
            // Runs cat in a child process to read the kernel's maximum frequency for cpu0, in kHz,
            // and collects its output in 24-byte chunks.
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            procBuilder = new ProcessBuilder(args);
            Process process = procBuilder.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
        } catch (Exception exception) {
            LogUtils.e(exception);
            // Any failure to start the process or read its output gives "N/A"; the final trim also
            // strips the trailing newline.
            result = "N/A";
        }
        return result.trim();
    }

    /**
     * 获取cpu最小频率
     *
     * @return
     */
    public static String getMinCpuFreq() {
        String result = "";
        ProcessBuilder procBuilder = null;
        try {
            // Mirrors getMaxCpuFreq but reads cpu0's minimum frequency file; only cpu0 is checked,
            // so other clusters on multi-cluster chips are not reflected.
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            procBuilder = new ProcessBuilder(args);
            Process process = procBuilder.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
        } catch (Exception exception) {
            LogUtils.e(exception);
            result = "N/A";
        }
        return result.trim();
    }

    /**
     * 获取cpu当前频率
     *
     * @return
     */
    public static String getCurCpuFreq() {
        String result = "N/A";
        // Reads cpu0's current scaling frequency directly, without a child process; the
        // try-with-resources closes the reader on every path.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"))) {
            // An empty file makes readLine return null so trim throws, which is caught and leaves
            // "N/A".
            result = bufferedReader.readLine().trim();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return result;
    }

    /**
     * 屏幕是否在活动状态
     *
     * @param context
     * @return
     */
    public static boolean getScreenOn(Context context) {
        // Returns false when the power service is unavailable; otherwise reports whether the
        // screen is currently on.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (null != pm) {
            return pm.isScreenOn();
        }
        return false;
    }

    /**
     * 手机系统亮度
     *
     * @param context
     * @return
     */
    public static int getSystemBrightness(Context context) {
        try {
            // Reads the system brightness setting, which the platform stores as an integer
            // commonly in the range 0 to 255; a missing setting or any exception yields 0.
            int screenBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            return screenBrightness;
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return 0;
    }

    /**
     * 获取mac地址
     *
     * @param context
     * @return
     */
    public static String getMac(Context context) {
        try {
            // Picks one strategy per SDK range: below 6.0 asks WifiManager, on 6.0 alone reads the
            // wlan0 sysfs file, and from 7.0 on walks the network interfaces; the three ranges
            // cover every level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return getMacAddress6(context);
            } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                return getMacAddress7();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return getMacFromHardware();
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        // Reached only when a strategy throws past its own handler; it is the same fixed default
        // string that each helper returns when no address is found.
        return "02:00:00:00:00:00";
    }

    /**
     * @param context
     * @return
     * @Title: getMacAddress6
     * @Description: 针对Android 23以下版本，获取mac地址
     */
    private static String getMacAddress6(Context context) {
        String result = "02:00:00:00:00:00";

        if (context == null) {
            return result;
        }
        try {
            // Uses the application context to get the Wi-Fi service; the service or connection
            // info being null returns the default string.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return result;
            }
            WifiInfo wInfo = wifiManager.getConnectionInfo();
            if (wInfo == null) {
                return result;
            }
            result = wInfo.getMacAddress();
            // Upper-cases with a fixed English locale so letter case does not depend on the device
            // language; an empty or null address is returned unchanged.
            if (!TextUtils.isEmpty(result)) {
                result = result.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }

        return result;
    }

    /**
     * @return
     * @Title: getMacAddress7
     * @Description: 针对Android 23版本, 获取mac地址
     */
    private static String getMacAddress7() {
        String result = "02:00:00:00:00:00";
        // Reads the first line of the wlan0 address file; on any read error the default string is
        // kept.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            result = bufferedReader.readLine();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return result;
    }

    /**
     * @return
     * @Title: getMacFromHardware
     * @Description: 针对Android>=N版本, 获取Mac地址
     */
    private static String getMacFromHardware() {
        try {
            // Walks all network interfaces and only looks at the one named wlan0, ignoring case;
            // interfaces without a hardware address are skipped.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length <= 0) continue;

                StringBuilder builder = new StringBuilder();
                for (byte b : macBytes) {
                    // Formats each byte as two lowercase hex digits plus a colon; Java formats a
                    // negative byte as unsigned, so bytes 0x0A and -1 produce "0a:ff:".
                    builder.append(String.format("%02x:", b));
                }

                // Drops the trailing colon, turning "0a:ff:" into "0a:ff"; unlike getMacAddress6
                // the letters stay lowercase.
                return builder.substring(0, builder.length() - 1);
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 是否打开ADB
     *
     * @param ctx
     * @return
     */
    public static boolean isEnableAdb(Context ctx) {
        try {
            // Reads the ADB setting with a default of 0, so only an explicit value of 1 counts as
            // enabled.
            if (Settings.Secure.getInt(ctx.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return false;
    }

    /**
     * 是否开启无障碍服务
     *
     * @return
     */
    public static boolean isEnableAccessibility(Context context) {
        try {
            // This getInt has no default and throws when the setting is absent; that exception is
            // caught and the method returns false.
            int enabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            if (enabled == 1) {
                return true;
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return false;
    }

    /**
     * 判断xposed环境下，hook住当前固定的回调函数，来判断是否被xposed hook
     *
     * @return
     */
    public static boolean isHookByXposedBridge() {
        // Throws and immediately catches its own exception just to capture the current call stack,
        // which is then searched for hook-framework frames.
        try {
            throw new Exception("check xposed install");
        } catch (Exception e) {
            // Returns true when any frame is the main method of either of the two bridge classes
            // named below, or any method named handleHookedMethod, since hooked calls run beneath
            // these frames.
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        stackTraceElement.getMethodName().equals("main")) {
                    return true;
                }
                if (stackTraceElement.getClassName().equals("com.taobao.android.dexposed.DexposedBridge")
                        && stackTraceElement.getMethodName().equals("main")) {
                    return true;
                }
                if (stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * IMEI
     */
    public static String[] getIMEI(Context context) {
        // On Android 10 and later both slots are returned as "" without touching telephony.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return new String[]{"", ""};

        String deviceId = "";
        String imei2 = "";
        try {
            // android 6.0申请动态权限
            @SuppressLint({"HardwareIds", "MissingPermission"})
            TelephonyManager telephonyManager;
            // Without READ_PHONE_STATE both elements stay "", so callers always receive a
            // two-element array.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // From Android 8 on, the first element holds slot 0's IMEI and the second slot
                    // 1's; on older levels the first holds getDeviceId and the second stays "".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String imei1 = telephonyManager.getImei(0);//sim卡料槽1 Imei
                        imei2 = telephonyManager.getImei(1);//sim卡料槽2 Imei
                        deviceId = imei1;
                    } else {
                        deviceId = telephonyManager.getDeviceId();
                    }
                } catch (Exception exception) {
                    LogUtils.e(exception);
                }
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return new String[]{deviceId, imei2};
    }

    /**
     * MEID
     *
     * @param context
     * @return
     */
    public static String getMEID(Context context) {
        // Returns "" on Android 10 and later and when READ_PHONE_STATE is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return "";
        String meid = "";
        try {
            TelephonyManager telephonyManager;
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Android 8 and later ask for the MEID directly; older levels fall back to
                // getDeviceId, which may report an IMEI instead on GSM devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    meid = telephonyManager.getMeid();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    meid = telephonyManager.getDeviceId();
                }
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return meid;
    }

    /**
     * IMSI
     *
     * @param context
     * @return
     */
    public static String getIMSI(Context context) {
        // Reads the subscriber ID only below Android 10 and only with READ_PHONE_STATE; otherwise
        // "" is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return "";
        String imsi = "";
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imsi = telephonyManager.getSubscriberId();
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return imsi;
    }

    /**
     * sim卡序列号
     *
     * @param context
     * @return
     */
    public static String getSimSerialNumber(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return "";
        String simSerialNumber = "";
        try {
            // android 6.0申请动态权限
            @SuppressLint({"HardwareIds", "MissingPermission"})
            TelephonyManager telephonyManager;
            // The SIM serial needs READ_PHONE_STATE; a missing telephony service returns "" before
            // the read.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) return "";

                simSerialNumber = telephonyManager.getSimSerialNumber();
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return simSerialNumber;
    }

    /**
     * sim卡运营商
     *
     * @param context
     * @return
     */
    public static String getSimOperator(Context context) {
        // Needs no permission check; TelephonyManager returns the SIM's MCC plus MNC digits, or ""
        // when no SIM is ready.
        String simOperator = "";
        try {
            TelephonyManager telephonyManager;
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) return "";

            simOperator = telephonyManager.getSimOperator();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return simOperator;
    }

    /**
     * 获取基站信息
     */
    public static String getCellInfo(Context context) {
        String result = "";
        try {
            TelephonyManager telephonyManager;
            // Cell info requires fine location permission; without it result stays "".
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Serializes the whole cell list with its toString; a null list throws here,
                    // is logged, and leaves "".
                    result = telephonyManager.getAllCellInfo().toString();
                }
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return result;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static String getNetworkType(Context context) {
        try {
            // Returns "NONE" when the service is missing, there is no active network, or the
            // network is unavailable.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            if (null == connectivityManager) {
                return "NONE";
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null == networkInfo || !networkInfo.isAvailable()) {
                return "NONE";
            }
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                // Wi-Fi maps to "WIFI" and mobile to the subtype name such as "LTE"; any other
                // type, like Ethernet, falls through to "NONE".
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return networkInfo.getSubtypeName();
                }
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "NONE";
    }

    /**
     * 获取Wifi ip地址
     *
     * @param context
     * @return
     */
    public static String getWifiIpAddress(Context context) {
        try {
            // Returns "" when the Wi-Fi service or connection info is missing.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (null == wifiManager) return "";

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) return "";

            return Formatter.formatIpAddress(wifiInfo.getIpAddress());
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 获取Wifi SSID
     *
     * @param context
     * @return
     */
    public static String getWifiSSID(Context context) {
        String wifiSSID = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (null == wifiManager) return wifiSSID;

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null connection info becomes "", and an empty or unquoted SSID is returned as is.
            wifiSSID = wifiInfo != null ? wifiInfo.getSSID() : "";
            if (TextUtils.isEmpty(wifiSSID)) return wifiSSID;
            if (!wifiSSID.contains("\"")) return wifiSSID;

            // The framework wraps UTF-8 SSIDs in double quotes, e.g. "\"Home\"" becomes "Home";
            // every quote is removed, including any inside the name.
            wifiSSID = wifiSSID.replaceAll("\"", "");
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return wifiSSID;
    }

    /**
     * 获取Wifi BSSID
     *
     * @param context
     * @return
     */
    public static String getWifiBSSID(Context context) {
        String wifiBSSID = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (null == wifiManager) return wifiBSSID;

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A missing connection info gives ""; otherwise the BSSID is returned as the framework
            // reports it.
            wifiBSSID = wifiInfo != null ? wifiInfo.getBSSID() : "";
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return wifiBSSID;
    }

    /**
     * 获取WIFI代理
     *
     * @return
     */
    public static String getWifiProxy() {
        String wifiProxy = "";
        try {
            // Reads the proxy from JVM system properties, not from the Wi-Fi configuration.
            String hostName = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1 so no proxy string is built; a non-numeric port throws
            // NumberFormatException, which is caught and leaves "".
            int port = Integer.parseInt(portStr != null ? portStr : "-1");
            if ((!TextUtils.isEmpty(hostName)) && (port != -1)) {
                // Joins host and port with a colon, e.g. host h and port 8080 give "h:8080".
                wifiProxy = hostName + ":" + portStr;
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return wifiProxy;
    }

    /**
     * 获取已安装的非系统软件包名列表
     *
     * @param context
     * @return
     */
    public static String getAppList(Context context) {
        try {
            // Lists the packages visible to this app; flags 0 means no extra details are loaded.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            List<String> packageNames = new LinkedList<>();
            for (PackageInfo packageInfo : packages) {
                // Keeps a package only when its FLAG_SYSTEM bit is clear, so preinstalled system
                // apps are left out.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packageNames.add(packageInfo.packageName);
                }
            }

            Gson gson = new Gson();

            // Serializes the names as a JSON array, e.g. ["a.b","c.d"]; no user apps gives "[]".
            return gson.toJson(packageNames);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 获取默认输入法的包名
     *
     * @param context
     * @return
     */
    public static String getDefaultInputMethodPkgName(Context context) {
        String defaultInputMethod = null;
        try {
            // The setting holds a component name like "com.example.ime/.Service"; an empty value
            // returns "".
            String inputMethod = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if (TextUtils.isEmpty(inputMethod))
                return "";

            // Keeps the part before the first slash, so "com.example.ime/.Service" becomes
            // "com.example.ime".
            defaultInputMethod = inputMethod.split("/")[0];
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return defaultInputMethod != null ? defaultInputMethod : "";
    }

    /**
     * 获取当前手机中所有输入法列表
     *
     * @param context
     * @return
     */
    public static String getInputMethodList(Context context) {
        try {
            StringBuilder builder = new StringBuilder();
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            // Appends each input method's display label followed by ", ", so the result keeps a
            // trailing separator; a missing service throws and gives "".
            for (InputMethodInfo info : manager.getInputMethodList()) {
                String label = info.loadLabel(context.getPackageManager()).toString();
                builder.append(label + ", ");
            }
            return builder.toString();
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 检测权限
     *
     * @param context
     * @return
     */
    public static String getPermission(Context context) {
        try {
            StringBuilder sb = new StringBuilder();
            PackageInfo pi = null;
            PackageManager pm = context.getPackageManager();
            // Lists the permissions this app requests in its manifest, not the ones currently
            // granted.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = pi.requestedPermissions;
            if (permissions != null) {
                // Joins with commas and no trailing comma, e.g. three permissions give "A,B,C"; a
                // null array gives "".
                for (int i = 0; i < permissions.length; i++) {
                    sb.append(permissions[i]);
                    if (i < (permissions.length - 1)) {
                        sb.append(",");
                    }
                }
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return "";
    }

    /**
     * 获取传感器列表
     *
     * @param context
     * @return
     */
    public static String getSensorList(Context context) {
        try {
            // Enumerates every sensor type; a missing sensor service throws here and the method
            // returns "".
            List<Sensor> deviceSensors = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
            StringBuilder stringBuilder = new StringBuilder();
            int num = 1;
            for (Sensor sensor : deviceSensors) {
                // Writes a numbered block per sensor, starting at 1, with each field on its own
                // CRLF-terminated line and a blank line between blocks.
                stringBuilder.append(num + ".");
                stringBuilder.append(" Sensor Type - " + sensor.getType() + "\r\n");
                stringBuilder.append(" Sensor Name - " + sensor.getName() + "\r\n");
                stringBuilder.append(" Sensor Version - " + sensor.getVersion() + "\r\n");
                stringBuilder.append(" Sensor Vendor - " + sensor.getVendor() + "\r\n");
                stringBuilder.append(" Maximum Range - " + sensor.getMaximumRange() + "\r\n");
                stringBuilder.append(" Minimum Delay - " + sensor.getMinDelay() + "\r\n");
                stringBuilder.append(" Power - " + sensor.getPower() + "\r\n");
                stringBuilder.append(" Resolution - " + sensor.getResolution() + "\r\n");
                stringBuilder.append("\r\n");
                num++;
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return "";
    }


    /**
     * 内核版本
     *
     * @return
     */
    public static String getKernelVersion() {
        String kernel = "";
        try {
            // From Android 8 on, tries BASE_OS first; when that is empty or the level is older,
            // falls back to the JVM's os.version property, which carries the kernel release.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                kernel = Build.VERSION.BASE_OS;
            }
            if (TextUtils.isEmpty(kernel)) {
                kernel = System.getProperty("os.version");
            }
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return kernel;
    }

    /**
     * 获取wifi列表
     *
     * @param context
     * @return
     */
    public static String getWifiListString(Context context) {
        try {
            // Runs scan results through de-duplication and then sorting, so each SSID appears at
            // most once in the final list.
            List<ScanResult> list = removeRepeat(getWifiList(context));
            //找出信号强度最大的几个wifi,采集这些wifi的SSID
            return getWifiListStringCanTest(list);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return "";
    }

    /**
     * 获取wifi SSID 列表
     *
     * @param scanResultList
     * @return
     */
    private static String getWifiListStringCanTest(List<ScanResult> scanResultList) {
        // Returns "" for an empty list before sorting, so the substring at the end always has a
        // leading comma to drop.
        int size = scanResultList.size();
        if (size == 0) return "";

        // Sorts strongest signal first; level is in dBm, so -40 sorts before -70. The sort
        // reorders the caller's list in place.
        Collections.sort(scanResultList, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                return o2.level - o1.level;
            }
        });

        List<ScanResult> list;
        // Keeps at most the first five networks; subList is a view of the sorted list.
        if (size > 5) {
            list = scanResultList.subList(0, 5);
        } else {
            list = scanResultList;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (ScanResult wifi : list) {
            // Prepends a comma before every SSID and strips the first one afterwards, e.g. levels
            // A -40, C -55, B -70 give ",A,C,B" and then "A,C,B".
            stringBuilder.append(",");
            stringBuilder.append(wifi.SSID);
        }
        return stringBuilder.substring(1);
    }

    private static List<ScanResult> removeRepeat(List<ScanResult> list) {
        // Keys scan results by SSID so only the first result seen for each name survives; null or
        // empty SSIDs, such as hidden networks, are dropped.
        Map<String, ScanResult> map = new HashMap<>(16);
        for (ScanResult ele : list) {
            if (ele.SSID == null || ele.SSID.length() == 0) continue;

            if (map.get(ele.SSID) == null) {
                map.put(ele.SSID, ele);
            }
        }

        // The returned order follows the HashMap, so callers must sort it themselves, as
        // getWifiListStringCanTest does.
        return new ArrayList<>(map.values());
    }

    private static List<ScanResult> getWifiList(Context context) {
        try {
            // Returns the cached results of the last scan without starting a new one; a missing
            // service throws and yields an empty list.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getScanResults();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return Collections.emptyList();
    }


    /**
     * 是否允许模拟位置
     *
     * @param context
     * @return
     */
    public static boolean isAllowMockLocation(Context context) {
        try {
            // Up to Android 5.1 the answer is read from the mock-location setting, where 0 means
            // not allowed.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 0) {
                    return false;
                }
            } else {
                // 能添加gps测试位置源则说明允许模拟位置
                try {
                    // From Android 6.0 on, tries to register a test GPS provider, copying the real
                    // GPS provider's properties when one exists; only the app chosen as mock
                    // location app may do this.
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    LocationProvider provider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                    if (provider != null) {
                        locationManager.addTestProvider(provider.getName(), provider.requiresNetwork(),
                                provider.requiresSatellite(), provider.requiresCell(), provider.hasMonetaryCost(),
                                provider.supportsAltitude(), provider.supportsSpeed(), provider.supportsBearing(),
                                provider.getPowerRequirement(), provider.getAccuracy());
                    } else {
                        locationManager.addTestProvider(LocationManager.GPS_PROVIDER, true, true, false, false,
                                true, true, true, Criteria.POWER_HIGH, Criteria.ACCURACY_FINE);
                    }
                    // Enables the test provider, sets its status and then removes it, so no test
                    // provider is left installed after the check.
                    locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
                    locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE,
                            null, System.currentTimeMillis());
                    locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
                } catch (SecurityException securityException) {
                    // A SecurityException from any of these calls means the app may not mock
                    // locations, so the method answers false.
                    return false;
                }
            }
            // Reached when the setting is non-zero or the test provider steps all succeeded; any
            // other exception is logged and gives false.
            return true;
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        return false;
    }


}
