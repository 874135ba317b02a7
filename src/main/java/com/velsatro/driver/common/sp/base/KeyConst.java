/*
 * Holds the string keys under which the app's persisted values are stored, grouped by area into
 * static nested classes so a caller can import one group, as UserHelper does with UserKey. The
 * constants carry no logic. Each value is the literal key used in storage, so renaming a constant
 * only touches source, but changing its string leaves values saved under the old string unread.
 * Some strings repeat across groups and some differ from their constant names, so code inspecting
 * the store directly must go by the string values.
 */
package com.velsatro.driver.common.sp.base;

public class KeyConst {
    //登陸的標志
    public final static String LOGIN_RESUME = "login_resume";

    /**
     * 友盟SP标识
     */
    public static final String UMENG_DEVICE_TOKEN_OLD = "umeng_device_token_old";
    /**
     * The old and new device-token keys are separate entries; writing one leaves the other
     * untouched, so code comparing or moving tokens has to read both.
     */
    public static final String UMENG_DEVICE_TOKEN_NEW = "umeng_device_token_new";

    /**
     * 欢迎页SP标识
     */
    public static class WelcomeKey {
        public static final String WELCOME_URL = "welcome_url";
        /**
         * String keys compare case-sensitively, so the capital J in "welcome_isJump" is part of
         * the key and must match exactly wherever it is read.
         */
        public static final String WELCOME_ISJUMP = "welcome_isJump";
        public static final String WELCOME_DURATION = "welcome_duration";
    }

    /**
     * delivery模块 SP标识
     */
    public static class DeliveryKey {
        /**
         * The stored string is "printeIndex", spelled as shown; this key and
         * DELIVER_PRINTE_MAC_ADDRESS below do not follow the deliver_ pattern of the other keys
         * here, so search by string value when tracing this data.
         */
        public static final String PRINT_INDEX = "printeIndex";
        public static final String DELIVER_ROAD_COLLECT = "deliver_road_collect";
        public static final String DELIVER_MERCHANT_MAP_GUIDE_SHOW = "deliver_merchant_map_guide_show";
        public static final String DELIVER_MERCHANT_DETAILS_GUIDE_SHOW = "deliver_merchant_details_guide_show";
        public static final String DELIVER_MERCHANT_MAP_NOTIFY_SHOW = "deliver_merchant_map_notify_show";
        public static final String DELIVER_PRINTE_MAC_ADDRESS = "GprinterMacAddress";
    }

    /**
     * check模块 SP标识
     */
    public static class CheckKey {
        /**
         * The first three keys share the sp_key_ prefix while MAP_PROGRESS and CONFIRM_FLAG are
         * bare words; only the string value, not the group it sits in, decides which stored entry
         * is used.
         */
        public static final String KEY_ROAD_COLLECT = "sp_key_road_collect";
        public static final String KEY_SORT_FLAG = "sp_key_sort_flag";
        public static final String KEY_WRAPPAGE_DIALOG = "sp_key_wrappage_dialog";
        public static final String MAP_PROGRESS = "mapProgress";
        public static final String CONFIRM_FLAG = "confirmFlag";
    }

    /**
     * 当前登陆用户
     * 信息的SP_KEY
     */
    public static class UserKey {
        /**
         * UserHelper reaches every key it uses from this group through a static import, so
         * removing or renaming a constant here breaks that class at compile time, whereas changing
         * a string value still compiles but orphans the data stored under the old string.
         */
        public static final String IS_LOGIN = "isLogin";
        public static final String USER_NO = "userNo";

