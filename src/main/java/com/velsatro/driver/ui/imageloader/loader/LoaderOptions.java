/*
 * Holds the settings for one image load and hands them to the loader. A caller creates an
 * OptionsBuilder and chains setters for the source, animation, shape, size, caching and bitmap
 * callback; each setter stores one value and returns the same builder. The chain ends with
 * into(view), which stores the target view, copies every builder field into a new LoaderOptions
 * and passes it to ImageLoader.getLoader().request. The loader then reads the settings back
 * through the getters. This class never chooses between several sources that are set at once; it
 * only carries them.
 */
package com.velsatro.driver.ui.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.imageloader.constant.AnimationMode;
import com.velsatro.driver.ui.imageloader.constant.ShapeMode;

import java.io.File;

/**
 * 加载选项配置
 */
public class LoaderOptions {

    /**
     * Source fields, each filled by one builder method; a source that was never set stays null or
     * 0.
     */
    private Context mContext;
    private String mUrl;
    private String mFilePath;
    private File mFile;
    private int mResId;
    private Drawable mDrawable;
    private String mRawPath;
    private String mAssetsPath;
    private String mContentProvider;

    /**
     * Holds an AnimationMode constant that says which of the next three fields applies; it stays 0
     * if no animation setter was called.
     */
    private int mAnimationType;
    private int mAnimationId;
    private Animation mAnimation;
    private ViewPropertyTransition.Animator mAnimator;

    private boolean mAsBitmap;
    /**
     * Thumbnail value as passed to thumbnil(), with no range check; it is 0 when unset.
     */
    private float mThumbnil;
    private boolean mIsGif;

    private View mTarget;
    private int mPriority;
    private int mPlaceHolderRes;
    private int mErrorRes;
    /**
     * Holds a ShapeMode constant, or 0 when none of asCircle, asSquare or rectRound was called.
     */
    private int mShapMode;
    private int mRectRoundRadius;
    private int mScaleMode;
    private DiskCacheStrategy mDiskCache;
    private int mOverrideWidth;
    private int mOverrideHeight;
    /**
     * Never copied from the builder; getWidth and getHeight fill these lazily from the target's
     * measured size.
     */
    private int mWidth,mHeight;
    private BitmapListener mBitmapListener;


    /**
     * Callback carried along when asBitmap was used, so the bitmap result can be delivered through
     * it.
     */
    public interface BitmapListener{
        void onStart();
        void onSuccess(Bitmap bitmap);
        void onFail();
    }
    /**
     * Sets only the context; every other setting keeps its default of null, 0 or false.
     */
    public LoaderOptions(Context context) {

        this.mContext = context;
    }

    /**
     * Copies every builder field, so later builder calls do not change an options object that was
     * already built.
     */
    public LoaderOptions(OptionsBuilder builder) {

        this.mContext = builder.mContext;
        this.mUrl = builder.mUrl;
        this.mFilePath = builder.mFilePath;
        this.mFile = builder.mFile;
        this.mResId = builder.mResId;
        this.mDrawable = builder.mDrawable;
        this.mRawPath = builder.mRawPath;
        this.mAssetsPath = builder.mAssetsPath;
        this.mContentProvider = builder.mContentProvider;

        this.mAnimationType = builder.mAnimationType;
        this.mAnimationId = builder.mAnimationId;
        this.mAnimation = builder.mAnimation;
        this.mAnimator = builder.mAnimator;

        this.mAsBitmap = builder.mAsBitmap;
        mThumbnil = builder.mThumbnil;
        this.mIsGif = builder.mIsGif;

        this.mTarget = builder.mTarget;
        this.mPriority = builder.mPriority;
        this.mPlaceHolderRes = builder.mPlaceHolderRes;
        this.mErrorRes = builder.mErrorRes;
        this.mShapMode = builder.mShapMode;
        // shape mode 1: rounded rectangle
        if (mShapMode==ShapeMode.RECT_ROUND){
            // The radius is kept only for the rounded-rectangle shape. For example, rectRound(8)
            // followed by asCircle() leaves the mode OVAL and this field at 0.
            this.mRectRoundRadius = builder.mRectRoundRadius;
        }
        mScaleMode = builder.mScaleMode;

        this.mDiskCache = builder.mDiskCache;
        // These values are already in pixels, because override() converts them when it stores
        // them.
        this.mOverrideWidth = builder.mOverrideWidth;
        this.mOverrideHeight = builder.mOverrideHeight;

        this.mBitmapListener = builder.mBitmapListener;

    }

