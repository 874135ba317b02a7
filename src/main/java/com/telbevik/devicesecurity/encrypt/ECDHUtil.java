/*
 * Performs ECDH on the P-256 curve. generateKeyPair makes the local key pair,
 * getECPointPubKeyBase64 exports its public point as 65 bytes in Base64, and generateSecret
 * rebuilds the server's point from the same 65-byte form and derives the shared secret with the
 * local private key.
 */
package com.telbevik.devicesecurity.encrypt;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/**
 * ECDH（secp256r1）密钥协商；公钥以未压缩点（0x04 || X || Y）的 Base64 交换
 */
public class ECDHUtil {

    /**
     * Byte length of one coordinate on a 256-bit curve; an encoded point is 1 + 32 * 2 = 65 bytes.
     */
    private static final int COORDINATE_LENGTH = 32;

    public static KeyPair generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    public static String getECPointPubKeyBase64(KeyPair keyPair) {
        ECPoint point = ((ECPublicKey) keyPair.getPublic()).getW();
        byte[] encoded = new byte[1 + COORDINATE_LENGTH * 2];
        encoded[0] = 0x04;
        writeCoordinate(point.getAffineX(), encoded, 1);
        writeCoordinate(point.getAffineY(), encoded, 1 + COORDINATE_LENGTH);
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    /**
     * 用服务端公钥与本地私钥计算共享秘钥
     */
    public static byte[] generateSecret(String serverPubKeyBase64, PrivateKey privateKey) throws Exception {
        byte[] encoded = Base64.decode(serverPubKeyBase64, Base64.NO_WRAP);
        // Rejects anything but a 65-byte point starting with 0x04, such as a 33-byte compressed
        // key.
        if (encoded.length != 1 + COORDINATE_LENGTH * 2 || encoded[0] != 0x04) {
            throw new IllegalArgumentException("server public key is not an uncompressed EC point");
        }
        // Signum 1 reads the bytes as unsigned, so a coordinate whose top bit is set stays
        // positive.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, 1 + COORDINATE_LENGTH));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, 1 + COORDINATE_LENGTH, encoded.length));
        // Takes the curve parameters from the local private key, so the server point must lie on
        // that same curve.
        ECParameterSpec params = ((ECPrivateKey) privateKey).getParams();
        PublicKey serverKey = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), params));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(serverKey, true);
        return agreement.generateSecret();
    }

    /**
     * BigInteger.toByteArray can give 33 bytes with a leading sign byte, or fewer than 32 for a
     * small value; copying the last bytes right-aligned handles both, e.g. 33 bytes drops the
     * first byte and 31 bytes leaves one zero byte in front.
     */
    private static void writeCoordinate(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, COORDINATE_LENGTH);
        System.arraycopy(bytes, bytes.length - length, out, offset + COORDINATE_LENGTH - length, length);
    }
}
