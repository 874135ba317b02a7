/*
 * Renders a WebView's whole content, not only the visible part, into a new bitmap with a white
 * background.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * WebView 整页截图
 */
public class ScreenShotUtils {

    public static Bitmap getWebViewBitmap(Context context, WebView webView) {
        float scale = context.getResources().getDisplayMetrics().density;
        int width = Math.max(webView.getWidth(), 1);
        // Content height is scaled by display density into pixels, so 1000 at density 3 gives
        // 3000, and the visible height is used when it is larger. Both sizes stay at least 1
        // because createBitmap rejects zero.
        int height = Math.max((int) (webView.getContentHeight() * scale), Math.max(webView.getHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first means transparent page areas come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }
}
