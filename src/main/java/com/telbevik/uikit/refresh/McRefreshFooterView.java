/*
 * Supplies the pull-up-to-load footer for SmartRefreshLayout: the layout drives onStateChanged,
 * onMoving, onStartAnimator and onFinish, and the footer answers by swapping status text, rotating
 * an arrow image and showing or hiding a spinner. onStateChanged records the current status, and
 * onMoving rotates the arrow only while that status is pulling or release-ready, so rotation
 * depends on the state callbacks having run first. Once setNoMoreData(true) is called, state
 * changes, start animations and finish handling are ignored, and the no-more-data text stays until
 * the flag is cleared.
 */
package com.telbevik.uikit.refresh;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 上拉加载的Footer控件
 * 1.拖动时,箭头随偏移量旋转.
 * 2.加载中时,显示进度条
 */
public class McRefreshFooterView extends InternalAbstract implements RefreshFooter {

    private static final String TAG = McRefreshFooterView.class.getSimpleName();
    /**
     * Status texts start with Chinese defaults and can be replaced through the setRefresh_footer_*
     * setters; a new value only shows the next time a callback reads that field.
     */
    public String refresh_header_pulling = "上拉可以刷新";
    public String refresh_header_loading = "正在加载...";
    public String refresh_header_release = "释放立即刷新";
    public String refresh_header_finish = "刷新成功";
    public String refresh_header_failed = "刷新失败";

    private Context mContext;

    private ImageView listview_header_arrow;//上拉下拉的显示箭头
    private TextView mTitleText;
    private LinearLayout header_refresh_time_container;//刷新时间
    private TextView last_refresh_time;
    //进度条
    private McSimpleViewSwitcher mProgressBar;
    private Matrix mMatrix;//图片缩放平移旋转工具
    /**
     * Pivot in drawable pixels, half the arrow drawable's intrinsic size, so the arrow spins about
     * its center; both values are computed once in setImageRotateAnim.
     */
    private float mRotationPivotX;
    private float mRotationPivotY;
    private ImageView load_down_arrow_image;

    //刷新状态
    private int mCurrentStatus = STATUS_INIT;
    /**
     * These codes are only compared for equality, so their values and gaps carry no meaning; only
     * the pull and release codes let onMoving rotate the arrow.
     */
    private static final int STATUS_INIT = -1;//初始化,无状态显示
    private static final int STATUS_PULL_TO_REFRESH = 1;      //上拉状态(上拉但还未到达刷新值)

    private static final int STATUS_RELEASE_TO_REFRESH = 5;  //释放状态(上拉已经超过刷新值)
    private static final int STATUS_REFRESHING = 11;           //刷新状态(当前处于刷新状态)
    private static final int STATUS_REFRESH_FINISHED = 14;    //刷新完成状态


    /**
     * Last drag offset in pixels from onMoving, reused directly as the arrow angle in degrees.
     */
    private int mOffset = 0;

    /**
     * 没有更多数据
     */
    protected boolean mNoMoreData = false;
    /**
     * Stays null until setTextNothing is called; setNoMoreData(true) puts whatever value it holds
     * into the title.
     */
    protected String mTextNothing;//没有更多数据时的显示文本

    public McRefreshFooterView(Context context) {
        this(context, null);
    }

