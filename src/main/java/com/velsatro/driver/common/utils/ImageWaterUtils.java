/*
 * Stamps images with a watermark bitmap or with text, and writes the result to disk. The position
 * helpers turn dp paddings into pixel offsets for a corner or the centre. They then pass those
 * offsets to createWaterMaskBitmap, which draws onto a fresh ARGB_8888 canvas, or to
 * drawTextToBitmap, which draws onto a mutable copy. getWaterFilePath runs the whole flow:
 * compressBitmap decodes the file with downsampling, drawTextToLeftAndTop stamps the location
 * address and current time, and bitmap2Path saves the result as PNG into folderFilePath. The
 * drawing methods catch OutOfMemoryError and then return either the unmodified source or the copy
 * made so far.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片添加文字水印工具类
 * <p>
 * 支持左上角，右上角，左下角，右下角，正中间的位置顺序绘制文字图片
 * <p>
 * 支持设置文字的颜色，大小，边距位置
 *
 */

public class ImageWaterUtils {
    /**
     * Target folder for getWaterFilePath. It is public and non-final, so callers can point it
     * elsewhere, and it is read again on every call.
     */
    public static String folderFilePath;

    static {
        // Runs once at class load and dereferences App.INSTANCE, so the application instance must
        // exist before this class is first used.
        folderFilePath = SDCardHelper.getSDCardBaseDir()
                + "/" + App.INSTANCE.getPackageName() + "/file/water";
    }

