package com.velsatro.driver.ui.legacy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velsatro.driver.R;

public class RedPointView extends View {
    private Paint mBackPaint;
    private String mNo;
    private Paint mTextPaint;
    private RectF mRectF;

    private Path mPath;
    private int mBackColor;
    private int mTextColor;
    private float mRad;

    public RedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRad = 10f;
        mBackColor = Color.RED;
        mTextColor = Color.WHITE;
        init(context,attrs);
    }

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        mPath = new Path();
        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mTextPaint.setColor(mTextColor);
        mRectF = new RectF();

        if (attrs ==null){
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPointView);
        int no = typedArray.getInt(R.styleable.RedPointView_no, -1);
        if (no < 0) {
            mNo = "";
        } else {
            if (no > 99) {
                mNo = "99+";
            } else {
                mNo = String.valueOf(no);
            }
        }
        mRad = typedArray.getDimension(R.styleable.RedPointView_radius,mRad);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int no = TextUtils.isEmpty(mNo) ? 0 : mNo.length() - 1;
        widthSize = widthMode == MeasureSpec.EXACTLY ? widthSize : (int) (mRad * 2 + no * mRad);
        heightSize = heightMode == MeasureSpec.EXACTLY ? heightSize : (int) (mRad * 2);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mNo)) {
            return;
        }
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        w = w < h ? h : w;
        int r = h / 2;
        mBackPaint.setColor(mBackColor);
        mPath.reset();
        mPath.moveTo(0, h);
        mRectF.left = 0;
        mRectF.top = 0;
        mRectF.right = r * 2;
        mRectF.bottom = r * 2;
        mPath.arcTo(mRectF, -270, 180);
        mPath.lineTo(w - r, 0);
        mRectF.left = w - 2 * r;
        mRectF.top = 0;
        mRectF.right = w;
        mRectF.bottom = h;
        mPath.arcTo(mRectF, -90, 180);
        mPath.close();
        canvas.drawPath(mPath, mBackPaint);
        mTextPaint.setTextSize(r * 1.2f);
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        float offset = (h - fm.bottom - fm.top) / 2;
        canvas.drawText(mNo, w / 2, offset, mTextPaint);
    }

    public void setUnread(int no) {
        String text;
        if (no <= 0) {
            text = "";
        } else {
            if (no > 99) {
                text = "99+";
            } else {
                text = String.valueOf(no);
            }
        }
        if (text.equals(mNo)) {
            return;
        }
        mNo = text;
        requestLayout();
        invalidate();
    }


}
