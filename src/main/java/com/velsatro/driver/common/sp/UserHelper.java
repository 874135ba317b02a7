/*
 * Keeps the signed-in user's profile, session values and a few app switches in persistent
 * key-value storage. It does this through static get/set pairs, each reading and writing one
 * KeyConst.UserKey entry via the SharedPreferenceTool singleton. The class holds no fields, so
 * every getter asks SharedPreferenceTool again. Strings, ints, longs, booleans, a List of Strings
 * (setObject/getObject) and a List of Integers (setList/getList) are stored, and each getter uses
 * the same accessor family as its setter. getDeviceID is the exception: it uses the share-string
 * accessors with a GlobalKey entry and fills that entry lazily on first use.
 */
package com.velsatro.driver.common.sp;

import android.text.TextUtils;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.base.KeyConst.GlobalKey;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.text.StringUtil;

import java.util.List;

import static com.velsatro.driver.common.sp.base.KeyConst.UserKey.*;

/**
 * models:个人信息工具类
 */
public class UserHelper {

    /**
     * The key behind USER_NAME is the string "take_name", so anything reading the raw store for
     * the user name must use that string, not "userName".
     */
    public static void setUserName(String userName) {
        SharedPreferenceTool.getInstance().setString(USER_NAME, userName);
    }

    public static String getUserName() {
        return SharedPreferenceTool.getInstance().getString(USER_NAME);
    }

    public static void setUserNo(String userNo) {
        SharedPreferenceTool.getInstance().setString(USER_NO, userNo);
    }

    /**
     * The one-argument getter leaves the missing-value result to SharedPreferenceTool.getString,
     * while the overload below passes the caller's own default.
     */
    public static String getUserNo() {
        return SharedPreferenceTool.getInstance().getString(USER_NO);
    }

    public static String getUserNo(String userNoDefault) {
        return SharedPreferenceTool.getInstance().getString(USER_NO, userNoDefault);
    }

    /**
     * Role ids are written as one object through setObject rather than through setList, so they
     * must be read back with getObject under the same ROLE_ID key, as getRoleId does.
     */
    public static void setRoleId(List<String> roleId) {
        SharedPreferenceTool.getInstance().setObject(ROLE_ID, roleId);
    }

    /**
     * Reads back the object setRoleId stored and casts it to List<String>.
     */
    public static List<String> getRoleId() {
        return (List<String>) SharedPreferenceTool.getInstance().getObject(ROLE_ID);
    }

    public static void setPhone(String phone) {
        SharedPreferenceTool.getInstance().setString(PHONE, phone);
    }

    public static String getPhone() {
        return SharedPreferenceTool.getInstance().getString(PHONE);
    }

    public static String getPhone(String phoneDefault) {
        return SharedPreferenceTool.getInstance().getString(PHONE, phoneDefault);
    }

    public static void setPassword(String password) {
        SharedPreferenceTool.getInstance().setString(PASSWORD, password);
    }

    public static String getPassword() {
        return SharedPreferenceTool.getInstance().getString(PASSWORD);
    }

    public static void setCityId(int cityId) {
        SharedPreferenceTool.getInstance().setInt(CITY_ID, cityId);
    }

    public static int getCityId() {
        return SharedPreferenceTool.getInstance().getInt(CITY_ID);
    }

    /**
     * The unsigned-contract state is kept as an int, not a boolean; nothing in this class gives
     * meaning to particular values.
     */
    public static void setHasUnSignedContract(int hasUnSignedContract) {
        SharedPreferenceTool.getInstance().setInt(HAS_UNSIGNED_CONTRACT, hasUnSignedContract);
    }

    public static int hasUnSignedContract() {
        return SharedPreferenceTool.getInstance().getInt(HAS_UNSIGNED_CONTRACT);
    }

    public static void setUserSource(String userSource) {
        SharedPreferenceTool.getInstance().setString(USER_SOURCE, userSource);
    }

    public static String getUserSource() {
        return SharedPreferenceTool.getInstance().getString(USER_SOURCE);
    }

    public static void setUserId(String userId) {
        SharedPreferenceTool.getInstance().setString(USER_ID, userId);
    }

    public static String getUserId() {
        return SharedPreferenceTool.getInstance().getString(USER_ID);
    }

    public static String getUserId(String userIdDefault) {
        return SharedPreferenceTool.getInstance().getString(USER_ID, userIdDefault);
    }

    public static void setDeviceNo(String deviceNo) {
        SharedPreferenceTool.getInstance().setString(DEVICE_NO ,deviceNo);
    }

