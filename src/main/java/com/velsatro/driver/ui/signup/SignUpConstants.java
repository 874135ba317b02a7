/*
 * Base address and request paths for the sign-up endpoints. Every path starts with COMMON_API and
 * is relative. They are compile-time constants, which lets them appear as Retrofit annotation
 * values.
 */
package com.velsatro.driver.ui.signup;

public class SignUpConstants {

    public static final String API_BASE_URL = "https://tms-gateway.example/";

    public static final String COMMON_API = "api/";

    public static final String SIGNUP_SIGNUP_LIST = COMMON_API + "personalCenterService/personalCenterService/getEnrolledDailyInfoAndStatus";

    public static final String SIGNUP_CHANGE_STATUS = COMMON_API + "driverEnrollService/driverEnrollService/batchEnroll";

    public static final String SIGNUP_FOR_LEAVE = COMMON_API + "driverApplyService/appDriverLeaveService/sendDriverLeave";

}
