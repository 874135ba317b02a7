/*
 * String constants for a content provider URI and its column names. CONTENT followed by AUTHORITY
 * gives the same text as CONTENT_URL, and SEPARATOR joins further path segments.
 */
package com.velsatro.driver.common.merchant;

public class MerchantLocationProviderConstant {

    // Content
    public static final String CONTENT_URL = "content://com.velsatro.driver.plugin.merchant.provider";
    public static final String CONTENT = "content://";
    public static final String SEPARATOR = "/";
    public static final String AUTHORITY = "com.velsatro.driver.plugin.merchant.provider";

    // Key
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_WAY_BILL_NO = "wayBillNo";
    public static final String COLUMN_CUSTOMER_ID = "customerId";
    /**
     * The stored key text is "tasBillNo", and it must match the provider's column exactly.
     */
    public static final String COLUMN_TASK_BILL_NO = "tasBillNo";

}