    public static String getDeviceNo() {
        return SharedPreferenceTool.getInstance().getString(DEVICE_NO);
    }

    public static void setSex(int sex) {
        SharedPreferenceTool.getInstance().setInt(SEX, sex);
    }

    public static int getSex() {
        return SharedPreferenceTool.getInstance().getInt(SEX);
    }

    /**
     * Login time is stored as a long under SYSTEM_TIME ("systemTime"), not under LAST_LOGIN_TIME;
     * that key holds a separate String written by setLastLoginTime, and this class never keeps the
     * two in step.
     */
    public static void setLoginTime(long loginTime) {
        SharedPreferenceTool.getInstance().setLong(SYSTEM_TIME, loginTime);
    }

    public static long getLoginTime() {
        return SharedPreferenceTool.getInstance().getLong(SYSTEM_TIME);
    }

    /**
     * This and the weight and replenishment limits below are stored as Strings exactly as given,
     * with no parsing or range check here, so callers convert them to numbers and must cope with
     * whatever text was saved.
     */
    public static void setMinOfActualWeight(String minOfActualWeight) {
        SharedPreferenceTool.getInstance().setString(MIN_OF_ACTUAL_WEIGHT, minOfActualWeight);
    }

    public static String getMinOfActualWeight() {
        return SharedPreferenceTool.getInstance().getString(MIN_OF_ACTUAL_WEIGHT);
    }

    public static void setMinOfStandardActualWeight(String minOfStandardActualWeight) {
        SharedPreferenceTool.getInstance().setString(MIN_OF_STANDARD_ACTUAL_WEIGHT, minOfStandardActualWeight);
    }

    public static String getMinOfStandardActualWeight() {
        return SharedPreferenceTool.getInstance().getString(MIN_OF_STANDARD_ACTUAL_WEIGHT);
    }

    public static void setMaxOfActualWeight(String maxOfActualWeight) {
        SharedPreferenceTool.getInstance().setString(MAX_OF_ACTUAL_WEIGHT, maxOfActualWeight);
    }

    public static String getMaxOfActualWeight() {
        return SharedPreferenceTool.getInstance().getString(MAX_OF_ACTUAL_WEIGHT);
    }

    public static void setMaxOfAllReplenishment(String maxOfAllReplenishment) {
        SharedPreferenceTool.getInstance().setString(MAX_OF_ALL_REPLENISHMENT, maxOfAllReplenishment);
    }

    public static String getMaxOfAllReplenishment() {
        return SharedPreferenceTool.getInstance().getString(MAX_OF_ALL_REPLENISHMENT);
    }

    public static void setMaxOfStandardActualWeight(String maxOfStandardActualWeight) {
        SharedPreferenceTool.getInstance().setString(MAX_OF_STANDARD_ACTUAL_WEIGHT, maxOfStandardActualWeight);
    }

    public static String getMaxOfStandardActualWeight() {
        return SharedPreferenceTool.getInstance().getString(MAX_OF_STANDARD_ACTUAL_WEIGHT);
    }

    /**
     * Despite its parameter name, this writes to MAX_OF_STANDARD_ALL_REPLENISHMENT, the key
     * getMaxOfStandardAllReplenishment reads.
     */
    public static void setMaxOfStandardAllReplenishment(String maxOfStandardActualWeight) {
        SharedPreferenceTool.getInstance().setString(MAX_OF_STANDARD_ALL_REPLENISHMENT, maxOfStandardActualWeight);
    }

    public static String getMaxOfStandardAllReplenishment() {
        return SharedPreferenceTool.getInstance().getString(MAX_OF_STANDARD_ALL_REPLENISHMENT);
    }

    /**
     * The green limits repeat the min/max and plain/standard split of the limits above, but under
     * four keys of their own, so setting one set never changes the other.
     */
    public static void setGreenMaxOfActuralWeight(String greenMaxOfActuralWeight) {
        SharedPreferenceTool.getInstance().setString(GREEN_MAX_OF_ACTURAL_WEIGHT, greenMaxOfActuralWeight);
    }

    public static String getGreenMaxOfActuralWeight() {
        return SharedPreferenceTool.getInstance().getString(GREEN_MAX_OF_ACTURAL_WEIGHT);
    }

    public static void setGreenMinOfActuralWeight(String greenMinOfActuralWeight) {
        SharedPreferenceTool.getInstance().setString(GREEN_MIN_OF_ACTURAL_WEIGHT, greenMinOfActuralWeight);
    }

