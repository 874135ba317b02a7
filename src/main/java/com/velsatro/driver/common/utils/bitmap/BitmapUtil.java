/*
 * Turns views into bitmaps, recolors and time-stamps bitmaps, recompresses them and loads
 * downscaled images from content Uris. layoutView measures and lays out a detached view so that
 * loadBitmapFromView, which sizes from measured dimensions, can draw it; getBitmapFromView uses
 * the current laid-out size instead. compressToBitmap shrinks by lowering JPEG quality, while
 * bitmapFactory decodes at a power-of-two sample size from caculateSampleSize.
 */
package com.velsatro.driver.common.utils.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtil {

    /**
     * Needs a measured view, for example after layoutView; a measured width or height of zero
     * makes createBitmap throw. RGB_565 has no alpha, so the white fill shows wherever the view
     * draws nothing.
     */
    public static Bitmap loadBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        returnedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return returnedBitmap;
    }

    /*
     * view视图手动渲染
     */
    public static void layoutView(View viewHeader, int width, int height) {
        // Width is forced exactly while height may shrink to the content up to the given height;
        // the final layout uses the measured size.
        viewHeader.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        viewHeader.measure(widthSpec, heightSpec);
        viewHeader.layout(0, 0, viewHeader.getMeasuredWidth(), viewHeader.getMeasuredHeight());
    }

    /**
     * Rewrites the bitmap in place, so it must be mutable: pixels equal to targetColor become
     * white, all others black.
     */
    public static Bitmap getSingleColorBitmap(Bitmap bitmap, int targetColor) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Stays true only if no pixel differs from targetColor; then null is returned and the
        // bitmap is left unchanged.
        boolean allBlack = true;
        int pix;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                pix = y * bitmap.getWidth() + x;
                pixels[pix] = Color.WHITE;
                if (bitmap.getPixel(x, y) != targetColor) {
                    pixels[pix] = Color.BLACK;
                    allBlack = false;
                }
            }
        }

        if (allBlack) {
            return null;
        }
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    /**
     * The input is copied onto a new ARGB_8888 bitmap and left untouched; the local time goes on
     * top with its baseline at (40, 120).
     */
    public static Bitmap addTimeFlag(Bitmap bitmap) {
        Bitmap map = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String text = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        paint.setColor(Color.RED);
        paint.setTextSize(50);
        canvas.drawText(text, 40, 120, paint);
        canvas.save();
        canvas.restore();
        return map;
    }

    public static Bitmap getBitmapFromView(View view) {

        // Uses the view's current size, so it must already be laid out.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(returnedBitmap);

        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        Drawable bgDrawable = view.getBackground();

        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);

        return returnedBitmap;
    }

    /**
     * Each pass re-encodes at the current quality and then lowers it by 10, so qualities run 100,
     * 100, 90 and so on down to 0. The loop stops once the size in whole kilobytes is at most
     * limit, or after the quality 0 pass.
     */
    public static Bitmap compressToBitmap(Bitmap bitmap, long limit) {
        Bitmap _bitmap;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        int size = output.toByteArray().length / 1024;
        while (size > limit) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality = quality - 10;
            if (quality < 0) {
                break;
            }
            size = output.toByteArray().length / 1024;
        }
        size = output.toByteArray().length / 1024;
        _bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(output.toByteArray()), null, null);
        // The input is recycled, so callers must not use it afterwards.
        bitmap.recycle();
        return _bitmap;
    }

    /**
     * Returns null when the query gives no cursor, no row or no DATA column.
     */
    public static Bitmap bitmapFactory(Context context, Uri dataUri) {
        String img_path = null;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(dataUri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int pickedImgIndex = cursor.getColumnIndex(projection[0]);
            if (pickedImgIndex < 0) {
                return null;
            }
            img_path = cursor.getString(pickedImgIndex);
        } finally {
            cursor.close();
        }

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; its null result is overwritten below.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(img_path, options);

        options.inJustDecodeBounds = false;

        options.inSampleSize = caculateSampleSize(options, 500, 50);

        bitmap = BitmapFactory.decodeFile(img_path, options);

        return bitmap;
    }

    /**
     * Doubles the sample size until half the width and half the height, each divided by it, fit
     * the request. For 4000 by 3000 with 500 by 50, the halves are 2000 and 1500; height keeps the
     * loop going past 16 (93 > 50) and it stops at 32 (62 and 46).
     */
    private static int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int OLD_WIDTH = options.outWidth;
        int OLD_HEIGHT = options.outHeight;
        int sampleSize = 1;

        if (OLD_WIDTH > reqWidth || OLD_HEIGHT > reqHeight) {
            int half_OldWidth = OLD_WIDTH / 2;
            int half_OldHeight = OLD_HEIGHT / 2;

            while ((half_OldWidth / sampleSize) > reqWidth || (half_OldHeight / sampleSize) > reqHeight) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

}