        public static final String USER_NAME = "take_name";
        public static final String USER_TOKEN = "userToken";
        public static final String DEVICE_NO = "deviceNo";
        public static final String WARN_DIALOG_SHOW = "dialogShow";
        public static final String STATUS = "status";
        public static final String CITY_ID = "cityId";
        public static final String ROLE_ID = "roleId";
        public static final String PHONE = "phone";
        public static final String PASSWORD = "password";
        public static final String HAS_UNSIGNED_CONTRACT = "hasUnsignedContract";
        public static final String USER_SOURCE = "userSource";
        public static final String USER_ID = "userId";
        /**
         * SYSTEM_TIME is the key UserHelper uses for the long it calls login time; LAST_LOGIN_TIME
         * further down is a separate String entry.
         */
        public static final String SYSTEM_TIME = "systemTime";
        public static final String DEVICE_UUID = "deviceUUID";
        public static final String DEVICE_ID = "deviceID";
        public static final String PASSPORT_ID = "passportId";
        public static final String AUTH_TOKEN = "auth_token";
        public static final String SEX = "sex";
        public static final String MIN_OF_ACTUAL_WEIGHT = "minOfActualWeight";
        public static final String MIN_OF_STANDARD_ACTUAL_WEIGHT = "minOfStandardActualWeight";
        public static final String MAX_OF_ACTUAL_WEIGHT = "maxOfActualWeight";
        public static final String MAX_OF_ALL_REPLENISHMENT = "maxOfAllReplenishment";
        public static final String MAX_OF_STANDARD_ACTUAL_WEIGHT = "maxOfStandardActualWeight";
        public static final String MAX_OF_STANDARD_ALL_REPLENISHMENT = "maxOfStandardAllReplenishment";
        public static final String GREEN_MAX_OF_ACTURAL_WEIGHT = "greenMaxOfActuralWeight";
        public static final String GREEN_MIN_OF_ACTURAL_WEIGHT = "greenMinOfActuralWeight";
        public static final String GREEN_MAX_OF_STANDARD_ACTURAL_WEIGHT = "greenMaxOfStandardActuralWeight";
        public static final String GREEN_MIN_OF_STANDARD_ACTURAL_WEIGHT = "greenMinOfStandardActuralWeight";
        public static final String HAS_CERTIFICATE = "hasCertificate";
        public static final String DRIVER_NO = "driverNo";
        public static final String PRINTBRAND = "printBrand";
        public static final String LAST_LOGIN_TIME = "last_login_time";
        public static final String SP_KEY_EVER_ANNOUNCEMENTS = "ever_announcements";
        public static final String FIRST_IN_MAP = "first_in_map";
        /**
         * The constant is spelled REQISTER_TYPE, but the stored string is "registerType".
         */
        public static final String REQISTER_TYPE = "registerType";
        /**
         * This key and USER_TO_FUNCTION_PAGE hold int flags whose UserHelper getters fall back to
         * -1 when asked.
         */
        public static final String USER_NEW_HOME_PAGE = "useNewHomePage";
        public static final String USER_TO_FUNCTION_PAGE = "toFunctionPage";
        public static final String BASE_RN_VERSION = "base_rn_version";
        public static final String CRM_RN_VERSION = "crm_rn_version";
        public static final String DRIVER_RN_VERSION = "driver_rn_version";
        public static final String VIRTUAL_CLOSE_APP="virtual_close_app";
        /**
         * This key is stored under its own upper-case name, unlike the lower-case and camel-case
         * strings around it.
         */
        public static final String CHECK_QUALITY_CLOSE="CHECK_QUALITY_CLOSE";
    }


    /**
     * 全局变量的SP_KEY
     */
    public static class GlobalKey {
        /**
         * IS_LOGIN, DEVICE_ID and USER_TOKEN hold the same strings as their UserKey namesakes;
         * whether they address one stored entry depends on which SharedPreferenceTool accessors a
         * caller uses, and UserHelper.getDeviceID uses the share-string pair for this group.
         */
        public static final String IS_LOGIN = "isLogin";
        public static final String DEVICE_ID = "deviceID";
        /**
         * UserHelper.getDeviceID fills this entry on its first call and returns it afterwards
         * instead of asking PhoneUtil again.
         */
        public static final String DEVICE_ID_NEW = "deviceID_New";
        /**
         * "DeviceUUID" here and "deviceUUID" in UserKey differ only in case, and string keys
         * compare case-sensitively, so they name two different entries.
         */
        public static final String DEVICE_UUID = "DeviceUUID";
        public static final String DEVICE_IMEI = "deviceIMEI";

        public static final String USER_TOKEN = "userToken";
        public static final String USER_CLIENT_ID = "user_client_id";

        public static final String LAST_USER_NO = "last_user_no";
        public static final String LAST_USER_PASSWORD = "last_user_password";
        public static final String LAST_USER_PHONE = "last_user_phone";

        public static final String KEY_HOME_FUNCTIONS_TIME = "key_home_functions_time";
        public static final String KEY_APP_VERSION_CODE = "appVersionCode";
        public static final String KEY_VERSION_UPDATE = "key_version_update";

        public static final String NET_DEVICE_TOKEN = "Device-Token";