    /**
     * Both paddings are in dp and are converted with dp2px before calling the pixel-based
     * createWaterMaskBitmap.
     */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark
            , int paddingLeft, int paddingTop) {
        return createWaterMaskBitmap(src, watermark, dp2px(context, paddingLeft), dp2px(context, paddingTop));
    }

    /**
     * 创建添加水印的白坯新的bitmap
     * @param src
     * @param watermark
     * @param paddingLeft
     * @param paddingTop
     * @return
     */
    public static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark,
                                               int paddingLeft, int paddingTop) {
        // A null source gives null rather than a blank bitmap.
        if (src == null) {
            return null;
        }
        try {
            // Offsets here are pixels from the source's top-left corner. Negative or oversized
            // offsets simply clip the watermark at the canvas edge.
            int width = src.getWidth();
            int height = src.getHeight();
            //创建一个空的bitmap,大小为原图大小
            Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //创建一个与空的bitmap相等大小的canvas
            Canvas cv = new Canvas(newb);
            //在空白的bitmap上面绘制原图的bitmap
            cv.drawBitmap(src, 0, 0, null);
            //在原图的bt上面绘制水印图片，即放在空的bitmap中
            cv.drawBitmap(watermark, paddingLeft, paddingTop, null);
            //保存canvas的状态
            cv.save();
            //恢复canvas的状态
            cv.restore();
            return newb;
        } catch (OutOfMemoryError E) {
            // Allocating a full ARGB_8888 bitmap can exhaust memory; in that case the caller gets
            // the original with no watermark.
            return src;
        }
    }

    /**
     * 图片右下角添加水印
     *
     * @param context
     * @param src
     * @param watermark
     * @param paddingRight
     * @param paddingBottom
     * @return
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark
            , int paddingRight, int paddingBottom) {
            // Both bitmaps must be non-null, since their sizes are read before the downstream null
            // check. Example: a 1000 px wide src, a 200 px watermark and paddingRight 10 dp at
            // density 2 give x = 1000 - 200 - 20 = 780.
            return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - dp2px(context, paddingRight)
                    , src.getHeight() - watermark.getHeight() - dp2px(context, paddingBottom));
    }

    /**
     * 图片右上角添加水印
     *
     * @param context
     * @param src
     * @param watermark
     * @param paddingRight
     * @param paddingTop
     * @return
     */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingTop) {
        // x is computed as in the bottom-right variant; y is just the converted top padding.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - dp2px(context, paddingRight)
                , dp2px(context, paddingTop));
    }

    /**
     * 图片左下角添加水印
     *
     * @param context
     * @param src
     * @param watermark
     * @param paddingLeft
     * @param paddingBottom
     * @return
     */
    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark
            , int paddingLeft, int paddingBottom) {
        // y puts the watermark's bottom edge paddingBottom dp above the image bottom. Example:
        // height 800, a 100 px watermark and 10 dp at density 2 give y = 680.
        return createWaterMaskBitmap(src, watermark, dp2px(context, paddingLeft)
                , src.getHeight() - watermark.getHeight() - dp2px(context, paddingBottom));
    }

    /**
     * 图片中间添加水印
     *
     * @param src
     * @param watermark
     * @return
     */
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        // Integer division drops half a pixel when the difference is odd. No padding is applied,
        // so no Context is needed.
        return createWaterMaskBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2
                , (src.getHeight() - watermark.getHeight()) / 2);
    }

    /**
     * Gravity.LEFT + Gravity.TOP 图片左上角添加文字
     *
     * @param context
     * @param src
     * @param text
     * @param size        字体大小 dp
     * @param color       字体颜色
     * @param paddingLeft 左边距 dp
     * @param paddingTop  上边距 dp
     * @return
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap src, String text, int size, int color
            , int paddingLeft, int paddingTop) {
        // Each call builds its own Paint; drawTextToBitmap then also sets dither and bitmap
        // filtering on it.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Text size is given in dp and converted here to pixels.
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        //返回包围整个字符串的最小的一个Rect区域，测量出左上角的坐标位置
        paint.getTextBounds(text, 0, text.length(), bounds);
        // drawText positions text by its baseline, so adding the measured text height brings the
        // top of the glyphs to roughly the top padding. Example: 10 dp at density 2 and a 30 px
        // high string give baseline y = 50.
        return drawTextToBitmap(context, src, text, paint, bounds,
                dp2px(context, paddingLeft),
                dp2px(context, paddingTop) + bounds.height());
    }

    /**
     * Gravity.RIGHT + Gravity.BOTTOM 图片右下角添加文字
     *
     * @param context
     * @param src
     * @param text
     * @param size         字体大小 dp
     * @param color        字体颜色
     * @param paddingRight
     * @param paddingBottom
     * @return
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap src, String text, int size, int color
            , int paddingRight, int paddingBottom) {
        int mWidth = src.getWidth();
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        StaticLayout staticLayout = new StaticLayout(text, 0, text.length(), textPaint, mWidth - size, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);
        textPaint.setTextSize(dp2px(context, size));
        // The text gets a yellow shadow with radius 0.5 px, offset 1 px downward; the other text
        // helpers add no shadow.
        textPaint.setShadowLayer(0.5f, 0, 1, Color.YELLOW);
        textPaint.setAntiAlias(true);
        Rect bounds = new Rect();
        //返回包围整个字符串的最小的一个Rect区域，出右下角的坐标位置
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // x right-aligns the measured width. The baseline sits paddingBottom above the bottom
        // edge, so descenders such as g or y can reach into that padding.
        return drawTextToBitmap(context, src, text, textPaint, bounds,
                src.getWidth() - bounds.width() - dp2px(context, paddingRight),
                src.getHeight() - dp2px(context, paddingBottom));

    }


    /**
     * Gravity.RIGHT + Gravity.TOP 图片右上角添加文字
     *
     * @param context
     * @param src
     * @param text
     * @param size         字体大小 dp
     * @param color        字体颜色
     * @param paddingRight
     * @param paddingTop
     * @return
     */
    public static Bitmap drawTextToRightTop(Context context, Bitmap src, String text, int size, int color
            , int paddingRight, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // y is computed as in drawTextToLeftTop, and x as in drawTextToRightBottom.
        return drawTextToBitmap(context, src, text, paint, bounds,
                src.getWidth() - bounds.width() - dp2px(context, paddingRight),
                dp2px(context, paddingTop) + bounds.height());

    }

    /**
     * Gravity.LEFT + Gravity.BOTTOM 图片左下角添加文字
     *
     * @param context
     * @param src
     * @param text
     * @param size          字体大小 dp
     * @param color         字体颜色
     * @param paddingLeft   左边距 dp
     * @param paddingBottom 下边距 dp
     * @return
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap src, String text, int size, int color
            , int paddingLeft, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The baseline is paddingBottom dp above the bottom edge, so descenders reach below it.
        return drawTextToBitmap(context, src, text, paint, bounds,
                dp2px(context, paddingLeft),
                src.getHeight() - dp2px(context, paddingBottom));
    }

    /**
     * Gravity.CENTER 图片居中添加文字
     *
     * @param context
     * @param src
     * @param text
     * @param size
     * @param color
     * @return
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap src, String text, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // A baseline at (height + textHeight) / 2 centres the text box vertically. Example: height
        // 1000 and a 40 px string give baseline 520, so the text spans about 480 to 520.
        return drawTextToBitmap(context, src, text, paint, bounds,
                (src.getWidth() - bounds.width()) / 2,
                (src.getHeight() + bounds.height()) / 2);
    }

    /**
     * 获取图片地址
     * @param context
     * @param filePath 图片路径
     * @return
     */
    public static String getWaterFilePath(Context context,String filePath){
        // These logs go through LogUtils, so they appear only when its debug flag is on.
        LogUtils.i("getWaterFilePath","path--->" + filePath);
        LogUtils.i("getWaterFilePath","folderFilePath--->" + folderFilePath);
        try {
            // filePath is parsed as a URI and only its path part is decoded. A null decode, such
            // as for a missing or unreadable file, ends with an empty string.
            Bitmap orginBitmap = compressBitmap(Uri.parse(filePath).getPath());
            if (orginBitmap == null) {
                return "";
            }
            Bitmap bitmap = drawTextToLeftAndTop(context,orginBitmap);
            File dir = new File(folderFilePath);
            // If the folder cannot be created, createNewFile below throws IOException and the
            // method returns an empty string.
            if(!dir.exists()){
                dir.mkdirs();
            }
            // The file name is fixed, so every call replaces the previous output, and a URI
            // returned earlier then points at the newest image.
            File file = new File(dir, "water-handler.png");

            if (file.exists()){
                file.delete();
            }
            file.createNewFile();
            // bitmap2Path returns null on any write failure, which maps here to the empty-string
            // failure value.
            if (bitmap2Path(bitmap,file.getPath()) == null) {
                return "";
            }
            // On success the result is a file URI string, not a plain path.
            return Uri.fromFile(file).toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a caught file exception; other runtime exceptions propagate to the caller.
        return "";
    }

    /**
     * 图片以PNG格式保存到指定路径
     * @return 保存路径，保存失败返回null
     */
    public static String bitmap2Path(Bitmap bm, String path) {
        // Try-with-resources closes the stream even if compress throws. Opening the stream
        // truncates any existing file at path.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            // Any exception, including a missing folder, is logged and turned into a null return.
            Log.e("TAG", "", e);
            return null;
        }

        return path;
    }

    /**
     * 文件解析为bitmap对象，进行采样压缩
     * @param pathName  压缩文件路径
     * @return Bitmap对象
     */
    private static Bitmap compressBitmap(String pathName) {
        Bitmap result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f

        //缩放比，取高和宽两个比例中较小的一个
        int be = 1;//be=1表示不缩放
        // Example: a 1080x1920 image gives round(1920/800)=2 and round(1080/480)=2, so be=2. At
        // 500x900 both ratios round to 1, so there is no downsampling. At 200x1000 the width ratio
        // rounds to 0.
        if (options.outHeight > hh || options.outWidth > ww) {
            be = Math.round(options.outHeight / hh);
            int temp = Math.round(options.outWidth / ww);
            // Keeps the smaller of the two rounded ratios, which favours less downsampling.
            if (be >= temp) be = temp;//设置缩放比例
        }

        //新的缩放图片大小
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;

        // The second pass decodes the pixels. decodeFile returns null if the file cannot be
        // decoded.
        result = BitmapFactory.decodeFile(pathName, options);

        return result;
    }
    /**
     * Gravity.LEFT + Gravity.TOP 图片左上角添加文字
     *
     * @param context
     * @param src
     * @return
     */
    public static Bitmap drawTextToLeftAndTop(Context context, Bitmap src) {

        // The screen width in pixels is used only to scale the left offset below.
        int width = ScreenUtil.getScreenWidthPixels(context);
        // 6 dp in pixels serves both as the text size and as the margin subtracted from the wrap
        // width.
        int size = dp2px(context,6); //转换成px
        int color = Color.RED;
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);

        textPaint.setTextSize(size);
        textPaint.setAntiAlias(true);
        Rect bounds = new Rect();
        int mWidth = src.getWidth();
        int mHeight = src.getHeight();
        Bitmap mutableBitmap;
        try {
            Bitmap.Config config = src.getConfig();
            textPaint.setDither(true); //获取跟清晰的图像采样
            textPaint.setFilterBitmap(true);//过滤一些
            // The copy is mutable, so a Canvas can draw on it, and the caller's bitmap stays
            // untouched. A source with no known config is copied as ARGB_8888.
            mutableBitmap = src.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
        }catch (OutOfMemoryError e){
            // Running out of memory while copying returns the original bitmap with no text.
            return src;
        }
        try {
            // The text is the stored location address and the current time, passed to TimeUtils in
            // seconds, on two lines. StaticLayout keeps the newline and also wraps any line wider
            // than the image width minus the text size.
            Canvas canvas = new Canvas(mutableBitmap);
            //新建一个字符串
            String text = GlobalHelper.getLocationAddress() + "\n" + TimeUtils.getAllTimeFormat(System.currentTimeMillis()/1000);
            //返回包围整个字符串的最小的一个Rect区域,
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            //新建一个动态的文本布局
            StaticLayout staticLayout = new StaticLayout(text, 0, text.length(), textPaint, mWidth - size, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);
            // The left offset is 8 dp scaled by image width over screen width, so it stays the
            // same share of the picture. Example: a 1080 px image, a 1080 px screen and density 3
            // give 24 px, and a 540 px image gives 12 px. Multiplying before dividing keeps
            // integer division from truncating the result.
            int wFix = mWidth * dp2px(context, 8)/width;
            // Translating the canvas moves the layout's origin. The top offset is a fixed 10 dp
            // and is not scaled.
            canvas.translate(wFix, dp2px(context,10));

            staticLayout.draw(canvas);
            canvas.save();
            canvas.restore();
            return mutableBitmap;
        }catch (OutOfMemoryError e){
            // Running out of memory during layout or drawing returns the copy, possibly without
            // the text.
            return mutableBitmap;
        }


    }



    /**
     * Draws text with its baseline at pixel position (paddingLeft, paddingTop) on a mutable copy
     * of src.
     */
    public static Bitmap drawTextToBitmapD(Context context, Bitmap src, String text, Paint textPaint, Rect bounds, int paddingLeft, int paddingTop, StaticLayout staticLayout) {


        // Because mutableBitmap starts as src, running out of memory inside copy returns the
        // original unchanged.
        Bitmap mutableBitmap = src;
        try {
            Bitmap.Config config = src.getConfig();
            textPaint.setDither(true); //获取跟清晰的图像采样
            textPaint.setFilterBitmap(true);//过滤一些
            mutableBitmap = src.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawText(text, paddingLeft, paddingTop, textPaint);
            return mutableBitmap;
        }catch (OutOfMemoryError e){
            return mutableBitmap;
        }

    }

    /**
     *
     * @param context
     * @param src
     * @param text
     * @param textPaint
     * @param bounds
     * @param paddingLeft
     * @param paddingTop
     * @return
     */
    public static Bitmap drawTextToBitmap(Context context, Bitmap src, String text, Paint textPaint, Rect bounds, int paddingLeft, int paddingTop) {

        int mWidth = src.getWidth();
        Bitmap mutableBitmap = src;
        try {
            Bitmap.Config config = src.getConfig();
            // Dither and bitmap filtering are set on the caller's Paint object itself, so they
            // remain set after this returns.
            textPaint.setDither(true); //获取跟清晰的图像采样
            textPaint.setFilterBitmap(true);//过滤一些
            mutableBitmap = src.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
            Canvas canvas = new Canvas(mutableBitmap);
            // Coordinates are pixels, and paddingTop is the baseline, not the top of the glyphs.
            canvas.drawText(text, paddingLeft, paddingTop, textPaint);
            return mutableBitmap;
        }catch (OutOfMemoryError e){
            return mutableBitmap;
        }

    }

    /**
     * Draws two single-line strings that share paddingLeft. The location address goes at baseline
     * paddingTop, and the formatted current time at a fixed baseline of 30 px whatever paddingTop
     * is.
     */
    public static Bitmap drawTextToBitmap(Context context, Bitmap src, Paint textPaint, Rect bounds, int paddingLeft, int paddingTop) {

        int mWidth = src.getWidth();
        Bitmap mutableBitmap = src;
        try {
            Bitmap.Config config = src.getConfig();
            textPaint.setDither(true); //获取跟清晰的图像采样
            textPaint.setFilterBitmap(true);//过滤一些
            mutableBitmap = src.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
            Canvas canvas = new Canvas(mutableBitmap);
            String locationAddress = GlobalHelper.getLocationAddress();
            String timeText = TimeUtils.getAllTimeFormat(System.currentTimeMillis()/1000);
            canvas.drawText(locationAddress, paddingLeft, paddingTop, textPaint);
            canvas.drawText(timeText, paddingLeft, 30, textPaint);
            return mutableBitmap;
        }catch (OutOfMemoryError e){
            return mutableBitmap;
        }



    }

    /**
     * 将图片按照指定的宽度和高度进行缩放
     * @param bm
     * @param width
     * @param height
     * @return
     */
    public static Bitmap scaleWithWH(Bitmap bm, double width, double height) {
        // A zero target size or a null bitmap returns the input as it is.
        if (width == 0 || height == 0 || bm == null) {
            return bm;
        }else{
            //原始图片的宽
            int w_bmp=bm.getWidth();
            //原始图片的高
            int h_bmp=bm.getHeight();
            //缩放的比例
            float scaleWidth = (float) (width/w_bmp);
            // Each axis scales on its own, so the aspect ratio is not kept. Example: 200x100
            // scaled to 100x100 gives factors 0.5 and 1.0.
            float scaleHeight = (float) (height/h_bmp);
            //定义的一个矩阵
            Matrix matrix = new Matrix();
            //设置缩放的系数
            matrix.postScale(scaleWidth, scaleHeight);
            //将两个属性放到bitmap,生成一个新的bitmap
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, w_bmp, h_bmp, matrix, true);
            return newbm;
        }

    }
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. Example: 6
        // dp at density 2.75 is 16.5, which gives 17.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }



    public static void saveBitmap(String fileName , Bitmap bitmap , Context context)
    {
        // The target is an images folder under the app's internal files directory.
        String rootPath = context.getFilesDir() + "/images/";
        boolean doSave = FileUtils.isFileExists(rootPath);
        // Nothing is written when FileUtils reports the folder absent, and the folder is not
        // created here.
        if(!doSave)
        {
            LogUtils.d("Save Bitmap","TargetPath isn't exist");
        }
        else
        {
            File file = new File(rootPath , fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // JPEG at quality 80 drops any alpha channel. A file with the same name is
                // overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG , 80 , fos) ;
                fos.flush() ;
                fos.close() ;
                LogUtils.d("Save Bitmap","The picture is save to your phone!");
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

}
