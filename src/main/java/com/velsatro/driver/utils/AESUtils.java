/*
 * AES in ECB mode with PKCS5 padding over UTF-8 text, with ciphertext carried as Base64 without
 * line wrapping. Both directions first normalise the key to 16 characters, truncating longer keys
 * or right-padding shorter ones with '0', and use its UTF-8 bytes as the AES key. A null key
 * returns null. Encrypt lets other failures throw; Decrypt logs them and returns null.
 */
package com.velsatro.driver.utils;

import android.util.Base64;

import com.velsatro.driver.common.utils.LogUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密
 */
public class AESUtils {

    /**
     * 采用ECB加密方式
     */
    private static final String CIPHER_ALGORITHM_ECB = "AES/ECB/PKCS5Padding";

    /**
     * @param sSrc 加密字符串
     * @param key  加密规则
     * @return 加密结果
     * @throws Exception 异常
     */

    public static String Encrypt(String sSrc, String key) throws Exception {
        if (key == null) {
            LogUtils.e("Key为空null");
            return null;
        }

        // 判断Key是否为16位
        if (key.length() > 16) {
            key = key.substring(0, 16);
        } else {
            if (key.length() < 16) {
                key = addZeroForNum(key, 16);
            }
        }
        byte[] raw = key.getBytes("utf-8");
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
        //"算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        // A null sSrc throws NullPointerException here, since only the key is checked above.
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
        String cipherText = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        return cipherText;
    }

    /**
     * Right-pads str with '0' one character at a time until it reaches strLength; a string already
     * that long or longer is returned unchanged.
     */
    public static String addZeroForNum(String str, int strLength) {
        int strLen = str.length();
        StringBuffer sb = null;
        while (strLen < strLength) {
            sb = new StringBuffer(str);//构造一个StringBuffer对象
            sb.append("0");//在StringBuffer的末尾进行补零操作
            str = sb.toString();//将StringBuffer转化为String
            strLen = str.length();//重新获取str的长度，以验证循环是否继续
        }
        return str;
    }

    /**
     * @param sSrc encrypted string
     * @param sKey key
     * @return 解密
     * @throws Exception 异常
     */
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        try {
            // The literal text "null", in any letter case, is treated the same as a null
            // reference.
            if (sSrc == null || sSrc.equalsIgnoreCase("null")) {
                LogUtils.e("sSrc为空null");
                return null;
            }
            if (sKey == null) {
                LogUtils.e("Key为空null");
                return null;
            }

            // 判断Key是否为16位
            if (sKey.length() > 16) {
                sKey = sKey.substring(0, 16);
            } else {
                if (sKey.length() < 16) {
                    sKey = addZeroForNum(sKey, 16);
                }
            }

            byte[] raw = sKey.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Malformed Base64 throws IllegalArgumentException, which the outer catch turns into a
            // logged null.
            byte[] encrypted = Base64.decode(sSrc, Base64.NO_WRAP);//先用base64解码
            try {
                // Wrong key or damaged ciphertext fails with a padding or block-size error here
                // and is returned as null instead of being thrown.
                byte[] original = cipher.doFinal(encrypted);
                String originalString = new String(original, "utf-8");
                return originalString;
            } catch (Exception e) {
                LogUtils.e(e.toString());
                return null;
            }
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
            return null;
        }
    }
}
