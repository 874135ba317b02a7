package com.velsatro.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velsatro.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 15174;
  public static final String VERSION_NAME = "5.1.7.4";
  // Field from build type: release
  public static final String API_BASE_URI = "https://tms-gateway.vendor-cloud.example/";
  public static final String PASSPORT_URL = "https://passport.vendor-cloud.example/";
  public static final String WMS_API_TEST_URL = "http://wms-api.vendor-cloud.example/";
  public static final String WMS_API_BASE_URI = "https://wms-gateway.vendor-cloud.example/";
  public static final String TMS_H5_URL = "https://tms-track.vendor-cloud.example/";
  public static final String H5_URL = "https://driver-h5.vendor-cloud.example/";
  public static final String TMS_REPLENSHMENT_H5 = "https://driver-h5.vendor-cloud.example/h5#";
  public static final String TMS_DRIVER_H5 = "http://192.168.66.183:8080/";
  public static final String AMS_H5_URL = "https://afs.vendor-cloud.example/";
  public static final String TMS_DRIVER_SELL_URL = "https://dss.vendor-cloud.example/";
  public static final String NEW_API_BASE_URL = "https://tms-driver-gateway.vendor-cloud.example/";
  public static final boolean LOG_ON = false;
  public static final int PASSPORT_SDK_MODE = 3;
  public static final String CHANNEL = "online";
  public static final String COMMON_API = "api/";
  public static final String NATIVE_KEY = "mxsrelease";
  public static final String NEW_NATIVE_KEY = "velsatro";
  public static final String NATIVE_PAY_KEY = "mxspayrelease";
  public static final String LICENSE_FILE_NAME = "idl-license.face-android";
  public static final String LICENSE_ID = "YOUR_FACE_LICENSE_ID";
  public static final String CASHIER_H5_URL = "https://cashier.vendor-cloud.example/";
  public static final int MCEnv = 3;
  public static final String NEW_TMS_H5_URL = "https://tms-basic.vendor-cloud.example/";
  public static final String DRIVER_RANK_HOST = "https://tms-monitor.vendor-cloud.example/";
  public static final String BUILD_ENV = "release";
}
