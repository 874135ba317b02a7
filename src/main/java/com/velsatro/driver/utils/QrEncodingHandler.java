/*
 * Turns text into a QR code bitmap with ZXing. createQRCodeBitmap sets UTF-8 and a one-module
 * margin, encodes a size by size matrix and passes it to toBitmap. toBitmap maps each set module
 * to the foreground colour and the rest to the background; QRCode also uses it for barcodes.
 */
package com.velsatro.driver.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrEncodingHandler {

    /**
     * @param size       边长(px)
     * @param foreground 码颜色
     * @param background 背景色
     */
    public static Bitmap createQRCodeBitmap(String content, int size, int foreground, int background) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded; a margin of 1 keeps the quiet zone at one module
        // instead of the library default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            return toBitmap(matrix, foreground, background);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    static Bitmap toBitmap(BitMatrix matrix, int foreground, int background) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are stored row by row at index y*width+x, matching the stride passed to
        // setPixels; e.g. in a 200-wide matrix, point (3,2) lands at index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
