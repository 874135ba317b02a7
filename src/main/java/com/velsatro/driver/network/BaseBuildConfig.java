/*
 * Build-time constants for the driver app: base URLs of its hosts, path prefixes to append to
 * them, key names and a logging switch. Each is a compile-time constant, so the compiler copies
 * its value into every class that uses it.
 */
package com.velsatro.driver.network;

public class BaseBuildConfig {
    public static final String APPLICATION_ID = "com.velsatro.driver";
    public static final String FLAVOR = "product";
    /**
     * production
     */
    public static final String PASSPORT_URL = "https://passport.app-platform.example/";
    public static final int PASSPORT_SDK_MODE = 3;
    /**
     * PASSPORT_URL already ends in "/", so plain concatenation gives the passport host followed by
     * "site/logout", with exactly one separator.
     */
    public static final String PASSPORT_LOGOUT_URL = PASSPORT_URL + "site/logout";
    public static final String TMS_DRIVER_H5 = "http://192.168.66.183:8080/";

    public static final String CASHIER_H5_URL = "https://cashier.app-platform.example/";
    /**
     * The same concatenation rule applies here: the cashier host followed by "asset/index".
     */
    public static final String DRIVER_WALLET_URL = CASHIER_H5_URL + "asset/index";

    public static final String TMS_H5_URL = "https://tms-track.app-platform.example/";
    public static final String TMS_DRIVER_SELL_URL = "https://dss.app-platform.example/";
    public static final String AMS_H5_URL = "https://afs.app-platform.example/";
    public static final String H5_URL = "https://driver-h5.app-platform.example/";
    public static final String NEW_TMS_H5_URL = "https://tms-basic.app-platform.example/";
    public static final String API_BASE_URL = "https://tms-gateway.app-platform.example/";
    public static final String WMS_API_BASE_URI = "https://wms-gateway.app-platform.example/";
    public static final String NEW_API_BASE_URL = "https://tms-driver-gateway.app-platform.example/";
    public static final String DRIVER_RANK_HOST ="https://tms-monitor.app-platform.example/";

    /**
     * These are relative prefixes with a trailing slash and no leading slash. Appending one to a
     * base URL that ends in "/" gives one separator, e.g. API_BASE_URL + COMMON_API_V2 gives the
     * gateway host followed by "v2/api/".
     */
    public static final String COMMON_API = "api/";
    public static final String COMMON_API_V2 = "v2/api/";
    public static final String COMMON_API_V3 = "v3/api/";
    public static final String COMMON_API_V4 = "v4/api/";
    public static final String COMMON_EXTERNAL = "external/";

    public static final String NATIVE_KEY = "mxsrelease";
    public static final String NEW_NATIVE_KEY = "velsatro";
    public static final String NATIVE_PAY_KEY = "mxspayrelease";

    // whether logging is on
    public static final boolean LOG_ON = false;
}