    /**
     * Private, but OptionsBuilder.into can call it because it is a nested class; it is the only
     * path from these options to the loader.
     */
    private void show(){
        ImageLoader.getLoader().request(this);
    }

    public Context getContext() {
        return mContext;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public File getFile() {
        return mFile;
    }

    public int getResId() {
        return mResId;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public String getRawPath() {
        return mRawPath;
    }

    public String getAssetsPath() {
        return mAssetsPath;
    }

    public String getContentProvider() {
        return mContentProvider;
    }

    public int getAnimationType() {
        return mAnimationType;
    }

    public int getAnimationId() {
        return mAnimationId;
    }

    public Animation getAnimation() {
        return mAnimation;
    }

    public ViewPropertyTransition.Animator getAnimator() {
        return mAnimator;
    }

    public boolean isAsBitmap() {
        return mAsBitmap;
    }

    public float getThumbnil() {
        return mThumbnil;
    }

    public boolean isIsGif() {
        return mIsGif;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getPriority() {
        return mPriority;
    }

    public int getPlaceHolderRes() {
        return mPlaceHolderRes;
    }

    public int getErrorRes() {
        return mErrorRes;
    }

    public int getShapMode() {
        return mShapMode;
    }

    public int getRectRoundRadius() {
        return mRectRoundRadius;
    }

    public int getScaleMode() {
        return mScaleMode;
    }

    public DiskCacheStrategy getDiskCache() {
        return mDiskCache;
    }

    /**
     * Reads the measured width when no positive value is stored yet. With no target, or a target
     * not yet measured, it returns Integer.MIN_VALUE. Because that value is still <= 0, the next
     * call measures again. For example, it returns MIN_VALUE before layout, then returns 300 after
     * layout measures 300, and keeps 300 from then on.
     */
    public int getWidth() {
        if (mWidth<=0&&mTarget!=null){
            mWidth = mTarget.getMeasuredWidth();
        }
        if (mWidth<=0){
            mWidth = Integer.MIN_VALUE;
        }
        return mWidth;
    }

    /**
     * Same lazy rule as getWidth, applied to the measured height.
     */
    public int getHeight() {
        if (mHeight<=0&&mTarget!=null){
            mHeight = mTarget.getMeasuredHeight();
        }
        if (mHeight<=0){
            mHeight = Integer.MIN_VALUE;
        }
        return mHeight;
    }

    public int getOverrideWidth() {
        return mOverrideWidth;
    }

    public int getOverrideHeight() {
        return mOverrideHeight;
    }

    public BitmapListener getBitmapListener() {
        return mBitmapListener;
    }

    /**
     * Collects settings field by field and mirrors LoaderOptions; nothing is checked or combined
     * until into() builds the options.
     */
    public static class OptionsBuilder {

        private Context mContext;
        private String mUrl;
        private String mFilePath;
        private File mFile;
        private int mResId;
        private Drawable mDrawable;
        private String mRawPath;
        private String mAssetsPath;
        private String mContentProvider;

        private int mAnimationType;
        private int mAnimationId;
        private Animation mAnimation;
        private ViewPropertyTransition.Animator mAnimator;

        private boolean mAsBitmap;
        private float mThumbnil;
        private boolean mIsGif;

        private View mTarget;
        private int mPriority;
        private int mPlaceHolderRes;
        private int mErrorRes;
        private int mShapMode;
        private int mRectRoundRadius;
        private int mScaleMode;
        private DiskCacheStrategy mDiskCache;
        private int mOverrideWidth;
        private int mOverrideHeight;
        private BitmapListener mBitmapListener;


        public OptionsBuilder(Context context) {
            this.mContext = context;
        }

        public OptionsBuilder with(Context context) {
            this.mContext = context;
            return this;
        }

        /**
         * The terminal call: it returns nothing and starts the load at once. Settings chained
         * after it are never seen, so it must come last.
         */
        public void into(View target) {
            this.mTarget = target;
            new LoaderOptions(this).show();
        }

        public OptionsBuilder loadUrl(String url) {
            this.mUrl = url;
            return this;
        }

        /**
         * A "file:" URI is stored without any check. A plain path must exist on disk; otherwise a
         * debug message is logged and the previous path value is kept. The GIF flag is set when
         * the substring "gif" appears anywhere in the path, not only in the extension.
         */
        public OptionsBuilder loadFile(String filePath) {
            if(filePath.startsWith("file:")){
                this.mFilePath = filePath;
                return this;
            }
            File file = new File(filePath);
            if (!file.exists()){
                LogUtils.d("文件不存在");
                return this;
            }
            this.mFilePath = filePath;
            if (filePath.contains("gif")){
                mIsGif = true;
            }
            return this;
        }

        /**
         * Unlike the String overload, this does no existence check and no GIF detection.
         */
        public OptionsBuilder loadFile(File file) {
            this.mFile = file;
            return this;
        }

        public OptionsBuilder loadRes(int resId) {
            this.mResId = resId;
            return this;
        }

        public OptionsBuilder loadDrawable(Drawable drawable) {
            this.mDrawable = drawable;
            return this;
        }

        public OptionsBuilder loadRaw(String rawPath) {
            this.mRawPath = rawPath;
            return this;
        }

        public OptionsBuilder loadAssets(String assetsPath) {
            this.mAssetsPath = assetsPath;
            return this;
        }

        /**
         * Only strings starting with "content:" are accepted; any other value is ignored without a
         * log. The GIF flag uses the same substring match as loadFile.
         */
        public OptionsBuilder loadContentProvider(String contentProvider) {
            if(contentProvider.startsWith("content:")){
                this.mContentProvider = contentProvider;
                if (contentProvider.contains("gif")){
                    mIsGif = true;
                }
            }
            return this;
        }


        /**
         * Each of the three animation setters overwrites mAnimationType, so the last one called
         * decides. Fields set by earlier calls remain but are no longer selected by the type.
         */
        public OptionsBuilder animate(int animationId) {
            mAnimationType = AnimationMode.ANIMATIONID;
            this.mAnimationId = animationId;
            return this;
        }

        public OptionsBuilder animation(Animation animation) {
            mAnimationType = AnimationMode.ANIMATION;
            this.mAnimation = animation;
            return this;
        }

        public OptionsBuilder animation(ViewPropertyTransition.Animator animator) {
            mAnimationType = AnimationMode.ANIMATOR;
            this.mAnimator = animator;
            return this;
        }

        /**
         * Sets the listener and the bitmap flag together, so the flag is never on without a
         * listener passed here.
         */
        public OptionsBuilder asBitmap(BitmapListener bitmapListener) {
            this.mBitmapListener = bitmapListener;
            mAsBitmap = true;
            return this;
        }

        public OptionsBuilder thumbnil(float thumbnil) {
            this.mThumbnil = thumbnil;
            return this;
        }

        public OptionsBuilder priority(int priority){
            this.mPriority = priority;
            return this;
        }

        public OptionsBuilder placeHolder(int placeHolderRes){
            this.mPlaceHolderRes = placeHolderRes;
            return this;
        }

        public OptionsBuilder error(int errorRes) {
            this.mErrorRes = errorRes;
            return this;
        }

        /**
         * The shape setters overwrite one another; only the last one called takes effect.
         */
        public OptionsBuilder asCircle() {
            this.mShapMode = ShapeMode.OVAL;
            return this;
        }

        public OptionsBuilder asSquare() {
            this.mShapMode = ShapeMode.SQUARE;
            return this;
        }

        public OptionsBuilder rectRound(int radius){
            this.mShapMode = ShapeMode.RECT_ROUND;
            this.mRectRoundRadius = radius;
            return this;
        }

        public OptionsBuilder scaleType(int scaleType){
            this.mScaleMode = scaleType;
            return this;
        }

        public OptionsBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy){
            this.mDiskCache = diskCacheStrategy;
            return this;
        }

        /**
         * The arguments are taken as dp and stored as pixels through SizeUtils.dp2px.
         */
        public OptionsBuilder override(int width,int height){
            this.mOverrideWidth = SizeUtils.dp2px(width);
            this.mOverrideHeight = SizeUtils.dp2px(height);
            return this;
        }


    }




}
