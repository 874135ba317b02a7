/*
 * Builds the common payloads for the app's network requests, then either signs them or encrypts
 * them whole. The base helpers write user, device, version and location fields into the caller's
 * JSON object or map. The signing variants flatten every leaf value into sorted key=value pairs
 * and hash them together with a salt that TelbevikNative returns for a random index. The result is
 * sent as "sign" in the form "hash,index,timestamp". The V2 to V4 variants use AESUtils with a
 * salt chosen the same way, and decryptV4 takes apart the "body" envelope that encryptV4 builds.
 * The class holds no state between calls: each call picks its own salt index and timestamp.
 */
package com.velsatro.driver.network.utils;

import android.text.TextUtils;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.utils.AESUtils;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtil {

    /**
     * Pairs are joined with "&" and each key is split from its value with "=", giving a string
     * such as "a=1&b=2".
     */
    private static final String KVP_SEPARATOR = "&";
    private static final String KV_SEPARATOR = "=";
    /**
     * Joins the values that several leaves share under one key, after sorting them; for example,
     * values [b, a] become "a-b".
     */
    private static final String V_SEPARATOR = "-";

    private static final String[] SALT = {"SALT_PLACEHOLDER"};

    /**
     * Mutates and returns the same object. The signature covers every field, including the
     * caller's own, time_stamp and salt_index, so any change to the object after this call no
     * longer matches "sign".
     */
    public static JSONObject addBaseParam(JSONObject jsonObject) throws JSONException {
        StringBuilder kvpBuilder = new StringBuilder();
        long timeStamp = System.currentTimeMillis();
        jsonObject.put("time_stamp", timeStamp);
        jsonObject.put("clientId", GlobalHelper.getClientId());
        jsonObject.put("userNo", UserHelper.getUserNo(null));
        jsonObject.put("cityId", UserHelper.getCityId());
        jsonObject.put("userName", UserHelper.getUserName());
        jsonObject.put("userId", UserHelper.getUserId(null));
        jsonObject.put("passportId", UserHelper.getPassportId());
        jsonObject.put("platform", "android");
        jsonObject.put("phone", UserHelper.getPhone());
        jsonObject.put("authToken", UserHelper.getAuthToken());
        jsonObject.put("deviceCode", UserHelper.getDeviceID());
        jsonObject.put("traceId", UUID.randomUUID().toString());
        jsonObject.put("versionName", AppUtils.getAppInfo(App.INSTANCE).getVersionName());
        jsonObject.put("versionCode", AppUtils.getAppInfo(App.INSTANCE).getVersionCode());
        jsonObject.put("lat", GlobalHelper.getLatitude());
        jsonObject.put("lng", GlobalHelper.getLongitude());
        jsonObject.put("locationTime", GlobalHelper.getLocationTime());
        jsonObject.put("systemVersion", PhoneUtil.getSystemVersion());
        jsonObject.put("device", PhoneUtil.getBrand() + "-" + PhoneUtil.getModel());
        // Because nextInt()%100 lies in -99..99, abs gives an index in 0..99; for example,
        // -1234567 % 100 = -67, which becomes 67.
        int saltIndex = Math.abs(new Random().nextInt()%100);
        jsonObject.put("salt_index",  saltIndex);

        Map<String, List> leafKV = new HashMap<>();
        List keySet = new LinkedList();
        // Keys of nested objects merge with top-level keys of the same name; for example,
        // {"a":1,"x":{"a":2}} yields a→[1,2] and signs as "a=1-2", while "x" itself never appears.
        fetchLeafKV(jsonObject, leafKV);
        keySet.addAll(leafKV.keySet());
        // The keys are Strings compared in natural order, so "Z" sorts before "a" and "cityId"
        // before "clientId".
        Collections.sort(keySet);//List已排序

        for (Object s : keySet) {
            List values = leafKV.get(s);
            kvpBuilder.append(s);
            kvpBuilder.append(KV_SEPARATOR);
            kvpBuilder.append(mergeValues(values));
            kvpBuilder.append(KVP_SEPARATOR);
        }
        // Removes the trailing "&". The builder cannot be empty here, because the base fields were
        // just added.
        kvpBuilder.deleteCharAt(kvpBuilder.length() - 1);

        // The salt passed here must be the one for saltIndex, because the index travels inside the
        // sign string.
        String sign = getToken(kvpBuilder.toString(), TelbevikNative.getInstance().getSalt(saltIndex),
                timeStamp, saltIndex);
        // time_stamp 和 salt_index 只参与签名，不随请求参数发送
        jsonObject.put("sign", sign);
        jsonObject.remove("time_stamp");
        jsonObject.remove("salt_index");
        return jsonObject;
    }

    /**
     * Signs only "clientId,timestamp" by AES, not the payload. If encryption throws, "sign" is
     * sent as an empty string.
     */
    public static JSONObject addBaseV2Param(JSONObject jsonObject) throws JSONException {
        JSONObject object = addBaseParams(jsonObject);
        int saltIndex = Math.abs(new Random().nextInt()%100);
        String userId = GlobalHelper.getClientId();
        String time_stamp = (System.currentTimeMillis()) + "";
        String unEncrypt = userId + "," + time_stamp;
        String salt = TelbevikNative.getInstance().getSalt(saltIndex);
        String encrypt = "";
        try {
            encrypt = AESUtils.Encrypt(unEncrypt, salt);
            encrypt += "," + saltIndex + "," + time_stamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        object.put("sign", encrypt);
        return object;
    }

    /**
     * Adds the base fields, then replaces the whole payload with the single-field envelope that
     * encryptV3 builds.
     */
    public static JSONObject addBaseV3Param(JSONObject jsonObject) throws JSONException {
        JSONObject object = addBaseParams(jsonObject);
        return encryptV3(object);
    }

    /**
     * Unlike V3, the encrypted text carries no inner "sign" field, only the base-filled payload.
     */
    public static JSONObject addBaseV4Param(JSONObject jsonObject) throws JSONException {
        JSONObject object = addBaseParams(jsonObject);
        String unEncrypt = object.toString();
        return encryptV4(unEncrypt);
    }

    /**
     *
     * @param map 参数信息
     * @param salt 密钥（为空由SDK实时提供）
     * @return 加密签名信息
     */
    public static String getToken(Map<String, Object> map, String salt, int saltIndex) {
        StringBuilder kvpBuilder = new StringBuilder();
        //获取时间戳
        long timestamp = System.currentTimeMillis();
        map.put("time_stamp", timestamp);

        //获取clientId
        map.put("clientId", GlobalHelper.getClientId());

        //随机获取salt的索引
        Random random = new Random();
        // Only a null salt triggers a random index in 0..99; the passed saltIndex is then
        // discarded.
        if (salt == null) {
            saltIndex = Math.abs(random.nextInt()%100);
            salt = TelbevikNative.getInstance().getSalt(saltIndex);
        }
        //获取完后保存索引
        map.put("salt_index",  saltIndex);

        //获取包括时间戳和salt索引在内的所有key
        List keySet = new LinkedList();
        // Sorting needs mutually comparable keys, which holds for the String keys of this map.
        keySet.addAll(map.keySet());
        Collections.sort(keySet);

        //按照字典顺序排序，按照“key1=value1&key2=value2&key3=value3”拼接所有参数
        for (Object s : keySet) {
            kvpBuilder.append(s);
            kvpBuilder.append(KV_SEPARATOR);
            kvpBuilder.append(map.get(s));
            kvpBuilder.append(KVP_SEPARATOR);
        }
        // Never empty, since time_stamp, clientId and salt_index were added above.
        kvpBuilder.deleteCharAt(kvpBuilder.length() - 1);
        String kvp = kvpBuilder.toString();

        //拼接完后，与密钥一起生成签名，转小写
        String sign = getToken(kvp, salt, timestamp, saltIndex);

        //将签名参数存入map
        map.put("sign", sign);

        //返回最终参数
        return kvp + "&sign=" + sign;
    }

    /**
     * 登录时获取登录认证信息
     */
    public static void addLoginParam(JSONObject jsonObject) throws JSONException {
        StringBuilder kvpBuilder = new StringBuilder();
        long timeStamp = System.currentTimeMillis();
        jsonObject.put("time_stamp", timeStamp);
        jsonObject.put("platform", "android");
        jsonObject.put("deviceCode", UserHelper.getDeviceID());
        jsonObject.put("systemVersion", PhoneUtil.getSystemVersion());
        jsonObject.put("deviceType", "android");
        int saltIndex = Math.abs(new Random().nextInt()%100);
        jsonObject.put("salt_index",  saltIndex);
        Map<String, List> leafKV = new HashMap<>();
        List keySet = new LinkedList();
        fetchLeafKV(jsonObject, leafKV);
        keySet.addAll(leafKV.keySet());
        Collections.sort(keySet);//List已排序
        for (Object s : keySet) {
            List values = leafKV.get(s);
            kvpBuilder.append(s);
            kvpBuilder.append(KV_SEPARATOR);
            kvpBuilder.append(mergeValues(values));
            kvpBuilder.append(KVP_SEPARATOR);
        }
        kvpBuilder.deleteCharAt(kvpBuilder.length() - 1);
        // Produces the same result as the private getToken, written inline: an MD5 of the pair
        // string plus the salt, then ",index,timestamp", lowercased.
        String kvpMd5 = DigestUtil.stringMD5(kvpBuilder.toString()+ TelbevikNative.getInstance().getSalt(saltIndex));
        String signedKVP = (kvpMd5 + "," + saltIndex + "," + timeStamp).toLowerCase();
        jsonObject.put("sign", signedKVP);
        jsonObject.remove("time_stamp");
        jsonObject.remove("salt_index");
    }

    /**
     * Same scheme as addLoginParam, but without systemVersion, so the two produce different signed
     * strings for the same input.
     */
    public static void addLoginTicketParam(JSONObject jsonObject) throws JSONException {
        StringBuilder kvpBuilder = new StringBuilder();
        long timeStamp = System.currentTimeMillis();
        jsonObject.put("time_stamp", timeStamp);
        jsonObject.put("platform", "android");
        jsonObject.put("deviceCode", UserHelper.getDeviceID());
        jsonObject.put("deviceType", "android");
        int saltIndex = Math.abs(new Random().nextInt()%100);
        jsonObject.put("salt_index",  saltIndex);
        Map<String, List> leafKV = new HashMap<>();
        List keySet = new LinkedList();
        fetchLeafKV(jsonObject, leafKV);
        keySet.addAll(leafKV.keySet());
        Collections.sort(keySet);//List已排序
        for (Object s : keySet) {
            List values = leafKV.get(s);
            kvpBuilder.append(s);
            kvpBuilder.append(KV_SEPARATOR);
            kvpBuilder.append(mergeValues(values));
            kvpBuilder.append(KVP_SEPARATOR);
        }
        kvpBuilder.deleteCharAt(kvpBuilder.length() - 1);
        String kvpMd5 = DigestUtil.stringMD5(kvpBuilder.toString()+ TelbevikNative.getInstance().getSalt(saltIndex));
        String signedKVP = (kvpMd5 + "," + saltIndex + "," + timeStamp).toLowerCase();
        jsonObject.put("sign", signedKVP);
        jsonObject.remove("time_stamp");
        jsonObject.remove("salt_index");
    }

    /**
     * Sorts the list in place. Every entry is a String from fetchLeafKV, so numbers order as text:
     * "10" comes before "9". The list is never empty, because a list is created only when a value
     * is added.
     */
    private static String mergeValues(List values) {
        StringBuilder sb = new StringBuilder();
        Collections.sort(values);
        for (Object obj : values) {
            sb.append(obj);
            sb.append(V_SEPARATOR);
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 嵌套多层的Json结构，将数组类型的所有叶子节点立即映射到同一个Key下
     *
     * @throws JSONException
     */
    private static void fetchLeafKV(String key, JSONArray jsonArray, Map<String, List> leafKV) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                fetchLeafKV((JSONObject) value, leafKV);
            } else if (value instanceof JSONArray) {
                fetchLeafKV(key, (JSONArray) value, leafKV);
            } else {
                List valueList;
                if (leafKV.containsKey(key)) {
                    valueList = leafKV.get(key);
                } else {
                    valueList = new LinkedList();
                    leafKV.put(key, valueList);
                }
                valueList.add(value.toString());
            }
        }
    }

    /**
     * 嵌套多层的Json结构，将所有叶子节点映射到平行的Key-Value格式
     *
     * @throws JSONException
     */
    private static void fetchLeafKV(JSONObject jsonObject, Map<String, List> leafKV) throws JSONException {
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                fetchLeafKV((JSONObject) value, leafKV);
            } else if (value instanceof JSONArray) {
                fetchLeafKV(key, (JSONArray) value, leafKV);
            } else {
                List valueList;
                if (leafKV.containsKey(key)) {
                    valueList = leafKV.get(key);
                } else {
                    valueList = new LinkedList();
                    leafKV.put(key, valueList);
                }
                // Recorded as text, so a number 5 and a string "5" sign identically.
                valueList.add(value.toString());
            }
        }
    }

    /**
     * Output is lowercase md5(kvp + salt) followed by ",saltIndex,timestamp"; for example, a hash
     * "AB12…", index 7 and timestamp 123 give "ab12…,7,123".
     */
    private static String getToken(String kvp, String salt, long timestamp, int saltIndex) {
        String kvpMd5 = DigestUtil.stringMD5(kvp+ salt);
        return new StringBuilder(kvpMd5).append(",").append(saltIndex).append(",").append(timestamp).toString().toLowerCase();
    }

    // 公共信息放置网络请求的Body中，Key冲突时覆盖原有信息
    public static JSONObject addBaseParams(JSONObject param) {
        // If a put throws, filling stops at that field and the partly filled object is still
        // returned.
        try {
            param.put("clientId", GlobalHelper.getClientId());
            param.put("userNo", UserHelper.getUserNo(null));
            param.put("cityId", UserHelper.getCityId());
            param.put("userName", UserHelper.getUserName());
            param.put("userId", UserHelper.getUserId(null));
            param.put("passportId", UserHelper.getPassportId());
            param.put("platform", "android");
            param.put("phone", UserHelper.getPhone());
            param.put("authToken", UserHelper.getAuthToken());
            param.put("deviceCode", UserHelper.getDeviceID());
            param.put("traceId", UUID.randomUUID().toString());
            param.put("versionName", AppUtils.getAppInfo(App.INSTANCE).getVersionName());
            param.put("versionCode", AppUtils.getAppInfo(App.INSTANCE).getVersionCode());
            param.put("lat", GlobalHelper.getLatitude());
            param.put("lng", GlobalHelper.getLongitude());
            param.put("locationTime", GlobalHelper.getLocationTime());
            param.put("systemVersion", PhoneUtil.getSystemVersion());
            param.put("device", PhoneUtil.getBrand() + "-" + PhoneUtil.getModel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Writes the same fields as the JSON version except "device".
     */
    public static HashMap<String, Object> addBaseParams(HashMap<String, Object> param) {
        param.put("clientId", GlobalHelper.getClientId());
        param.put("userNo", UserHelper.getUserNo(null));
        param.put("cityId", UserHelper.getCityId());
        param.put("userName", UserHelper.getUserName());
        param.put("userId", UserHelper.getUserId(null));
        param.put("passportId", UserHelper.getPassportId());
        param.put("platform", "android");
        param.put("phone", UserHelper.getPhone());
        param.put("authToken", UserHelper.getAuthToken());
        param.put("deviceCode", UserHelper.getDeviceID());
        param.put("traceId", UUID.randomUUID().toString());
        param.put("versionName", AppUtils.getAppInfo(App.INSTANCE).getVersionName());
        param.put("versionCode", AppUtils.getAppInfo(App.INSTANCE).getVersionCode());
        param.put("lat", GlobalHelper.getLatitude());
        param.put("lng", GlobalHelper.getLongitude());
        param.put("locationTime", GlobalHelper.getLocationTime());
        param.put("systemVersion", PhoneUtil.getSystemVersion());
        return param;
    }

    // 参数对象整体AES加密，转换为body的Value值，替换原有的参数值
    public static JSONObject encryptV3(JSONObject param) {
        String body = "";
        int saltIndex = Math.abs(new Random().nextInt()%100);
        String userId = GlobalHelper.getClientId();
        String time_stamp = (System.currentTimeMillis()) + "";
        String unEncrypt = userId + "," + time_stamp;
        String salt = TelbevikNative.getInstance().getSalt(saltIndex);
        String encrypt = "";
        try {
            encrypt = AESUtils.Encrypt(unEncrypt, salt);
            encrypt += "," + saltIndex + "," + time_stamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            param.put("sign", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            body = AESUtils.Encrypt(param.toString(), salt);
            body += "," + saltIndex + "," + time_stamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject newParam = new JSONObject();
        try {
            newParam.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newParam;
    }

    /**
     * The body format is "ciphertext,index,timestamp", which decryptV4 splits from the end.
     */
    public static JSONObject encryptV4(String param) {
        String body;
        int saltIndex = Math.abs(new Random().nextInt() % 100);
        String time_stamp = (System.currentTimeMillis()) + "";
        String salt = TelbevikNative.getInstance().getSalt(saltIndex);
        try {
            body = AESUtils.Encrypt(param, salt);
            body += "," + saltIndex + "," + time_stamp;
        } catch (Exception e) {
            body = "";
            e.printStackTrace();
        }
        JSONObject newParam = new JSONObject();
        try {
            newParam.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newParam;
    }

    /**
     * Returns an empty string when "body" is missing, empty or contains no comma, or when parsing
     * or decryption throws.
     */
    public static String decryptV4(String body) {
        String unEncrypt = "";
        try {
            JSONObject encryptBody = new JSONObject(body);
            if (!encryptBody.has("body")) {
                return unEncrypt;
            }
            String bodyStr = encryptBody.getString("body");
            if (!TextUtils.isEmpty(bodyStr) && bodyStr.indexOf(",") > -1) {
                String[] bodyDecrypt = bodyStr.split(",");
                // The last two comma-separated parts are the timestamp and the index; for example,
                // "abc,7,123" gives index 7 and ciphertext "abc".
                String timestamp = bodyDecrypt[bodyDecrypt.length - 1];
                String saltIndexStr = bodyDecrypt[bodyDecrypt.length - 2];
                int saltIndex = Integer.parseInt(saltIndexStr);
                // Removes the ",index,timestamp" suffix by text replacement, leaving the
                // ciphertext to decrypt.
                String encryptStr = bodyStr.replace("," + saltIndexStr + "," + timestamp, "");
                unEncrypt = AESUtils.Decrypt(encryptStr, TelbevikNative.getInstance().getSalt(saltIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unEncrypt;
    }
}