        public static final String PICK_UP_HINT_EDIT = "pickupHintEdit";
        public static final String SCAN_CHECK_VOICE_SWITCH = "scanCheckVoiceSwitch";
        public static final String SCAN_CHECK_VOICE_CLICK_SWITCH = "scanCheckVoiceClickSwitch";
        public static final String SCAN_CHECK_BATCH_SWITCH = "scanCheckBatchSwitch";

        public static final String LIMIT_PACKAGE_LIST = "limitPackageList";

        /**
         * Each location field has its own key rather than being part of one stored object, so a
         * reader builds a location from several separate entries.
         */
        public static final String KEY_ALTITUDE = "keyAltitude";
        public static final String KEY_LOCATION_TIME = "keyLocationTime";
        public static final String KEY_LONGITUDE = "keyLongitude";
        public static final String KEY_LATITUDE = "keyLatitude";

        public static final String KEY_LOCATION_ADDRESS = "keyLocationAddress";
        public static final String KEY_LOCATION_IS_CACHE = "keyLocationISCache";
        public static final String KEY_LOCATION_DIRECTION = "keyLocationDirection";
        public static final String KEY_LOCATION_RADIUS = "keyLocationRadius";
        public static final String KEY_LOCATION_SPEED = "keyLocationSpeed";

        public static final String KEY_LOCATION_PROBABILITY = "keyLocationProbability";
        public static final String KEY_LOCATION_STRATEGY = "keyLocationStrategy";
        public static final String KEY_LOCATION_SOURCE = "keyLocationSource";

        /**
         * The REAL_ keys form a second, separate set with their own latitude, longitude and time,
         * so writing one set leaves the other set as it was.
         */
        public static final String KEY_LOCATION_REAL_LOC_COORTYPE = "keyLocationRealLocCoorType";
        public static final String KEY_LOCATION_REAL_LOCTYPE = "keyLocationRealLocType";
        public static final String KEY_LOCATION_REAL_MOCKDIS = "keyLocationRealMockDis";
        public static final String KEY_LOCATION_REAL_LOCTIME = "keyLocationRealLocTime";
        public static final String KEY_LOCATION_REAL_LNG = "keyLocationRealLng";
        public static final String KEY_LOCATION_REAL_LAT = "keyLocationRealLat";


        public static final String KEY_STEP = "keyStep";
        public static final String KEY_HOTFIX_INFO = "keyAppHotfixInfo";
        public static final String KEY_HOTFIX_BASE_INFO = "keyAppHotfixBaseInfo";
        public static final String KEY_HOTFIX_BUSINESS_DRIVER_INFO = "keyAppHotfixBusinessDriverInfo";
        public static final String KEY_HOTFIX_BUSINESS_CRM_INFO = "keyAppHotfixBusinessCrmInfo";
        public static final String KEY_STORAGE_NUM = "key_storageNum";

        public static final String KEY_UPLOAD_NUM = "key_uploadNum";
        public static final String KEY_COLLECTOR_TIME = "key_collectorTime";
        public static final String KEY_UPLOAD_PACKAGE = "key_upload_package";
        public static final String KEY_UPLOAD_LOCAL_LOGGER_TIME = "key_upload_local_logger_time";

        public static final String MCLOGIN_TICKET = "mclogin_ticket";
        public static final String KEY_CURRENT_LADDER = "keyCurrentLadder";
        public static final String KEY_UMENG_TOKEN = "key_umeng_token";
        public static final String KEY_VOICE_PLAYING = "voice_playing";
//权限
        public static final String KEY_BACKGROUND_LOCATION = "backgroundLocationPermission";

        /**
         * Each screen has its own dialog flag key, so a dialog marked as shown on one screen stays
         * unmarked on the others.
         */
        public static final String KEY_SHOW_SECRET_DIALOG_MAIN = "key_show_secret_dialog_main";
        public static final String KEY_SHOW_SECRET_DIALOG_WELCOME = "key_show_secret_dialog_welcome";
        public static final String KEY_SHOW_SECRET_DIALOG_UPDATE_WELCOME = "key_show_secret_dialog_update_welcome";
        public static final String KEY_SHOW_SECRET_DIALOG_LOCATION = "key_show_secret_dialog_location";
        public static final String KEY_SHOW_SECRET_DIALOG_LOGOUT = "key_show_secret_dialog_logout";
        public static final String KEY_SHOW_SECRET_ARITHMETIC_DIALOG = "key_show_secret_dialog_arithmetic";

        public static final String KEY_VIRTUAL_DIALOG_CLASS_NAME="key_virtual_dialog_class_name";

    }
}
