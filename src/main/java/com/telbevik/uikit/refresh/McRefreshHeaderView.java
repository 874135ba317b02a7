/*
 * Supplies the pull-down-to-refresh header for SmartRefreshLayout: onStateChanged records a status
 * code and sets the title, onMoving rotates the arrow only while that status is pulling or
 * release-ready, Refreshing swaps the arrow for a spinner and RefreshReleased swaps it back.
 * onFinish sets the success or failure text and always returns 0. The status texts are public
 * static fields, so one assignment changes them for every header instance.
 */
package com.telbevik.uikit.refresh;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telbevik.uikit.R;
import com.telbevik.uikit.alert.Utils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 下拉刷新的Header控件
 * 1.拖动时,箭头随偏移量旋转.
 * 2.刷新中时,显示进度条
 */
public class McRefreshHeaderView extends InternalAbstract implements RefreshHeader {

    private static final String TAG = McRefreshHeaderView.class.getSimpleName();

    private Context mContext;

    private ImageView listview_header_arrow;//上拉下拉的显示箭头
    private TextView mTitleText;
    private LinearLayout header_refresh_time_container;//刷新时间
    private TextView last_refresh_time;
    //进度条
    private McSimpleViewSwitcher mProgressBar;
    private Matrix mMatrix;//图片缩放平移旋转工具
    /**
     * Pivot at the center of the arrow drawable, in drawable pixels, computed once in
     * setImageRotateAnim.
     */
    private float mRotationPivotX;
    private float mRotationPivotY;
    private ImageView load_down_arrow_image;

    //刷新状态
    private int mCurrentStatus = STATUS_INIT;
    /**
     * These codes are only compared for equality, so their values carry no meaning; only the pull
     * and release codes let onMoving rotate the arrow.
     */
    private static final int STATUS_INIT = -1;//初始化,无状态显示
    private static final int STATUS_PULL_TO_REFRESH = 1;      //下拉状态(下拉但还未到达刷新值)

    private static final int STATUS_RELEASE_TO_REFRESH = 5;  //释放状态(下拉已经超过刷新值)
    private static final int STATUS_REFRESHING = 11;           //刷新状态(当前处于刷新状态)
    private static final int STATUS_REFRESH_FINISHED = 14;    //刷新完成状态


    /**
     * Last drag offset in pixels from onMoving, reused directly as the arrow angle in degrees.
     */
    private int mOffset = 0;

    /**
     * Static and mutable: assigning one of these texts changes it for every header, including ones
     * already created, from the next time their callbacks read it.
     */
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    public static String REFRESH_HEADER_LOADING = "正在刷新";
    public static String REFRESH_HEADER_RELEASE = "释放刷新";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    public McRefreshHeaderView(Context context) {
        this(context, null);
    }

