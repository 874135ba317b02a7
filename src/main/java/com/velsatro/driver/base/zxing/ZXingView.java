/*
 * QRCodeView implementation that decodes each preview frame's luma plane with a ZXing
 * MultiFormatReader set to search harder and read text as UTF-8.
 */
package com.velsatro.driver.base.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 用 ZXing 识别二维码/条码的扫码视图
 */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        try {
            // Uses the whole frame as the crop area with no horizontal flip;
            // PlanarYUVLuminanceSource reads only the leading luma bytes of the NV21 data.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // decodeWithState reuses the hints set in the constructor instead of resetting them on
            // every call.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            // A frame with no code, which ZXing reports as an exception, becomes null, so
            // QRCodeView asks for another frame.
            return null;
        } finally {
            // Clears the reader's state after every attempt; the reader is only used on the single
            // decode thread.
            reader.reset();
        }
    }
}
