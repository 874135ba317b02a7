package com.seltelio.mcchidori;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.seltelio.mcchidori";
  public static final String BUILD_TYPE = "release";
  public static final String SELTELIO_VERSION = "1.3.9";
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  @Deprecated
  public static final String APPLICATION_ID = "com.seltelio.mcchidori";
}
