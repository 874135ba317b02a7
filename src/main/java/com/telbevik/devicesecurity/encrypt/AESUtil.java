/*
 * Encrypts a UTF-8 string with AES-GCM and returns the IV followed by the ciphertext and tag, so a
 * decryptor reads the first 12 bytes as the IV.
 */
package com.telbevik.devicesecurity.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM 加密：输出为 12 字节随机 IV + 密文（含 16 字节认证标签）
 */
public class AESUtil {

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    /**
     * The key must be 16, 24 or 32 bytes or init throws; output length is 12 + plaintext bytes +
     * 16, e.g. a 5-byte string gives 33 bytes.
     */
    public static byte[] encrypt(String content, byte[] key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV on every call, since GCM must never reuse an IV with the same key.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return result;
    }
}