    public McRefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the footer layout into this view, hides the refresh-time row, and builds a 22dp
     * square indeterminate ProgressBar that is placed inside the switcher and kept hidden until
     * the Loading state.
     */
    public McRefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.listview_refresh_footer, this);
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
        // Called repeatedly during a drag; the arrow follows the finger only while the last state
        // from onStateChanged is pulling or release-ready, and the spinner is hidden so only the
        // arrow shows.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        Log.i(TAG, "isDragging:" + isDragging + "，percent：" + percent + "，offset:" + offset + "，height:" + height);
        if (isDragging) {
            if (mCurrentStatus == STATUS_PULL_TO_REFRESH || mCurrentStatus == STATUS_RELEASE_TO_REFRESH) {
                mOffset = offset;//刷新的偏移量
                // Example: an offset of 120 sets the arrow to 120 degrees about its center.
                startRotateRefresh();
                listview_header_arrow.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        //没有更多数据时不再响应状态变化
        if (!mNoMoreData) {
            // Maps library states to a status code and text; LoadFinish only records the status
            // because onFinish sets the text, and LoadReleased restores the arrow and hides the
            // spinner without changing mCurrentStatus.
            switch (newState) {
                case PullUpToLoad:
                    mCurrentStatus = STATUS_PULL_TO_REFRESH;
                    mTitleText.setText(refresh_header_pulling);
                    load_down_arrow_image.setVisibility(View.VISIBLE);
                    break;
                case ReleaseToLoad:
                    mCurrentStatus = STATUS_RELEASE_TO_REFRESH;
                    mTitleText.setText(refresh_header_release);
                    load_down_arrow_image.setVisibility(View.GONE);
                    break;
                case Loading:
                    mCurrentStatus = STATUS_REFRESHING;
                    mTitleText.setText(refresh_header_loading);
                    // INVISIBLE, unlike GONE, keeps the arrow's space in the layout while the
                    // spinner is shown.
                    listview_header_arrow.setVisibility(INVISIBLE);
                    mProgressBar.setVisibility(VISIBLE);
                    load_down_arrow_image.setVisibility(View.GONE);
                    break;
                case LoadFinish:
                    mCurrentStatus = STATUS_REFRESH_FINISHED;
                    break;
                case LoadReleased:
                    reset();
                    break;
                default:
                    break;
            }
        }
    }

    // 开始动画
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // With no more data the base animation is skipped, so the footer stays as setNoMoreData
        // left it.
        if (!mNoMoreData) {
            super.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            // Both branches of the empty-text check hide the spinner, so the finish or failure
            // text shows without it.
            if (TextUtils.isEmpty(refresh_header_finish)) {
                mProgressBar.setVisibility(GONE);
            } else {
                mProgressBar.setVisibility(GONE);
            }
            if (success) {
                mTitleText.setText(refresh_header_finish);
            } else {
                mTitleText.setText(refresh_header_failed);
            }
            return super.onFinish(refreshLayout, success);//加载完成后停留的毫秒数
        }
        // With no more data, returns 0 without calling the base class, leaving the no-more-data
        // text in place.
        return 0;
    }

    //初始化图片旋转工具
    private void setImageRotateAnim() {
        mMatrix = new Matrix();
        // MATRIX scale type makes the ImageView draw its image through mMatrix, which
        // startRotateRefresh later rotates.
        listview_header_arrow.setImageMatrix(mMatrix);
        listview_header_arrow.setScaleType(ImageView.ScaleType.MATRIX);
        // Example: a 45 px wide drawable gives 45 / 2f = 22.5, which Math.round turns into 23.
        mRotationPivotX = Math.round(listview_header_arrow.getDrawable().getIntrinsicWidth() / 2f);
        mRotationPivotY = Math.round(listview_header_arrow.getDrawable().getIntrinsicHeight() / 2f);
    }

    //滑动开始时,刷新图片旋转
    private void startRotateRefresh() {
        if (mMatrix != null) {
            float angle = (float) (mOffset * 1.0);//偏移量*1.0 = 当前应该旋转的角度
            Log.i(TAG, "angle:" + angle);
            // setRotate replaces the whole matrix rather than adding to it, so the angle tracks
            // the current offset, not the sum of earlier moves.
            mMatrix.setRotate(angle, mRotationPivotX, mRotationPivotY);
            // The matrix is handed to the ImageView again after each change so the new rotation is
            // drawn.
            listview_header_arrow.setImageMatrix(mMatrix);
        }
    }

    /**
     * Returns the angle in degrees of the line from the second pointer to the first, via atan2, so
     * it lies between -180 and 180; the event needs at least two pointers. Example: pointer 0 at
     * (0,10) and pointer 1 at (0,0) give atan2(10, 0) = 90 degrees.
     */
    private float rotation(final MotionEvent event) {
        final double dx = event.getX(0) - event.getX(1);
        final double dy = event.getY(0) - event.getY(1);
        final double radians = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radians);
    }

    //重置数据 和初始一样
    private void reset() {
        // Only shows the arrow and hides the spinner; the status text and mCurrentStatus are left
        // for the next state change to set.
        listview_header_arrow.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Each of these setters only stores the text; it appears the next time onStateChanged,
     * onFinish or setNoMoreData reads that field.
     */
    public void setRefresh_footer_pulling(String refresh_footer_pulling) {
        this.refresh_header_pulling = refresh_footer_pulling;
    }

    public void setRefresh_footer_loading(String refresh_footer_loading) {
        this.refresh_header_loading = refresh_footer_loading;
    }

    public void setRefresh_footer_release(String refresh_footer_release) {
        this.refresh_header_release = refresh_footer_release;
    }

    public void setRefresh_footer_finish(String refresh_footer_finish) {
        this.refresh_header_finish = refresh_footer_finish;
    }

    public void setRefresh_footer_failed(String refresh_footer_failed) {
        this.refresh_header_failed = refresh_footer_failed;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the flag really changes, and returns true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            // Clearing the flag does not re-show the spinner; the next Loading state does that.
            if (noMoreData) {
                // 1.隐藏progress 2.隐藏 listview_header_arrow 3.设置没有更多数据时的文本
                mProgressBar.setVisibility(View.GONE);
                listview_header_arrow.setVisibility(View.GONE);
                mTitleText.setText(mTextNothing);//没有更多了
            } else {
                // 1.显示 listview_header_arrow 2.设置上拉提示文本
                listview_header_arrow.setVisibility(View.VISIBLE);
                mTitleText.setText(refresh_header_pulling);
            }
        }
        return true;
    }

    /**
     * set progressbar color compatible api<21
     */
    protected void setProgressBarColor(int color, ProgressBar progressBar) {
        // Set progress bar indeterminate color for API < 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // color is a color resource id resolved through ContextCompat.getColor; below API 21
            // the drawable is wrapped for tinting and unwrapped before being set back on the bar.
            Drawable progressDrawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(progressDrawable, ContextCompat.getColor(progressBar.getContext(), color));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(progressDrawable));
        } else {
            // On API 21 and up a SRC_IN color filter recolors the drawable's pixels while keeping
            // their alpha, so the spinner keeps its shape.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(progressBar.getContext(), color), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Only stores the text; if no-more-data is already on, the new text shows only after the flag
     * is cleared and set again.
     */
    public void setTextNothing(String textNothing) {
        mTextNothing = textNothing;
    }
}
