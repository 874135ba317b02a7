/*
 * Static getters and setters that keep the printer MAC address, printer index and delivery
 * road-collect value in SharedPreferenceTool. Each pair uses one fixed key.
 */
package com.velsatro.driver.common.sp;

import com.velsatro.driver.common.sp.base.SharedPreferenceTool;

public class DeliveryHelper {

    /**
     * Key texts must stay as written, or values stored earlier can no longer be read.
     */
    private static final String SP_KEY_PRINTER_MAC_ADDRESS = "GprinterMacAddress";
    private static final String SP_KEY_PRINTER_INDEX = "printeIndex";
    private static final String SP_KEY_DELIVERY_ROAD_COLLECT = "deliver_road_collect";


    public static void setPrinterMacAddress(String macAddress) {
        SharedPreferenceTool.getInstance().setString(SP_KEY_PRINTER_MAC_ADDRESS, macAddress);
    }

    public static String getPrinterMacAddress() {
        return SharedPreferenceTool.getInstance().getString(SP_KEY_PRINTER_MAC_ADDRESS);
    }

    public static int getPrintIndex() {
        // Returns 0 when no index has been stored.
        return SharedPreferenceTool.getInstance().getInt(SP_KEY_PRINTER_INDEX, 0);
    }

    public static void setPrintIndex(int printIndex) {
        SharedPreferenceTool.getInstance().setInt(SP_KEY_PRINTER_INDEX, printIndex);
    }

    public static void setRoadCollect(int roadCollect) {
        SharedPreferenceTool.getInstance().setInt(SP_KEY_DELIVERY_ROAD_COLLECT, roadCollect);
    }

    public static int getRoadCollect() {
        return SharedPreferenceTool.getInstance().getInt(SP_KEY_DELIVERY_ROAD_COLLECT);
    }
}