    public static String getGreenMinOfActuralWeight() {
        return SharedPreferenceTool.getInstance().getString(GREEN_MIN_OF_ACTURAL_WEIGHT);
    }

    public static void setGreenMaxOfStandardActuralWeight(String greenMaxOfStandardActuralWeight) {
        SharedPreferenceTool.getInstance().setString(GREEN_MAX_OF_STANDARD_ACTURAL_WEIGHT, greenMaxOfStandardActuralWeight);
    }

    public static String getGreenMaxOfStandardActuralWeight() {
        return SharedPreferenceTool.getInstance().getString(GREEN_MAX_OF_STANDARD_ACTURAL_WEIGHT);
    }

    public static void setGreenMinOfStandardActuralWeight(String greenMinOfStandardActuralWeight) {
        SharedPreferenceTool.getInstance().setString(GREEN_MIN_OF_STANDARD_ACTURAL_WEIGHT, greenMinOfStandardActuralWeight);
    }

    public static String getGreenMinOfStandardActuralWeight() {
        return SharedPreferenceTool.getInstance().getString(GREEN_MIN_OF_STANDARD_ACTURAL_WEIGHT);
    }

    public static void setHasCertificate(int hasCertificate) {
        SharedPreferenceTool.getInstance().setInt(HAS_CERTIFICATE, hasCertificate);
    }

    public static int getHasCertificate() {
        return SharedPreferenceTool.getInstance().getInt(HAS_CERTIFICATE);
    }

    public static void setStatus(String status) {
        SharedPreferenceTool.getInstance().setString(STATUS, status);
    }

    public static String getStatus() {
        return SharedPreferenceTool.getInstance().getString(STATUS);
    }


