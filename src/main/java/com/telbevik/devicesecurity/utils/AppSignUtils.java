/*
 * Reads the signing certificates of an installed package from PackageManager and turns them into
 * strings. The result is either the concatenated hex form of every signer, or a hex digest (MD5,
 * SHA1 or SHA256) of the first signer's X.509 certificate. From API 28 the code reads SigningInfo;
 * older releases use the signatures field. Failures are logged and give an empty string or null
 * rather than an exception.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.telbevik.devicesecurity.encrypt.HexUtil;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppSignUtils {

    /**MD5*/
    private static final String MD5 = "MD5";
    /**SHA1*/
    private static final String SHA1 = "SHA1";
    /**SHA256*/
    private static final String SHA256 = "SHA256";

    /**
     * 获取签名
     *
     * @param context
     * @return
     */
    public static String getSignature(Context context) {
        try {
            Signature[] sign;
            // API 28 adds SigningInfo, and getApkContentsSigners returns the certificates the APK
            // is currently signed with.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                sign = info.getApkContentsSigners();
            } else {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                sign = pi.signatures;
            }
            StringBuilder builder = new StringBuilder();
            // Each signer's toCharsString is appended with no separator, so two signers produce
            // one longer string.
            for (Signature signature : sign) {
                builder.append(signature.toCharsString());
            }
            return builder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
        }

        // Reached only when the app's own package is not found.
        return "";
    }

    /**
     * 获取应用签名信息MD5值
     *
     * @param context
     * @return
     */
    public static String getSignatureMD5(Context context) {
        return getSignInfo(context, context.getPackageName(), MD5);
    }

    /**
     * 获取应用签名信息SHA1值
     *
     * @param context
     * @return
     */
    public static String getSignatureSHA1(Context context) {
        return getSignInfo(context, context.getPackageName(), SHA1);
    }

    /**
     * 获取应用签名信息SHA256值
     *
     * @param context
     * @return
     */
    public static String getSignatureSHA256(Context context) {
        return getSignInfo(context, context.getPackageName(), SHA256);
    }

    /**
     * 获取签名信息(对外接口)
     *
     * @param context
     * @param packageName
     * @param algorithm
     * @return
     */
    public static String getSignInfo(Context context, String packageName, String algorithm) {
        // An algorithm other than the three constants matches no branch and also returns the empty
        // string.
        String signature = "";
        try {
            Signature[] sigs = getSignatures(context, packageName);
            // Only the first signer is digested; a null or empty array leaves the empty string.
            if (sigs != null && sigs.length > 0) {
                Signature sig = sigs[0];
                // 获取签名的MD5
                if (MD5.equals(algorithm)) {
                    signature = getSignatureString(sig, MD5);
                } else if (SHA1.equals(algorithm)) {
                    // 获取签名的SHA1
                    signature = getSignatureString(sig, SHA1);
                } else if (SHA256.equals(algorithm)) {
                    // 获取签名的SHA256
                    signature = getSignatureString(sig, SHA256);
                }
            }
        } catch (Exception e) {
            // Any exception from getSignatures or from the digest step is logged, and the empty
            // string is returned.
            LogUtils.e(e);
        }
        return signature;
    }

    /**
     * 获取签名
     *
     * @param context
     * @param packageName
     * @return
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo info = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                return info.getApkContentsSigners();
            } else {
                PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                return pi.signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
        }

        // null, not an empty array, means the package was not found; getSignInfo checks for both
        // cases.
        return null;
    }

    /**
     * 将签名字符串转换成需要的字符串
     *
     * @param sig
     * @param algorithm
     * @return
     */
    public static String getSignatureString(Signature sig, String algorithm) {
        if (sig == null) {
            return "";
        }
        String signHexString = "";
        try {
            // 按指定算法获得签名证书的摘要字符串
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The signature bytes are parsed as an X.509 certificate and its encoded form is
            // digested, which gives the certificate fingerprint: 16 bytes for MD5, 20 for SHA1 and
            // 32 for SHA256 before hex encoding.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(sig.toByteArray()));
            MessageDigest md = MessageDigest.getInstance(algorithm);
            signHexString = HexUtil.encodeHexString(md.digest(cert.getEncoded()));
        } catch (Exception e) {
            // An unsupported algorithm name or a certificate that cannot be parsed is logged and
            // gives the empty string.
            LogUtils.e(e);
        }

        return signHexString;
    }
}
