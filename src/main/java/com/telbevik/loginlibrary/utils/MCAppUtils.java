/*
 * Returns the app's launcher icon as a Bitmap, for callers that need pixels rather than a
 * Drawable.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class MCAppUtils {

    /**
     * App 图标
     */
    public static Bitmap getBitmap(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        if (icon instanceof BitmapDrawable) {
            // A bitmap drawable's own bitmap is returned directly, not a copy.
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Other drawables, such as vector or adaptive icons, are drawn into a new ARGB bitmap.
        // Math.max(1, …) is needed because a drawable with no intrinsic size reports -1, and
        // createBitmap rejects sizes that are not positive.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }
}