    /**
     * Returns a device id cached under GlobalKey.DEVICE_ID_NEW through
     * getShareString/setShareString rather than the UserKey accessors. On the first call the cache
     * is empty, so PhoneUtil.getDeviceId computes an id from App.INSTANCE, the id is saved, and
     * later calls return the saved copy without calling PhoneUtil again.
     */
    public static String getDeviceID(){
        String deviceId = SharedPreferenceTool.getInstance().getShareString(GlobalKey.DEVICE_ID_NEW);
        // TextUtils.isEmpty counts both null and "" as missing, so if PhoneUtil yields an empty
        // id, that id is stored and then recomputed on every later call until a non-empty one
        // comes back.
        if(!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = PhoneUtil.getDeviceId(App.INSTANCE);
        SharedPreferenceTool.getInstance().setShareString(GlobalKey.DEVICE_ID_NEW, deviceId);
        return deviceId;
    }

    public static void setPassportId(long passportId) {
        SharedPreferenceTool.getInstance().setLong(PASSPORT_ID, passportId);
    }

    public static long getPassportId() {
        return SharedPreferenceTool.getInstance().getLong(PASSPORT_ID);
    }

    /**
     * The token goes through StringUtil.getNoNull before it is written, so what is stored is that
     * method's result, not the raw argument.
     */
    public static void setAuthToken(String authToken){
        SharedPreferenceTool.getInstance().setString(AUTH_TOKEN, StringUtil.getNoNull(authToken));
    }

    /**
     * Supplies "-1" as the default value, unlike most getters here, so code checking for an absent
     * token should expect "-1" rather than null or an empty string.
     */
    public static String getAuthToken(){
        return SharedPreferenceTool.getInstance().getString(AUTH_TOKEN, "-1");
    }

    public static void setDriverNo(String DriverNo) {
        SharedPreferenceTool.getInstance().setString(DRIVER_NO, DriverNo);
    }

    public static String getDriverNo() {
        return SharedPreferenceTool.getInstance().getString(DRIVER_NO);
    }

    /**
     * 获取打印机品牌 德佟，佳博，松科
     */
    public static String getPrintBrand() {
        return SharedPreferenceTool.getInstance().getString(PRINTBRAND);
    }

    /**
     * 设置打印机品牌
     */
    public static void setPrintBrand(String brand) {
        SharedPreferenceTool.getInstance().setString(PRINTBRAND, brand);
    }

    public static void setLastLoginTime(String time) {
        SharedPreferenceTool.getInstance().setString(LAST_LOGIN_TIME, time);
    }

    public static String getLastLoginTime() {
        return SharedPreferenceTool.getInstance().getString(LAST_LOGIN_TIME);
    }

    /**
     * Announcement ids are written as a whole list under "ever_announcements"; there is no append,
     * so adding one id means reading the list, changing it and writing it back.
     */
    public static void setImportantNoticeList(List<Integer> list) {
        SharedPreferenceTool.getInstance().setList(SP_KEY_EVER_ANNOUNCEMENTS, list);
    }

    public static List<Integer> getImportantNoticeList() {
        return SharedPreferenceTool.getInstance().getList(SP_KEY_EVER_ANNOUNCEMENTS);
    }

    public static void setWarnDialogShow(boolean show) {
        SharedPreferenceTool.getInstance().setBoolean(WARN_DIALOG_SHOW, show);
    }

    /**
     * getWarnDialogShow and getFirstInMap use the one-argument getBoolean and so rely on
     * SharedPreferenceTool's own default, while getVirtualCloseApp and getCheckQualityClose pass
     * false explicitly.
     */
    public static boolean getWarnDialogShow() {
        return SharedPreferenceTool.getInstance().getBoolean(WARN_DIALOG_SHOW);
    }

    public static void setFirstInMap(boolean isFirst) {
        SharedPreferenceTool.getInstance().setBoolean(FIRST_IN_MAP, isFirst);
    }

    public static boolean getFirstInMap() {
        return SharedPreferenceTool.getInstance().getBoolean(FIRST_IN_MAP);
    }

    /**
     * REQISTER_TYPE is spelled with a Q, but its stored string is "registerType".
     */
    public static void setRegisterType(String value) {
        SharedPreferenceTool.getInstance().setString(REQISTER_TYPE, value);
    }

    public static String getRegisterType() {
        return SharedPreferenceTool.getInstance().getString(REQISTER_TYPE);
    }

    /**
     * Passes -1 as the fallback, so a page choice that was never written can be told apart from
     * any stored flag other than -1; getToFunctionPage below does the same for its own key.
     */
    public static int getUseNewHomePage() {
        return SharedPreferenceTool.getInstance().getInt(USER_NEW_HOME_PAGE, -1);
    }

    public static void setUseNewHomePage(int flag) {
        SharedPreferenceTool.getInstance().setInt(USER_NEW_HOME_PAGE, flag);
    }

    public static int getToFunctionPage() {
        return  SharedPreferenceTool.getInstance().getInt(USER_TO_FUNCTION_PAGE, -1);
    }

    /**
     * 设置是否打开RN页面
     */
    public static void setToFunctionPage(int toFunctionPage) {
        SharedPreferenceTool.getInstance().setInt(USER_TO_FUNCTION_PAGE, toFunctionPage);
    }


    // 设置RN版本信息

    public static void setBaseRnVersion(String baseRnVersion) {
        // The three RN versions live under separate keys, so setting one leaves the other two as
        // they were.
        SharedPreferenceTool.getInstance().setString(BASE_RN_VERSION,baseRnVersion);
    }

    public static void setCrmRnVersion(String crmRnVersion) {
        SharedPreferenceTool.getInstance().setString(CRM_RN_VERSION, crmRnVersion);
    }

    public static void setDriverRnVersion(String driverRnVersion) {
        SharedPreferenceTool.getInstance().setString(DRIVER_RN_VERSION,driverRnVersion);
    }

    /**
     * Each RN version getter passes "1" as its default, so a version never recorded reads as "1"
     * rather than as empty.
     */
    public static String getBaseRnVersion() {
        return SharedPreferenceTool.getInstance().getString(BASE_RN_VERSION,"1");
    }

    public static String getCrmRnVersion() {
        return SharedPreferenceTool.getInstance().getString(CRM_RN_VERSION,"1");
    }

    public static String getDriverRnVersion() {
        return SharedPreferenceTool.getInstance().getString(DRIVER_RN_VERSION,"1");
    }

    public static void setVirtualCloseApp(boolean hasVITem) {
        SharedPreferenceTool.getInstance().setBoolean(VIRTUAL_CLOSE_APP,hasVITem);
    }

    public static boolean getVirtualCloseApp() {
        return SharedPreferenceTool.getInstance().getBoolean(VIRTUAL_CLOSE_APP,false);
    }


    public static void setCheckQualityClose(boolean hasVITem) {
        SharedPreferenceTool.getInstance().setBoolean(CHECK_QUALITY_CLOSE,hasVITem);
    }

    public static boolean getCheckQualityClose() {
        return SharedPreferenceTool.getInstance().getBoolean(CHECK_QUALITY_CLOSE,false);
    }




}
