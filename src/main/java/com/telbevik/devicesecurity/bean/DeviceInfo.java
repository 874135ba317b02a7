/*
 * Mutable holder for a device snapshot. Each field has a matching setter and no getter is shown,
 * so the values are read from the fields directly, as a reflection-based serializer does. Unset
 * numbers stay 0, booleans stay false and strings stay null, so an unset field looks the same as a
 * zero or false reading.
 */
package com.telbevik.devicesecurity.bean;

/**
 * 设备信息：应用、硬件、系统、网络、风险项及上次的 token，序列化后加密上报
 */
public class DeviceInfo {

    /**
     * Application and build details: version names are strings, the build number is a long and
     * targetSdk is an int.
     */
    private String sdkVersion;
    private String packageName;
    private String apputm;
    private String appVersion;
    private long appBuildNumber;
    private int targetSdk;
    private String brand;
    private String model;
    /**
     * Brightness, width and height are plain ints with no range enforced, so whatever the caller
     * passes is kept.
     */
    private int brightness;
    private int width;
    private int height;
    /**
     * Locale and OS details are free-form strings.
     */
    private String countryIso;
    private String timezone;
    private String language;
    private String os;
    private String platform;
    private String osVersion;
    /**
     * Memory and storage sizes are strings, not numbers, so their unit and format depend entirely
     * on the code that fills them; battery is an int.
     */
    private String memory;
    private String availableMemory;
    private String totalSpace;
    private String freeSpace;
    private int battery;
    /**
     * The CPU type and frequencies are strings; cpuCores is an int and stays 0 when unset.
     */
    private String cpuType;
    private int cpuCores;
    private String cpuFreq;
    private String maxCpuFreq;
    private String minCpuFreq;
    private long boot;
    private String networkType;
    private String simOperator;
    private boolean screenOn;
    /**
     * Identifier and network fields are plain strings, and any field not set stays null.
     */
    private String adid;
    private String imei;
    private String imei1;
    private String imei2;
    private String imsi;
    private String mac;
    private String bssid;
    private String ssid;
    private String wifiip;
    private String cell;
    private String proxyV2;
    private String band;
    private String files;
    private String input;
    private long t;
    private String apkSignInfo;
    /**
     * Risk flags default to false, so a check that never ran looks the same as one that found
     * nothing; a finding shows up only when its flag is set explicitly.
     */
    private boolean mockLoc;
    private boolean adbEnable;
    private boolean accessibilityEnable;
    private boolean hookByXposedBridge;
    private boolean splitMonitor;
    private boolean root;
    private boolean simulator;
    private long cost;
    /**
     * Per the class comment these describe the token obtained last time; the time stays 0 and the
     * token null when none is set.
     */
    private long lastTokenGetTime;
    private String deviceToken;
    private String deviceAlias;

    /**
     * Each setter writes its field directly, with no validation; the setters are independent, so
     * their call order does not matter.
     */
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setApputm(String apputm) { this.apputm = apputm; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setAppBuildNumber(long appBuildNumber) { this.appBuildNumber = appBuildNumber; }
    public void setTargetSdk(int targetSdk) { this.targetSdk = targetSdk; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setModel(String model) { this.model = model; }
    public void setBrightness(int brightness) { this.brightness = brightness; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setCountryIso(String countryIso) { this.countryIso = countryIso; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public void setLanguage(String language) { this.language = language; }
    public void setOs(String os) { this.os = os; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setMemory(String memory) { this.memory = memory; }
    public void setAvailableMemory(String availableMemory) { this.availableMemory = availableMemory; }
    public void setTotalSpace(String totalSpace) { this.totalSpace = totalSpace; }
    public void setFreeSpace(String freeSpace) { this.freeSpace = freeSpace; }
    public void setBattery(int battery) { this.battery = battery; }
    public void setCpuType(String cpuType) { this.cpuType = cpuType; }
    public void setCpuCores(int cpuCores) { this.cpuCores = cpuCores; }
    public void setCpuFreq(String cpuFreq) { this.cpuFreq = cpuFreq; }
    public void setMaxCpuFreq(String maxCpuFreq) { this.maxCpuFreq = maxCpuFreq; }
    public void setMinCpuFreq(String minCpuFreq) { this.minCpuFreq = minCpuFreq; }
    public void setBoot(long boot) { this.boot = boot; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }
    public void setSimOperator(String simOperator) { this.simOperator = simOperator; }
    public void setScreenOn(boolean screenOn) { this.screenOn = screenOn; }
    public void setAdid(String adid) { this.adid = adid; }
    public void setImei(String imei) { this.imei = imei; }
    public void setImei1(String imei1) { this.imei1 = imei1; }
    public void setImei2(String imei2) { this.imei2 = imei2; }
    public void setImsi(String imsi) { this.imsi = imsi; }
    public void setMac(String mac) { this.mac = mac; }
    public void setBssid(String bssid) { this.bssid = bssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public void setWifiip(String wifiip) { this.wifiip = wifiip; }
    public void setCell(String cell) { this.cell = cell; }
    public void setProxyV2(String proxyV2) { this.proxyV2 = proxyV2; }
    public void setBand(String band) { this.band = band; }
    public void setFiles(String files) { this.files = files; }
    public void setInput(String input) { this.input = input; }
    public void setT(long t) { this.t = t; }
    public void setApkSignInfo(String apkSignInfo) { this.apkSignInfo = apkSignInfo; }
    public void setMockLoc(boolean mockLoc) { this.mockLoc = mockLoc; }
    public void setAdbEnable(boolean adbEnable) { this.adbEnable = adbEnable; }
    public void setAccessibilityEnable(boolean accessibilityEnable) { this.accessibilityEnable = accessibilityEnable; }
    public void setHookByXposedBridge(boolean hookByXposedBridge) { this.hookByXposedBridge = hookByXposedBridge; }
    public void setSplitMonitor(boolean splitMonitor) { this.splitMonitor = splitMonitor; }
    public void setRoot(boolean root) { this.root = root; }
    public void setSimulator(boolean simulator) { this.simulator = simulator; }
    public void setCost(long cost) { this.cost = cost; }
    public void setLastTokenGetTime(long lastTokenGetTime) { this.lastTokenGetTime = lastTokenGetTime; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public void setDeviceAlias(String deviceAlias) { this.deviceAlias = deviceAlias; }
}
