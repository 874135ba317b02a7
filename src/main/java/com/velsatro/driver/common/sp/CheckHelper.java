/*
 * Static getters and setters that keep check-screen settings in the SharedPreferenceTool
 * singleton, one fixed key per setting. Each pair reads and writes the same key, so values survive
 * restarts. Getters called without a default return whatever SharedPreferenceTool gives for a
 * missing key.
 */
package com.velsatro.driver.common.sp;

import com.velsatro.driver.common.sp.base.SharedPreferenceTool;

import java.util.Map;

public class CheckHelper {

    private static final String SP_KEY_CONFIRM_FLAG = "confirmFlag";
    private static final String SP_MAP_PROGRESS = "mapProgress";
    private static final String SP_MAP_SORT_FLAG = "sp_key_sort_flag";
    /**
     * This key differs from DeliveryHelper's road-collect key, so the two road-collect values are
     * stored apart.
     */
    private static final String SP_MAP_ROAD_COLLECT = "sp_key_road_collect";
    /**
     * SORT_BY_GOOD and SORT_BY_SHOP are the values for setSortFlag, though nothing here stops
     * other integers.
     */
    public static final int SORT_BY_GOOD = 1;
    public static final int SORT_BY_SHOP = 2;
    private static final String SP_MAP_HIDE_WRAPPAGE_DIALOG = "sp_key_wrappage_dialog";


    public static void setConfirmFlag(String flag) {
        SharedPreferenceTool.getInstance().setString(SP_KEY_CONFIRM_FLAG, flag);
    }

    public static String getConfirmFlag() {
        return SharedPreferenceTool.getInstance().getString(SP_KEY_CONFIRM_FLAG);
    }

    public static void setProgressMap(Map<String, String> progressMap) {
        SharedPreferenceTool.getInstance().setMap(SP_MAP_PROGRESS, progressMap);
    }

    public static Map<String, String> getProgressMap() {
        return SharedPreferenceTool.getInstance().getMap(SP_MAP_PROGRESS);
    }

    public static void setSortFlag(int sortFlag) {
        SharedPreferenceTool.getInstance().setInt(SP_MAP_SORT_FLAG, sortFlag);
    }

    /**
     * No default is passed, so before setSortFlag runs, the result comes from SharedPreferenceTool
     * and need not be 1 or 2.
     */
    public static int getSortFlag() {
        return SharedPreferenceTool.getInstance().getInt(SP_MAP_SORT_FLAG);
    }

    public static void setRoadCollect(int roadCollect) {
        SharedPreferenceTool.getInstance().setInt(SP_MAP_ROAD_COLLECT, roadCollect);
    }

    public static int getRoadCollect() {
        return SharedPreferenceTool.getInstance().getInt(SP_MAP_ROAD_COLLECT);
    }

    public static boolean getHideWrappageDialog() {
        // This reads false until setHideWrappageDialog stores true.
        return SharedPreferenceTool.getInstance().getBoolean(SP_MAP_HIDE_WRAPPAGE_DIALOG, false);
    }

    public static void setHideWrappageDialog(boolean isItChecked) {
        SharedPreferenceTool.getInstance().setBoolean(SP_MAP_HIDE_WRAPPAGE_DIALOG, isItChecked);
    }
}
