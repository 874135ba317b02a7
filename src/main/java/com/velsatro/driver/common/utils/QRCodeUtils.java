/*
 * Creates a square QR code bitmap of the given side length, with black modules on white, and
 * delegates the encoding.
 */
package com.velsatro.driver.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.velsatro.driver.utils.QrEncodingHandler;

/**
 * 生成黑白二维码
 */
public class QRCodeUtils {

    public static Bitmap createQRCode(String content, int size) {
        return QrEncodingHandler.createQRCodeBitmap(content, size, Color.BLACK, Color.WHITE);
    }
}
