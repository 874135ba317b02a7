/*
 * Static accessors keep the driver app's small pieces of persisted state behind fixed preference
 * keys: the push client id, the last login, a login flag, the device id, the last location fix,
 * step counters, welcome page settings, guide and dialog flags, scan switches and tokens. Nearly
 * every method calls SharedPreferenceTool.getInstance() and reads or writes one key, so a getter
 * and its setter stay paired only by sharing the same key string and the same typed accessor. Most
 * getters supply their own default, so a key that was never written comes back as that default.
 * getDeviceIMEI is the only method with branching logic: it reads a cached id, falls back to the
 * phone, and caches only a found IMEI.
 */
package com.velsatro.driver.common.sp;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.PhoneUtil;

import java.util.List;

/**
 * 偏好设置的管理类
 */
public class GlobalHelper {


    /**
     * 用户推送的唯一标识
     */
    public static void setClientId(String   clientId){
        // The key is shared with getClientId, so changing it in one place alone makes the getter
        // read a key that nothing writes.
        SharedPreferenceTool.getInstance().setShareString("user_client_id", clientId);
    }
    public static String getClientId() {
        // The one-argument form gives no default here, so the value for an unset key is left to
        // SharedPreferenceTool.
        return SharedPreferenceTool.getInstance().getShareString("user_client_id");
    }

    /**
     * 设置限制包
     */
    public static void setLimitPackageList(List<String> list) {
        // The whole list is stored under a single key, and getLimitPackageList reads it back from
        // that same key.
        SharedPreferenceTool.getInstance().setObject("limitPackageList", list);
    }
    public static List<String> getLimitPackageList() {
        // The cast is unchecked. A stored object that is not a List fails here with
        // ClassCastException, while a List holding non-String items fails only when an element is
        // used. A null from getObject passes the cast unchanged.
        return (List<String>) SharedPreferenceTool.getInstance().getObject("limitPackageList");
    }

    /**
     * 记录上次登录成功的用户名和密码
     */
    public static void setLastPhone(String phone) {
        // Phone and password use separate keys, so updating only one of them leaves the other at
        // its earlier value.
        SharedPreferenceTool.getInstance().setShareString("last_user_phone", phone);
    }

    public static String getLastPhone() {
        return SharedPreferenceTool.getInstance().getShareString("last_user_phone");
    }

    public static void setLastPassword(String password) {
        SharedPreferenceTool.getInstance().setShareString("last_user_password", password);
    }

    public static String getLastPassword() {
        return SharedPreferenceTool.getInstance().getShareString("last_user_password");
    }

    /**
     * 登录状态
     */
    public static void setLogin(int isLogin) {
        // The login state is an int flag rather than a boolean.
        SharedPreferenceTool.getInstance().setShareInt("isLogin", isLogin);
    }

    public static int getLogin() {
        // Returns 0 when setLogin has never run.
        return SharedPreferenceTool.getInstance().getShareInt("isLogin", 0);
    }

