/*
 * Maps a delivery task's attributes to one of the check type codes declared here. getCheckType
 * tests its rules in a fixed order. The follow task type wins over everything, then the ccs and
 * meixian version names, then the delivery type combined with site, FDC and arrival-number checks.
 * Inputs that match no rule yield null, so callers must handle a null result.
 */
package com.velsatro.driver.newui.check.utils;

public class CheckTypeUtils {

    /**
     * Check type codes returned by getCheckType. CHECK_TYPE_VIRTUAL_SITE is never among its
     * results.
     */
    public static final String CHECK_TYPE_V2_WAREHOUSE = "10006";

    public static final String CHECK_TYPE_V3_WAREHOUSE_NATIVE_NEW = "10007";

    public static final String CHECK_TYPE_V3_WAREHOUSE_NATIVE_OLD = "10008";

    public static final String CHECK_TYPE_CCS = "10002";

    public static final String CHECK_TYPE_MEIXIAN = "10003";

    public static final String CHECK_TYPE_SITE_NATIVE = "10005";

    public static final String CHECK_TYPE_SITE_NATIVE_FDC = "10004";

    public static final String CHECK_TYPE_NEW_DRIVER = "10001";

    /**虚拟网点*/
    public static final String CHECK_TYPE_VIRTUAL_SITE = "10011";


    /**
     * Delivery type and task type values that getCheckType compares against.
     */
    public static final int DELIVERY_TYPE_DIRECT = 10;

    public static final int DELIVERY_TYPE_END = 25;

    public static final int DELIVER_TASK_TYPE_FOLLOW = 100;

    /**
     * Version names are matched with equals, so spelling and case must be exact, and a null
     * versionName matches none of them.
     */
    public static final String VERSION_03 = "3.0";

    public static final String VERSION_02 = "2.0";

    public static final String VERSION_CCS = "ccs";

    public static final String VERSION_MEIXIAN = "meixian";

    public static final String VERSION_V2 = "v2";

    public static final String VERSION_V3 = "v3";


    public static String getCheckType(int deliverTaskType, String versionName, int deliveryType,
                                      int siteId, int fdcType, int arrivalNumber) {
        //配送跟单
        if (CheckTypeUtils.DELIVER_TASK_TYPE_FOLLOW == deliverTaskType) {
            return CheckTypeUtils.CHECK_TYPE_NEW_DRIVER;
        }

        //ccs专属验货
        if (VERSION_CCS.equals(versionName)) {
            return CHECK_TYPE_CCS;
        }

        //meixian专属验货
        if (VERSION_MEIXIAN.equals(versionName)) {
            return CHECK_TYPE_MEIXIAN;
        }

        // For direct delivery, siteId 1 picks a site code by fdcType. Any other site picks the V2
        // warehouse code for versions "2.0" or "v2", and otherwise a V3 code chosen by fdcType.
        // Example: siteId 5, version "3.0" and fdcType 0 give "10008".
        if (CheckTypeUtils.DELIVERY_TYPE_DIRECT == deliveryType) {
            if (siteId == 1) {
                if (fdcType == 0) {
                    return CHECK_TYPE_SITE_NATIVE;
                } else {
                    return CHECK_TYPE_SITE_NATIVE_FDC;
                }
            } else {
                if (VERSION_02.equals(versionName) || VERSION_V2.equals(versionName)) {
                    return CHECK_TYPE_V2_WAREHOUSE;
                } else {
                    if (fdcType == 0) {
                        return CHECK_TYPE_V3_WAREHOUSE_NATIVE_OLD;
                    } else {
                        return CHECK_TYPE_V3_WAREHOUSE_NATIVE_NEW;
                    }
                }
            }
        } else if (CheckTypeUtils.DELIVERY_TYPE_END == deliveryType) {
            // End delivery handles only arrival numbers 20 and 30; any other value falls through
            // to null. Arrival number 30 returns "10008" regardless of fdcType.
            if (arrivalNumber == 20) {
                if (fdcType == 0) {
                    return CHECK_TYPE_SITE_NATIVE;
                } else {
                    return CHECK_TYPE_SITE_NATIVE_FDC;
                }
            } else if (arrivalNumber == 30) {
                return CHECK_TYPE_V3_WAREHOUSE_NATIVE_OLD;
            }
        }
        return null;
    }

}
