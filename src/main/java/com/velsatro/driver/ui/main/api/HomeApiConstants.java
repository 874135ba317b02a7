/*
 * String constants for home requests: a shared path prefix, one full endpoint path built from it,
 * and a base address.
 */
package com.velsatro.driver.ui.main.api;

public class HomeApiConstants {

    public static final String COMMON_API = "api/";

    public static final String HOME_ = COMMON_API + "wayBillDriverRemarkServiceForApp/wayBillDriverRemarkServiceForApp/"
            + "updateWayBillRemarkByTaskNoForApp";

    public static final String API_BASE_URL = "https://tms-gateway.example/";
}
