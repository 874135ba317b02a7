/*
 * Holds the strings the router compares against. It has the URI prefixes that
 * MCRouterEntity.converEntity tests with startsWith and the protocol values it stores. It also has
 * the bundle key under which MCRouterUtils.navigation puts its rebuilt parameter string, with
 * module names kept alongside as labels.
 */
package com.velsatro.driver.ui.router;

public class MCRouterContants {

    public static final String RN_CRM = "crm";

    public static final String RN_DRIVER = "driver";

    public static final String NATIVE = "native";

    public static final String MCRN = "mcrn";

    /**
     * An https URI also starts with HTTP, so converEntity's HTTP test matches it and records the
     * protocol as HTTP.
     */
    public static final String HTTP = "http";

    public static final String HTTPS = "https";

    public static final String ALERT= "alert";

    public static final String ALERTCOMMIT = "alertCommit";

    public static final String PAGE = "page";

    public static final String CRM_MODULE_NAME = "B-CRM";

    public static final String DISTRICT_MODULE_NAME = "DISTRICT";

    public static final String C_SALE_MODULE_NAME = "C-CRM-SALER";

    public static final String C_MANAGER_MODULE_NAME = "C-CRM-MANAGER";

    public static final String DRIVER_MODULE_NAME = "DRIVER";

    public static final String PARAMS_BUILD = "params_build";

}
