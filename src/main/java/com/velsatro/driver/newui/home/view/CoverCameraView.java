/*
 * Paints a translucent mask over the whole view except a centered framing rectangle, marking where
 * the subject should sit over a camera preview. The rectangle is computed in onSizeChanged and
 * then reused by onDraw and getBoxRect, so it exists only after the view has been laid out. For
 * TYPE_PERSON its size follows the view width at a 2:3 width-to-height ratio. Every other type
 * keeps the fixed 400 by 600 pixel default.
 */
package com.velsatro.driver.newui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.velsatro.driver.common.utils.SizeUtils;

public class CoverCameraView extends View {

    public static final int TYPE_PERSON = 1001;
    public static final int TYPE_DRIVER = 1002;

    private Paint mPaint;
    private Rect mFramingRect;
    private int mCoverType = TYPE_PERSON;
    private int mTopOffset = SizeUtils.dp2px(10F);

    //人脸框
    private int mBoxSize = 200; //框的边长
    /**
     * These fixed sizes stay in use for any type other than TYPE_PERSON, because calRectangleRect
     * only overwrites them for that type.
     */
    private int mBoxWidth = 400;
    private int mBoxHeight = 600;
    private int mBoxTop;
    private int mBoxLeft;
    private int mMaskColor = Color.parseColor("#66000000");

    public CoverCameraView(Context context) {
        super(context);
        init();
    }

    public CoverCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoverCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CoverCameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * The type is only stored here. The rectangle is not recomputed until the next size change, so
     * the type has to be set before layout to take effect.
     */
    public void setBoxType(int type) {
        mCoverType = type;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calRectangleRect();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawMask(canvas); //绘制蒙层
    }


    /**
     * 计算中间框的位置和大小
     */
    private void calRectangleRect() {
        // Example: on a 1080 px wide view where 100dp is 300 px, the box becomes 780 px wide and
        // 1170 px tall.
        if (mCoverType == TYPE_PERSON) {
            //根据视图宽度计算框的宽高（宽高比 2:3）
            mBoxWidth = getWidth() - SizeUtils.dp2px(100f);
            mBoxHeight = (int) (mBoxWidth * (3f / 2f));
        }

        //以视图中心点居中，顶部防越界
        int width = getWidth();
        int height = getHeight();
        mBoxLeft = (width - mBoxWidth) / 2;
        // mTopOffset shifts the centered box slightly downward. A box taller than the view gives a
        // negative top, which is clamped to 0, though the bottom can then run past the view.
        mBoxTop = (height - mBoxHeight) / 2 + mTopOffset;
        mBoxTop = mBoxTop < 0 ? 0 : mBoxTop;

        mFramingRect = new Rect(mBoxLeft, mBoxTop, mBoxLeft + mBoxWidth, mBoxTop + mBoxHeight);

    }

    /**
     * Null until onSizeChanged has run for the first time.
     */
    public Rect getBoxRect() {
        return mFramingRect;
    }

    /**
     * 绘制框以外部分的蒙层
     */
    private void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if(mMaskColor == Color.TRANSPARENT) return;

            // The box is left clear by painting four strips around it. The right and bottom strips
            // start one pixel past the rectangle's edges, and the side strips reach one pixel
            // below its bottom so they meet the bottom strip.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mMaskColor);
            //绘制四周蒙层
            //top
            canvas.drawRect(0, 0, width, mFramingRect.top,mPaint);
            //left
            canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom + 1, mPaint);
            //right
            canvas.drawRect(mFramingRect.right + 1, mFramingRect.top, width, mFramingRect.bottom + 1, mPaint);
            //bottom
            canvas.drawRect(0, mFramingRect.bottom + 1, width, height,mPaint);
    }
}
