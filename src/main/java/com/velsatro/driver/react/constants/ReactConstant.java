/*
 * Shared constants for the React Native bundle setup: three integer update types, plus the bundle
 * file, config file and module names for each bundle.
 */
package com.velsatro.driver.react.constants;

public class ReactConstant {

    public static final int APP_UPDATE_TYPE_BASE = 1;           // RN bundle基包
    public static final int APP_UPDATE_TYPE_BUSINESS_CRM = 2;   // crm bundle及基于此的 热更新
    public static final int APP_UPDATE_TYPE_BUSINESS_DRIVER = 3;// driver Bundle 及基于此的热更新

    /**
     * Each config name is its bundle name with a .config.json suffix, so keep the two in step when
     * renaming either one.
     */
    public static final String CRM_BUNDLE_NAME="crm.android.jsbundle";
    public static final String CRM_MODULE_NAME="B-CRM";
    public static final String CRM_BUNDLE_CONFIG_NAME="crm.android.jsbundle.config.json";

    public static final String DRIVER_BUNDLE_NAME="business.android.jsbundle";
    public static final String DRIVER_MODULE_NAME="DRIVER";
    public static final String DRIVER_BUNDLE_CONFIG_NAME="business.android.jsbundle.config.json";

    public static final String PLATFORM_BUNDLE_NAME="platform.android.jsbundle";
    public static final String PLATFORM_BUNDLE_CONFIG_NAME="platform.android.jsbundle.config.json";

    /**
     * The district module and the two CRM role modules have only module names here, with no bundle
     * or config file constants.
     */
    public static final String DISTRICT_MODULE_NAME="DISTRICT";

    public static final String C_MANAGER_MODULE_NAME="C-CRM-MANAGER";
    public static final String C_SALE_MODULE_NAME="C-CRM-SALER";

}
