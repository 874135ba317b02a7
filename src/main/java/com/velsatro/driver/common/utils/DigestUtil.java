/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32-character lowercase hex text, or null
 * if the algorithm is unavailable.
 */
package com.velsatro.driver.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class DigestUtil {

    /** 32位小写MD5 */
    public static String stringMD5(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned so each one prints as exactly two hex
                // digits; -1 prints ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