    /**
     * 设备唯一ID，用于位置上报
     */
    public static String getDeviceIMEI(Context context) {
        // A null default means an unset key yields null, which the TextUtils.isEmpty check treats
        // the same as an empty string.
        String deviceIMEI = SharedPreferenceTool.getInstance().getShareString("deviceIMEI", null);
        if(TextUtils.isEmpty(deviceIMEI)) {
            // 0 equals PackageManager.PERMISSION_GRANTED. Without the phone-state permission no
            // IMEI is requested, and deviceIMEI stays empty.
            if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                deviceIMEI = PhoneUtil.getIMEI();
            }
            // If the IMEI is still empty, because permission is missing or PhoneUtil returned
            // nothing, the id from getDeviceId is returned but not stored, so this path runs again
            // on the next call. If an IMEI was found, it is cached, and later calls return it from
            // preferences without querying the phone.
            if (TextUtils.isEmpty(deviceIMEI)) {
                deviceIMEI = PhoneUtil.getDeviceId(context);
            } else {
                SharedPreferenceTool.getInstance().setShareString("deviceIMEI", deviceIMEI);
            }
        }
        // Whatever getDeviceId produced is returned as is, with no further emptiness check.
        return deviceIMEI;
    }

    /**
     * 纬度
     */
    public static String getLatitude() {
        // Latitude, longitude and altitude default to null, unlike the other location getters that
        // use "-1", so callers must handle null before parsing.
        return SharedPreferenceTool.getInstance().getShareString("keyLatitude", null);
    }
    public static void setLatitude(String latitude) {
        SharedPreferenceTool.getInstance().setShareString("keyLatitude", latitude);
    }

    /**
     * 经度
     */
    public static String getLongitude() {
        return SharedPreferenceTool.getInstance().getShareString("keyLongitude", null);
    }

    public static void setLongitude(String longitude) {
        SharedPreferenceTool.getInstance().setShareString("keyLongitude", longitude);
    }

    /**
     * 海拔
     */
    public static String getAltitude() {
        return SharedPreferenceTool.getInstance().getShareString("keyAltitude", null);
    }

    public static void setAltitude(String altitude) {
        SharedPreferenceTool.getInstance().setShareString("keyAltitude", altitude);
    }

    /**
     * 定位时间，获取定位结果的时间，格式：毫秒
     */
    public static long getLocationTime() {
        // The time is in milliseconds per the comment above, and 0 means no fix time has been
        // saved.
        return SharedPreferenceTool.getInstance().getShareLong("keyLocationTime", 0L);
    }

    public static void setLocationTime(long locationTime) {
        SharedPreferenceTool.getInstance().setShareLong("keyLocationTime", locationTime);
    }

    /**
     * 来源，获取定位结果的来源，取值范围：1:gps  3:network
     */
    public static String getLocationSource() {
        // Defaults to "3", so an unset source reads as network rather than gps.
        return SharedPreferenceTool.getInstance().getShareString("keyLocationSource", "3");
    }

    public static void setLocationSource(String locationSource) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationSource", locationSource);
    }

    /**
     * 缓存，获取定位结果是否为缓存,取值范围：1:是  2:否
     */
    public static String getLocationIsCache() {
        // Defaults to "2", so an unset key reads as not cached.
        return SharedPreferenceTool.getInstance().getString("keyLocationISCache", "2");
    }

    public static void setLocationIsCache(String isCache) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationISCache", isCache);
    }

    /**
     * 速度
     */
    public static String getLocationSpeed() {
        // "-1" is the unset value for speed, direction and radius, so callers that parse or
        // compare these strings must treat "-1" as absent.
        return SharedPreferenceTool.getInstance().getShareString("keyLocationSpeed", "-1");
    }

    public static void setLocationSpeed(String speed) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationSpeed", speed);
    }

    /**
     * 方向
     */
    public static String getLocationDirection() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationDirection", "-1");
    }

    public static void setLocationDirection(String direction) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationDirection", direction);
    }

    /**
     * 半径 - 水平精度
     */
    public static String getLocationRadius() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRadius", "-1");
    }

    public static void setLocationRadius(String radius) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRadius", radius);
    }


    public static void setLocationStrategy(int strategy) {
        SharedPreferenceTool.getInstance().setShareInt("keyLocationStrategy", strategy);
    }

    /**
     * Strategy and probability are ints and read -1 until their setters run.
     */
    public static int getLocationStrategy() {
        return SharedPreferenceTool.getInstance().getShareInt("keyLocationStrategy", -1);
    }

    public static void setLocationProbability(int probability) {
        SharedPreferenceTool.getInstance().setShareInt("keyLocationProbability", probability);
    }

    public static int  getLocationProbability() {
        return SharedPreferenceTool.getInstance().getShareInt("keyLocationProbability", -1);
    }

    /**
     * The real-location group (mock distance, lng, lat, coordinate type, time and type) stores
     * every value as a string and defaults each one to "-1". Each pair shares one key.
     */
    public static void setLocationRealMockDis(String mockDis) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRealMockDis", mockDis);
    }

    public static String getLocationRealMockDis() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRealMockDis", "-1");
    }

    public static void setLocationRealLng(String realLng) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRealLng", realLng);
    }

    public static String getLocationRealLng() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRealLng", "-1");
    }

    public static void setLocationRealLat(String realLat) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRealLat", realLat);
    }

    public static String getLocationRealLat() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRealLat", "-1");
    }

    /**
     * The key spells CoorType with a capital T while the method names use Coortype. Only the key
     * string matters for storage, and both accessors use the same one.
     */
    public static void setLocationRealLocCoortype(String realLocCoortype) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRealLocCoorType", realLocCoortype);
    }

    public static String getLocationRealLocCoortype() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRealLocCoorType", "-1");
    }

    public static void setLocationRealLocTime(String realLocTime) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRealLocTime", realLocTime);
    }

    public static String getLocationRealLocTime() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRealLocTime", "-1");
    }

    public static void setLocationRealLocType(String realLocType) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationRealLocType", realLocType);
    }

    public static String getLocationRealLocType() {
        return SharedPreferenceTool.getInstance().getShareString("keyLocationRealLocType", "-1");
    }

    /**
     * 详细地址
     */
    public static String getLocationAddress() {
        // The default is an empty string, not null, so this getter does not return null for an
        // unset address.
        return SharedPreferenceTool.getInstance().getShareString("keyLocationAddress", "");
    }

    public static void setLocationAddress(String address) {
        SharedPreferenceTool.getInstance().setShareString("keyLocationAddress", address);
    }

    /**
     * 设置当前步数
     */
    public static void setCurrentLadder(int currentStep) {
        // Current and total steps use separate keys, and nothing here keeps the current value at
        // or below the total.
        SharedPreferenceTool.getInstance().setShareInt("keyCurrentLadder", currentStep);
    }

    /**
     * 获取当前步数
     */
    public static int getCurrentLadder() {
        return SharedPreferenceTool.getInstance().getShareInt("keyCurrentLadder", 0);
    }

    /**
     * 设置总共步数
     */
    public static void setTotalStep(int totalStep) {
        SharedPreferenceTool.getInstance().setShareInt("keyStep", totalStep);
    }

    /**
     * 获取总共步数
     */
    public static int getTotalSetp() {
        // Reads keyStep, the key that setTotalStep writes. Both step getters default to 0.
        return SharedPreferenceTool.getInstance().getShareInt("keyStep", 0);
    }


    /**
     * 引导页配置
     */
    public static String getWelcomeURL() {
        // Defaults to an empty string when no welcome URL was saved.
        return SharedPreferenceTool.getInstance().getShareString("welcome_url", "");
    }

    public static void setWelcomeURL(String url) {
        SharedPreferenceTool.getInstance().setShareString("welcome_url", url);
    }

    public static int getWelcomeDuration() {
        // Duration and isJump go through getInt and setInt with no default given here, so their
        // unset value comes from SharedPreferenceTool.
        return SharedPreferenceTool.getInstance().getInt("welcome_duration");
    }

    public static void setWelcomeDuration(int duration) {
        SharedPreferenceTool.getInstance().setInt("welcome_duration", duration);
    }

    public static int getWelcomeISJump() {
        return SharedPreferenceTool.getInstance().getInt("welcome_isJump");
    }

    public static void setWelcomeISJump(int isJump) {
        SharedPreferenceTool.getInstance().setInt("welcome_isJump", isJump);
    }

    /**
     * 记录交互引导首次加载
     */
    public static boolean isMerchantMapGuideShow() {
        // Each guide and notify flag defaults to true, so it reads true until its setter stores
        // false. Each getter and setter pair shares one key.
        return SharedPreferenceTool.getInstance().getBoolean("deliver_merchant_map_guide_show", true);
    }

    public static void setMerchantMapGuideShow(boolean first) {
        SharedPreferenceTool.getInstance().setBoolean("deliver_merchant_map_guide_show", first);
    }

    public static boolean isMerchantDetailsGuideShow() {
        return SharedPreferenceTool.getInstance().getBoolean("deliver_merchant_details_guide_show", true);
    }

    public static void setMerchantDetailsGuideShow(boolean first) {
        SharedPreferenceTool.getInstance().setBoolean("deliver_merchant_details_guide_show", first);
    }

    public static boolean isMerchantMapNotifyShow() {
        return SharedPreferenceTool.getInstance().getBoolean("deliver_merchant_map_notify_show", true);
    }

    public static void setMerchantMapNotifyShow(boolean first) {
        SharedPreferenceTool.getInstance().setBoolean("deliver_merchant_map_notify_show", first);
    }

    /**
     * 配送员编号
     */
    public static String getUserNo() {
        // Defaults to an empty string when no number was saved.
        return SharedPreferenceTool.getInstance().getShareString("userNo", "");
    }

    public static void setUserNo(String userNo) {
        SharedPreferenceTool.getInstance().setShareString("userNo", userNo);
    }

    /**
     * 设置mclogin_ticket
     */
    public static void setMCLoginTicket(String ticket) {
        SharedPreferenceTool.getInstance().setShareString("mclogin_ticket", ticket);
    }

    /**
     * 获取mclogin_ticket
     */
    public static String getMCLoginTicket() {
        // The one-argument getter gives no default, so an unset ticket falls back to
        // SharedPreferenceTool's own value.
        return SharedPreferenceTool.getInstance().getShareString("mclogin_ticket");
    }

    /**
     * 上传运单页面点击拍照时的存储次数
     */
    public static void setStorageNum(int storageNum) {
        // Storage and upload counts use separate keys, and nothing here links them. Their getters
        // use the one-argument getShareInt, so the unset value comes from SharedPreferenceTool.
        SharedPreferenceTool.getInstance().setShareInt("key_storageNum", storageNum);
    }

    public static int getStorageNum() {
        return SharedPreferenceTool.getInstance().getShareInt("key_storageNum");
    }

    /**
     * 上传运单页面点击拍照时的上传次数
     */
    public static void setUploadNum(int uploadNum) {
        SharedPreferenceTool.getInstance().setShareInt("key_uploadNum", uploadNum);
    }

    public static int getUploadNum() {
        return SharedPreferenceTool.getInstance().getShareInt("key_uploadNum");
    }

    /**
     * 收集定位请求后台时间间隔
     */
    public static void setCollectorTime(String collectorTime) {
        // The interval is stored as a string, so callers must parse it. The one-argument getter
        // gives no numeric default.
        SharedPreferenceTool.getInstance().setShareString("key_collectorTime", collectorTime);
    }

    public static String getCollectorTime() {
        return SharedPreferenceTool.getInstance().getShareString("key_collectorTime");
    }

    /**
     * 上传运单页面提货码输入框是否可编辑
     */
    public static boolean isPickUpHintEditShow() {
        // Defaults to true, so the field reads as editable until setPickUpHintEditShow(false) is
        // stored.
        return SharedPreferenceTool.getInstance().getBoolean("pickupHintEdit", true);
    }

    public static void setPickUpHintEditShow(boolean editShow) {
        SharedPreferenceTool.getInstance().setBoolean("pickupHintEdit", editShow);
    }

    /**
     * 是否开启批量签收
     */
    public static boolean getScanBatchSwitch() {
        // Batch sign-off and the scan voice prompt both default to on, while the click switch
        // below defaults to off.
        return SharedPreferenceTool.getInstance().getBoolean("scanCheckBatchSwitch", true);
    }

    public static void setScanBatchSwitch(boolean batchSwitch) {
        SharedPreferenceTool.getInstance().setBoolean("scanCheckBatchSwitch", batchSwitch);
    }

    /**
     * 扫描是否开启语音提示
     */
    public static boolean getScanVoiceSwitch() {
        return SharedPreferenceTool.getInstance().getBoolean("scanCheckVoiceSwitch", true);
    }

    public static void setScanVoiceSwitch(boolean scanVoice) {
        SharedPreferenceTool.getInstance().setBoolean("scanCheckVoiceSwitch", scanVoice);
    }

    /**
     * 语音提示按钮点击开关
     */
    public static boolean getScanVoiceClickSwitch() {
        // Defaults to false, the opposite of the two scan switches above.
        return SharedPreferenceTool.getInstance().getBoolean("scanCheckVoiceClickSwitch", false);
    }

    public static void setScanVoiceClickSwitch(boolean clickSwitch) {
        SharedPreferenceTool.getInstance().setBoolean("scanCheckVoiceClickSwitch", clickSwitch);
    }

    /**
     * 设置当前是否播放语音
     */
    public static void setVoicePlaying(boolean voicePlaying) {
        // The flag keeps whatever was last written until setVoicePlaying runs again, and
        // getVoicePlaying reads false if it was never set.
        SharedPreferenceTool.getInstance().setBoolean("voice_playing", voicePlaying);
    }

    public static boolean getVoicePlaying() {
        return SharedPreferenceTool.getInstance().getBoolean("voice_playing", false);
    }

    /**
     * 判断当前是否已经允许后台定位权限
     */
    public static int getBackLocationPermission() {
        // An int flag that defaults to 0. It goes through getInt and setInt rather than the Share
        // variants used by most other keys here.
        return SharedPreferenceTool.getInstance().getInt("backgroundLocationPermission", 0);
    }

    public static void setBackLocationPermission(int isPermission) {
        SharedPreferenceTool.getInstance().setInt("backgroundLocationPermission", isPermission);
    }

    /**
     * 是否需要弹出开启权限隐私政策Update的弹窗
     */
    public static boolean getSecretUpdateDialogShow() {
        // Each privacy and algorithm dialog flag defaults to true and has its own key, so turning
        // one off leaves the others reading true.
        return SharedPreferenceTool.getInstance().getBoolean("key_show_secret_dialog_update_welcome", true);
    }

    public static void setSecretUpdateDialogShow(boolean isShow) {
        SharedPreferenceTool.getInstance().setBoolean("key_show_secret_dialog_update_welcome", isShow);
    }

    /**
     * 是否需要弹出开启权限隐私政策的弹窗
     */
    public static boolean getSecretDialogShow() {
        return SharedPreferenceTool.getInstance().getBoolean("key_show_secret_dialog_welcome", true);
    }

    public static void setSecretDialogShow(boolean isShow) {
        SharedPreferenceTool.getInstance().setBoolean("key_show_secret_dialog_welcome", isShow);
    }

    /**
     * Its setter, setSecretDialogShowMain, appears further down, and both use
     * key_show_secret_dialog_main.
     */
    public static boolean getSecretDialogShowMain() {
        return SharedPreferenceTool.getInstance().getBoolean("key_show_secret_dialog_main", true);
    }

    /**
     * 是否需要弹出算法的弹窗
     */
    public static void setSecretArithmeticDialogShow(boolean isShow) {
        SharedPreferenceTool.getInstance().setBoolean("key_show_secret_dialog_arithmetic", isShow);
    }

    /**
     * Pairs with setSecretArithmeticDialogShow above. The getter name carries a Main suffix, but
     * the key does not.
     */
    public static boolean getSecretArithmeticDialogShowMain() {
        return SharedPreferenceTool.getInstance().getBoolean("key_show_secret_dialog_arithmetic", true);
    }

    public static void setSecretDialogShowMain(boolean isShow) {
        SharedPreferenceTool.getInstance().setBoolean("key_show_secret_dialog_main", isShow);
    }

    /**
     * The logout and location dialog flags follow the same pattern: true until their setter stores
     * false.
     */
    public static boolean getSecretDialogShowLogout() {
        return SharedPreferenceTool.getInstance().getBoolean("key_show_secret_dialog_logout", true);
    }

    public static void setSecretDialogShowLogout(boolean isShow) {
        SharedPreferenceTool.getInstance().setBoolean("key_show_secret_dialog_logout", isShow);
    }

    public static boolean getSecretDialogShowLocation() {
        return SharedPreferenceTool.getInstance().getBoolean("key_show_secret_dialog_location", true);
    }

    public static void setSecretDialogShowLocation(boolean isShow) {
        SharedPreferenceTool.getInstance().setBoolean("key_show_secret_dialog_location", isShow);
    }

    /**
     * The key is Device-Token. getNetDeviceToken reads it with the one-argument getShareString, so
     * an unset token falls back to SharedPreferenceTool's own default.
     */
    public static void setNetDeviceToken(String token) {
        SharedPreferenceTool.getInstance().setShareString("Device-Token", token);
    }
    public static String getNetDeviceToken() {
        return SharedPreferenceTool.getInstance().getShareString("Device-Token");
    }

}