    public McRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header layout into this view, hides the refresh-time row, and builds a 22dp
     * square indeterminate ProgressBar that goes inside the switcher and stays hidden until
     * Refreshing.
     */
    public McRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.listview_refresh_header, this);
        mTitleText = (TextView) view.findViewById(R.id.refresh_status_textview);
        header_refresh_time_container = (LinearLayout) view.findViewById(R.id.header_refresh_time_container);
        header_refresh_time_container.setVisibility(GONE);
        last_refresh_time = (TextView) view.findViewById(R.id.last_refresh_time);
        last_refresh_time.setVisibility(GONE);
        listview_header_arrow = (ImageView) view.findViewById(R.id.listview_header_arrow);
        listview_header_arrow.setImageResource(R.drawable.ui_loading_down_img);
        load_down_arrow_image = (ImageView) view.findViewById(R.id.load_more_image_arrow);

        mProgressBar = (McSimpleViewSwitcher) view.findViewById(R.id.listview_header_progressbar);
        if (mProgressBar != null) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
            bar.setLayoutParams(new ViewGroup.LayoutParams(Utils.dp2px(bar.getContext(), 22), Utils.dp2px(bar.getContext(), 22)));
            bar.setIndeterminate(true);
            bar.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.anim_loading));  //设置drawable
            mProgressBar.setView(bar);

            mProgressBar.setVisibility(GONE);
        }
        // Must run after the arrow image is set above, because the pivot is read from that
        // drawable's intrinsic size.
        setImageRotateAnim();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Called repeatedly during a drag; the arrow rotates only after onStateChanged has set the
        // pulling or release-ready status, and the spinner is hidden so only the arrow shows.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        Log.i(TAG, "isDragging:" + isDragging + "，percent：" + percent + "，offset:" + offset + "，height:" + height);
        if (isDragging) {
            if (mCurrentStatus == STATUS_PULL_TO_REFRESH || mCurrentStatus == STATUS_RELEASE_TO_REFRESH) {
                mOffset = offset;//刷新的偏移量
                // Example: an offset of 90 turns the arrow a quarter turn about its center.
                startRotateRefresh();
                listview_header_arrow.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // LoadFinish-style bookkeeping: RefreshFinish only records the status because onFinish
        // sets the text, and RefreshReleased restores the arrow without changing mCurrentStatus.
        switch (newState) {
            case PullDownToRefresh:
                mCurrentStatus = STATUS_PULL_TO_REFRESH;
                mTitleText.setText(REFRESH_HEADER_PULLING);
                load_down_arrow_image.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                mCurrentStatus = STATUS_RELEASE_TO_REFRESH;
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                load_down_arrow_image.setVisibility(View.GONE);
                break;
            case Refreshing:
                mCurrentStatus = STATUS_REFRESHING;
                mTitleText.setText(REFRESH_HEADER_LOADING);
                // INVISIBLE, unlike GONE, keeps the arrow's space in the layout while the spinner
                // is shown.
                listview_header_arrow.setVisibility(INVISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                load_down_arrow_image.setVisibility(View.GONE);
                break;
            case RefreshReleased:
                //刷新被释放
                reset();
                break;
            case RefreshFinish:
                mCurrentStatus = STATUS_REFRESH_FINISHED;
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        //区分成功状态
        if (success) {//刷新完成状态
            mTitleText.setText(REFRESH_HEADER_FINISH);//刷新完成
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        // The value from super is discarded and this header always returns 0, unlike the footer,
        // which passes super's value on.
        super.onFinish(refreshLayout, success);
        return 0;
    }

    //初始化图片旋转工具
    private void setImageRotateAnim() {
        mMatrix = new Matrix();
        listview_header_arrow.setImageMatrix(mMatrix);
        // MATRIX scale type makes the ImageView draw its image through mMatrix, which
        // startRotateRefresh later rotates.
        listview_header_arrow.setScaleType(ImageView.ScaleType.MATRIX);
        // Example: a 45 px wide drawable gives 22.5, which Math.round turns into 23.
        mRotationPivotX = Math.round(listview_header_arrow.getDrawable().getIntrinsicWidth() / 2f);
        mRotationPivotY = Math.round(listview_header_arrow.getDrawable().getIntrinsicHeight() / 2f);
    }

    //滑动开始时,刷新图片旋转
    private void startRotateRefresh() {
        if (mMatrix != null) {
            float angle = (float) (mOffset * 1.0);//偏移量*1.0 = 当前应该旋转的角度
            Log.i(TAG, "angle:" + angle);
            // setRotate replaces the whole matrix, so the angle tracks the current offset rather
            // than accumulating.
            mMatrix.setRotate(angle, mRotationPivotX, mRotationPivotY);
            // The matrix is handed to the ImageView again after each change so the new rotation is
            // drawn.
            listview_header_arrow.setImageMatrix(mMatrix);
        }
    }

    /**
     * Angle in degrees, between -180 and 180, of the line from the second pointer to the first;
     * needs an event with at least two pointers.
     */
    private float rotation(final MotionEvent event) {
        final double dx = event.getX(0) - event.getX(1);
        final double dy = event.getY(0) - event.getY(1);
        final double radians = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radians);
    }

    //重置数据 和初始一样
    private void reset() {
        // Only shows the arrow and hides the spinner; title and mCurrentStatus are left for the
        // next state change.
        listview_header_arrow.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * set progressbar color compatible api<21
     */
    protected void setProgressBarColor(int color, ProgressBar progressBar) {
        // Set progress bar indeterminate color for API < 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // color is a color resource id; below API 21 the drawable is wrapped for tinting and
            // unwrapped before being set back.
            Drawable progressDrawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(progressDrawable, ContextCompat.getColor(progressBar.getContext(), color));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(progressDrawable));
        } else {
            // SRC_IN keeps the drawable's alpha and replaces its color, so the spinner keeps its
            // shape.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(progressBar.getContext(), color), PorterDuff.Mode.SRC_IN);
        }
    }
}
