/*
 * Obtains a server-issued device token, keeps it for the rest of the calendar day, and reports the
 * result to registered callbacks on the main thread. A token stored earlier the same day is
 * returned with no network call. Otherwise a background task generates an EC key pair and sends
 * the public key to open a session. It then derives a shared secret from the server's key,
 * AES-encrypts a JSON snapshot of device and environment details, signs the ciphertext with
 * HMAC-SHA256, and requests the token. The handled outcomes end in dealSuccess or dealError, which
 * notify callbacks. init must run first, because it sets the context and config read by later
 * steps.
 */
package com.telbevik.devicesecurity;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbevik.devicesecurity.bean.DeviceInfo;
import com.telbevik.devicesecurity.bean.DeviceTokenBean;
import com.telbevik.devicesecurity.bean.GetDeviceTokenParam;
import com.telbevik.devicesecurity.bean.GetDeviceTokenResult;
import com.telbevik.devicesecurity.bean.StartSessionParam;
import com.telbevik.devicesecurity.bean.StartSessionResult;
import com.telbevik.devicesecurity.callback.DeviceSecurityCallback;
import com.telbevik.devicesecurity.constant.DeviceConstants;
import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;
import com.telbevik.devicesecurity.encrypt.AESUtil;
import com.telbevik.devicesecurity.encrypt.Base64Utils;
import com.telbevik.devicesecurity.encrypt.ECDHUtil;
import com.telbevik.devicesecurity.encrypt.HexUtil;
import com.telbevik.devicesecurity.encrypt.HmacSHA256Util;
import com.telbevik.devicesecurity.net.DeviceInterface;
import com.telbevik.devicesecurity.net.DeviceRequestDispacher;
import com.telbevik.devicesecurity.net.HttpManager;
import com.telbevik.devicesecurity.net.IRequestCallback;
import com.telbevik.devicesecurity.utils.AppSignUtils;
import com.telbevik.devicesecurity.utils.CheckInformation;
import com.telbevik.devicesecurity.utils.CommonParamUtils;
import com.telbevik.devicesecurity.utils.DateUtils;
import com.telbevik.devicesecurity.utils.DeviceUtils;
import com.telbevik.devicesecurity.utils.LogUtils;
import com.telbevik.devicesecurity.utils.SaveDataUtils;
import com.telbevik.devicesecurity.utils.ThreadPoolUtils;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DeviceSecurityManager {

    private static final String TAG = "DeviceSecurity";
    /**
     * Created lazily by getInstance; the constructor is private, so this is the only instance.
     */
    private static DeviceSecurityManager mInstance;

    private Context mContext;
    /**
     * A new key pair is made for each session in startSession. Its private key is read later in
     * getDeviceToken(Data), so a newer session overwrites the key that an older one would use.
     */
    private KeyPair keyPairClient;
    private DeviceInterface deviceInterface;
    /**
     * Every callback here is notified of each result. Callbacks added by init stay registered.
     * Those added through getDeviceToken(callback) are also in onceCallbackList and are removed
     * after their first notification.
     */
    private List<DeviceSecurityCallback> callbackList = new ArrayList<>();
    // 单次请求的回调：通知一次后移除
    private List<DeviceSecurityCallback> onceCallbackList = new ArrayList<>();
    /**
     * Posting through this main-looper handler runs callbacks and the list cleanup on the main
     * thread.
     */
    private final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Set whenever a non-empty stored token exists, even a stale one. dealError then reports this
     * token instead of an error.
     */
    private String lastDeviceToken = "";
    /**
     * Prevents overlapping fetches. A call made while this is set still registers its callback, so
     * that callback receives the result of the fetch already in progress.
     */
    private volatile boolean isDeviceTokenRequesting = false;

    /**
     * Sent as the authorization value of the session-start request.
     */
    private static final String SPRUCE_001 = "SPRUCE1 Algorithm=SPRUCE001";
    /**
     * The hex HMAC signature is appended to this prefix to form the authorization value of the
     * token request.
     */
    private static final String SPRUCE_003 = "SPRUCE1 Algorithm=SPRUCE003,Signature=";

    private DeviceSecurityManager() {
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static DeviceSecurityManager getInstance() {
        if (mInstance == null) {
            synchronized (DeviceSecurityManager.class) {
                if (mInstance == null) {
                    mInstance = new DeviceSecurityManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化
     */
    public DeviceSecurityManager init(DeviceSecurityConfig config, DeviceSecurityCallback callback) {
        // Stored statically because getDeviceInfoJson reads the app channel and version from
        // DeviceConstants.config.
        DeviceConstants.config = config;
        this.mContext = config.getApplication().getApplicationContext();
        callbackList.add(callback);
        deviceInterface = HttpManager.getInstance(mContext).getService(DeviceInterface.class);
        return this;
    }

    /**
     * The callback goes into both lists, so it hears one result and is then removed by
     * removeOnceCallbacks.
     */
    public DeviceSecurityManager getDeviceToken(DeviceSecurityCallback callback) {
        callbackList.add(callback);
        onceCallbackList.add(callback);
        return getDeviceToken();
    }

    public DeviceSecurityManager getDeviceToken() {
        if (isDeviceTokenRequesting) {
            return this;
        }
        isDeviceTokenRequesting = true;
        // Example: a token saved at 09:00 and requested at 21:00 on the same day is returned
        // directly. On the next day it only becomes lastDeviceToken and a new session starts.
        DeviceTokenBean deviceTokenInfo = SaveDataUtils.getDeviceToken(mContext);
        if (deviceTokenInfo != null && !TextUtils.isEmpty(deviceTokenInfo.getDeviceToken())) {
            lastDeviceToken = deviceTokenInfo.getDeviceToken();
            if (DateUtils.isSameDay(deviceTokenInfo.getTokenGetTime(), new Date().getTime())) {
                // false, because a token just read from storage does not need to be saved again.
                dealSuccess(deviceTokenInfo, false);
                return this;
            }
        }
        // Key generation, device collection and the requests run on the thread pool, so this
        // method returns at once.
        ThreadPoolUtils.EXECUTOR.execute(() -> startSession());
        return this;
    }

    private void startSession() {
        try {
            // Fetches the service again if init has not set it.
            if (deviceInterface == null) {
                deviceInterface = HttpManager.getInstance(mContext).getService(DeviceInterface.class);
            }
            keyPairClient = ECDHUtil.generateKeyPair();
            String publicClientKey = ECDHUtil.getECPointPubKeyBase64(keyPairClient);
            if (TextUtils.isEmpty(publicClientKey)) {
                dealError(1000, "生成客户端公钥失败");
                return;
            }
            StartSessionParam param = new StartSessionParam(publicClientKey);
            param.setAuthorization(SPRUCE_001);
            // First phase: the server answers with its public key and a session id, which
            // getDeviceToken(Data) needs.
            DeviceRequestDispacher.doRequestRx(deviceInterface.startSession(param), new IRequestCallback<StartSessionResult>() {
                @Override
                public void onRequestOk(StartSessionResult response) {
                    // Codes 2001, 2002 and 2003 share one message but separate an unusable
                    // response, a transport failure and an exception thrown while building the
                    // request.
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        getDeviceToken(response.getData());
                    } else {
                        dealError(2001, "交换公钥失败");
                    }
                }

                @Override
                public void onRequestFailure(Throwable e) {
                    dealError(2002, "交换公钥失败");
                }
            });
        } catch (Exception e) {
            dealError(2003, "交换公钥失败");
            LogUtils.e(e);
        }
    }

    private void getDeviceToken(StartSessionResult.Data data) {
        try {
            if (data == null) {
                dealError(2004, "交换公钥失败");
                return;
            }
            if (deviceInterface == null) {
                deviceInterface = HttpManager.getInstance(mContext).getService(DeviceInterface.class);
            }
            // Both sides derive the same bytes from the peer's public key and their own private
            // key. Here they serve as both the AES key and the HMAC key.
            byte[] bKey = ECDHUtil.generateSecret(data.getServerPubKey(), keyPairClient.getPrivate());
            if (bKey == null || bKey.length <= 0) {
                dealError(2000, "生成共享秘钥失败");
                return;
            }
            String deviceInfoJson = getDeviceInfoJson();
            // The device JSON is parsed back into a JSONObject so CommonParamUtils can add its
            // "common" fields before encryption.
            JSONObject jsonObject = new JSONObject(deviceInfoJson);
            CommonParamUtils.commonParam(jsonObject, "common");
            LogUtils.d(TAG, jsonObject);
            // The body carries the Base64 form of the ciphertext, but the signature is computed
            // over the raw ciphertext bytes.
            byte[] encrypt = AESUtil.encrypt(jsonObject.toString(), bKey);
            String encryptEncode = Base64Utils.encode(encrypt);
            String sign = getSign(encrypt, bKey);
            GetDeviceTokenParam param = new GetDeviceTokenParam();
            // The session id ties this request to the key exchange that produced bKey.
            param.setSessionId(data.getSessionId());
            param.setData(encryptEncode);
            param.setAuthorization(SPRUCE_003 + sign);
            DeviceRequestDispacher.doRequestRx(deviceInterface.getDeviceToken(param), new IRequestCallback<GetDeviceTokenResult>() {
                @Override
                public void onRequestOk(GetDeviceTokenResult response) {
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        // true, so a token fetched from the server is persisted for the same-day
                        // check.
                        dealSuccess(response.getData(), true);
                    } else {
                        dealError(4001, "获取devicetoken失败");
                    }
                }

                @Override
                public void onRequestFailure(Throwable e) {
                    dealError(4002, "获取devicetoken失败");
                }
            });
        } catch (Exception e) {
            dealError(4003, "获取devicetoken失败");
            LogUtils.e(e);
        }
    }

    /**
     * The HMAC-SHA256 of the data under the key, hex-encoded. On an exception it logs and returns
     * an empty string, and the request is still sent with nothing after "Signature=".
     */
    private String getSign(byte[] aesData, byte[] key) {
        String sign = "";
        try {
            sign = HexUtil.encodeHexString(HmacSHA256Util.hmacSHA256(key, aesData));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return sign;
    }

    private void dealError(int code, String msg) {
        // Cleared on the calling thread before posting, so a new fetch can start before these
        // callbacks run.
        isDeviceTokenRequesting = false;
        HANDLER.post(() -> {
            for (DeviceSecurityCallback item : callbackList) {
                if (item == null) {
                    continue;
                }
                // Fall back to the previously stored token when one exists
                if (!TextUtils.isEmpty(lastDeviceToken)) {
                    item.onReturnDeviceToken(lastDeviceToken);
                } else {
                    item.onError(code, msg);
                }
            }
            removeOnceCallbacks();
        });
    }

    private void dealSuccess(DeviceTokenBean data, boolean isSaveDeviceToken) {
        isDeviceTokenRequesting = false;
        HANDLER.post(() -> {
            // The token is checked inside the posted task. An empty token becomes error 4004,
            // which posts again, so callbacks are notified in a later message.
            if (data == null || TextUtils.isEmpty(data.getDeviceToken())) {
                dealError(4004, "获取devicetoken失败");
                return;
            }
            if (isSaveDeviceToken) {
                // Saved only when isSaveDeviceToken is true, that is, when the token came from the
                // server rather than from storage.
                SaveDataUtils.saveDeviceToken(mContext, data);
            }
            for (DeviceSecurityCallback item : callbackList) {
                if (item == null) {
                    continue;
                }
                item.onReturnDeviceToken(data.getDeviceToken());
            }
            removeOnceCallbacks();
        });
    }

    /**
     * Runs after each notification loop on the main thread, so one-shot callbacks hear exactly
     * that result. Callbacks registered by init remain.
     */
    private void removeOnceCallbacks() {
        for (DeviceSecurityCallback item : onceCallbackList) {
            callbackList.remove(item);
        }
        onceCallbackList.clear();
    }

    /**
     * Builds the snapshot that is encrypted and sent in the token request.
     */
    private String getDeviceInfoJson() {
        long startTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = new DeviceInfo();
        DeviceTokenBean deviceTokenInfo = SaveDataUtils.getDeviceToken(mContext);
        // The previous token, alias and fetch time are sent only when all three are present and
        // the time is positive.
        if (deviceTokenInfo != null && !TextUtils.isEmpty(deviceTokenInfo.getDeviceToken())
                && !TextUtils.isEmpty(deviceTokenInfo.getDeviceAlias())
                && deviceTokenInfo.getTokenGetTime() > 0) {
            deviceInfo.setLastTokenGetTime(deviceTokenInfo.getTokenGetTime());
            deviceInfo.setDeviceToken(deviceTokenInfo.getDeviceToken());
            deviceInfo.setDeviceAlias(deviceTokenInfo.getDeviceAlias());
            LogUtils.d(TAG, "Last DeviceAlias:" + deviceTokenInfo.getDeviceAlias());
            LogUtils.d(TAG, "Last TokenGetTime:" + deviceTokenInfo.getTokenGetTime());
        }
        deviceInfo.setSdkVersion("1.0.0-SNAPSHOT");
        deviceInfo.setPackageName(mContext.getPackageName());
        deviceInfo.setApputm(DeviceConstants.config.getAppChannel());
        deviceInfo.setAppVersion(DeviceConstants.config.getAppVersion());
        deviceInfo.setAppBuildNumber(DeviceConstants.config.getAppVersionCode());
        deviceInfo.setTargetSdk(DeviceUtils.getTargetSdkVersion(mContext));
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrightness(DeviceUtils.getSystemBrightness(mContext));
        deviceInfo.setWidth(DeviceUtils.getScreenWidth(mContext));
        deviceInfo.setHeight(DeviceUtils.getScreenHeight(mContext));
        deviceInfo.setCountryIso(DeviceUtils.getCountry(mContext));
        deviceInfo.setTimezone(DeviceUtils.getTimeZone());
        deviceInfo.setLanguage(DeviceUtils.getLanguage(mContext));
        deviceInfo.setOs("android");
        deviceInfo.setPlatform("android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setMemory(DeviceUtils.getSysteTotalMemorySize(mContext));
        deviceInfo.setAvailableMemory(DeviceUtils.getSystemAvaialbeMemorySize(mContext));
        deviceInfo.setTotalSpace(DeviceUtils.getSDTotalSize(mContext));
        deviceInfo.setFreeSpace(DeviceUtils.getSDAvailableSize(mContext));
        deviceInfo.setBattery(DeviceUtils.getBatteryLevel(mContext));
        deviceInfo.setCpuType(DeviceUtils.getCpuName());
        deviceInfo.setCpuCores(DeviceUtils.getCpuCores());
        deviceInfo.setCpuFreq(DeviceUtils.getCurCpuFreq());
        deviceInfo.setMaxCpuFreq(DeviceUtils.getMaxCpuFreq());
        deviceInfo.setMinCpuFreq(DeviceUtils.getMinCpuFreq());
        deviceInfo.setBoot(DeviceUtils.getBootTime());
        deviceInfo.setNetworkType(DeviceUtils.getNetworkType(mContext));
        deviceInfo.setSimOperator(DeviceUtils.getSimOperator(mContext));
        deviceInfo.setScreenOn(DeviceUtils.getScreenOn(mContext));
        deviceInfo.setAdid(DeviceUtils.getAndroidId(mContext));
        // im[0] fills both imei and imei1 and im[1] fills imei2, so the returned array needs at
        // least two entries.
        String[] im = DeviceUtils.getIMEI(mContext);
        deviceInfo.setImei(im[0]);
        deviceInfo.setImei1(im[0]);
        deviceInfo.setImei2(im[1]);
        deviceInfo.setImsi(DeviceUtils.getIMSI(mContext));
        deviceInfo.setMac(DeviceUtils.getMac(mContext));
        deviceInfo.setBssid(DeviceUtils.getWifiBSSID(mContext));
        deviceInfo.setSsid(DeviceUtils.getWifiSSID(mContext));
        deviceInfo.setWifiip(DeviceUtils.getWifiIpAddress(mContext));
        deviceInfo.setCell(DeviceUtils.getCellInfo(mContext));
        deviceInfo.setProxyV2(DeviceUtils.getWifiProxy());
        deviceInfo.setBand(Build.getRadioVersion());
        deviceInfo.setFiles(mContext.getFilesDir().getAbsolutePath());
        deviceInfo.setInput(DeviceUtils.getInputMethodList(mContext));
        // The collection timestamp, in epoch milliseconds.
        deviceInfo.setT(new Date().getTime());
        deviceInfo.setApkSignInfo(AppSignUtils.getSignatureSHA256(mContext));

        // These flags report mock location, ADB, accessibility services, an Xposed hook and
        // split-screen state.
        deviceInfo.setMockLoc(DeviceUtils.isAllowMockLocation(mContext));
        deviceInfo.setAdbEnable(DeviceUtils.isEnableAdb(mContext));
        deviceInfo.setAccessibilityEnable(DeviceUtils.isEnableAccessibility(mContext));
        deviceInfo.setHookByXposedBridge(DeviceUtils.isHookByXposedBridge());
        deviceInfo.setSplitMonitor(CheckInformation.isSplitMonitor(mContext));

        // Root and emulator checks come last among the collected values.
        deviceInfo.setRoot(CheckInformation.isRoot());
        deviceInfo.setSimulator(CheckInformation.isSimulator(mContext));
        long spend = System.currentTimeMillis() - startTime;
        // Milliseconds spent gathering all the fields above, measured from startTime.
        deviceInfo.setCost(spend);

        // Gson serializes the bean. The caller parses the result back into JSON to add common
        // parameters.
        return new Gson().toJson(deviceInfo);
    }


}
