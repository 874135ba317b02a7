/*
 * Renders content as a CODE_128 barcode: ZXing encodes it into a bit matrix of the given size, and
 * QrEncodingHandler.toBitmap paints set bits black on white. Encoding errors are thrown to the
 * caller.
 */
package com.velsatro.driver.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

/**
 * 一维码(CODE_128)图片
 */
public class QRCode {

    public static Bitmap createBarcode(String content, int width, int height) throws WriterException {
        return QrEncodingHandler.toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height),
                Color.BLACK, Color.WHITE);
    }
}
