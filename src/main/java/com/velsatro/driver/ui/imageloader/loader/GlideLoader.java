/*
 * Implements ILoader on top of Glide by turning a LoaderOptions into a Glide request and by
 * controlling Glide's request state and caches. request first builds RequestOptions from the
 * options: disk strategy, placeholder, error image, scale, size, priority and shape. It then
 * builds a RequestBuilder whose decode type, source, thumbnail and transition come from the same
 * options, and applies the first to the second. The finished request goes either into a bitmap
 * callback target or straight into an ImageView. Cache clearing adapts to Glide's thread rules, so
 * disk clearing runs off the main thread and memory clearing runs only on it.
 */
package com.velsatro.driver.ui.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.velsatro.driver.ui.imageloader.constant.AnimationMode;
import com.velsatro.driver.ui.imageloader.constant.PriorityMode;
import com.velsatro.driver.ui.imageloader.constant.ScaleMode;
import com.velsatro.driver.ui.imageloader.constant.ShapeMode;

public class GlideLoader implements ILoader {

    private static final String CACHE_DIR = "glide_cache"; //缓存路径
    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes, which is 100 MiB.
     */
    private static final long CACHE_IMAGE_SIZE = 1024 * 1024 * 100L;     //缓存大小
    private static final boolean IS_INTERNAL_CACHE_DIR = true;

    /**
     * Sets Glide's memory category to NORMAL on the Glide instance for this context.
     */
    @Override
    public void init(Context context) {
        //内存设置
        Glide.get(context).setMemoryCategory(MemoryCategory.NORMAL);
        //磁盘设置
        GlideBuilder builder = new GlideBuilder();
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_DIR, CACHE_IMAGE_SIZE)
        );

    }

    @Override
    public void request(final LoaderOptions options) {

        // The options are built first, but they take effect only when apply runs below, before
        // into starts the load.
        RequestOptions requestOptions = getRequestOptions(options);
        final RequestBuilder requestBuilder = getRequestBuilder(options);

        if (requestBuilder == null) {
            return;
        }

        requestBuilder.apply(requestOptions);
        // This flag must match getRequestBuilder, which called asBitmap() for the same flag,
        // because the SimpleTarget below expects a Bitmap.
        if (options.isAsBitmap()) {
            // The width and height size the target and therefore the decoded bitmap. On success,
            // both the listener and an ImageView target receive the result.
            requestBuilder.into(new SimpleTarget<Bitmap>(options.getWidth(), options.getHeight()) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (options.getBitmapListener() != null) {
                        options.getBitmapListener().onSuccess(resource);
                    }
                    // If there is no listener and no ImageView target, the bitmap is decoded but
                    // used nowhere.
                    if (options.getTarget() instanceof ImageView) {
                        ((ImageView)options.getTarget()).setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Each super call keeps SimpleTarget's default handling before the listener is
                    // told.
                    super.onLoadFailed(errorDrawable);
                    if (options.getBitmapListener() != null) {
                        options.getBitmapListener().onFail();
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholderDrawable) {
                    super.onLoadStarted(placeholderDrawable);
                    if (options.getBitmapListener() != null) {
                        options.getBitmapListener().onStart();
                    }
                }
            });
        } else {
            // For drawable and GIF loads, only an ImageView target starts a load, and any other
            // target makes the request do nothing.
            if (options.getTarget() instanceof ImageView) {
                requestBuilder.into((ImageView) options.getTarget());
            }
        }

    }

    /**
     * 获取RequestBuilder
     */
    private RequestBuilder getRequestBuilder(LoaderOptions options) {
        // Glide.with ties the request to the lifecycle Glide derives from this context, so pause
        // and resume on the same context affect it.
        RequestManager requestManager = Glide.with(options.getContext());
        RequestBuilder requestBuilder = null;

        // asBitmap takes priority over the GIF flag, so with both set the image is decoded as a
        // bitmap.
        if (options.isAsBitmap()) {
            requestBuilder = requestManager.asBitmap();
        } else {
            if (options.isIsGif()) {
                requestBuilder = requestManager.asGif();
            } else {
                requestBuilder = requestManager.asDrawable();
            }
        }

        // The URL is loaded unconditionally, even if null. Each later load replaces the model, so
        // the last non-empty source in this order wins. For example, with both a URL and a
        // resource id set, the resource id is requested.
        requestBuilder.load(options.getUrl());

        if (!TextUtils.isEmpty(options.getFilePath())) {
            requestBuilder.load(options.getFilePath());
        }

        if (null != options.getFile()) {
            requestBuilder.load(options.getFile());
        }

        if (!TextUtils.isEmpty(options.getContentProvider())) {
            requestBuilder.load(options.getContentProvider());
        }

        if (!TextUtils.isEmpty(options.getAssetsPath())) {
            requestBuilder.load(options.getAssetsPath());
        }

        if (!TextUtils.isEmpty(options.getRawPath())) {
            requestBuilder.load(options.getRawPath());
        }


        if (options.getDrawable() != null) {
            requestBuilder.load(options.getDrawable());
        }

        // A resource id of 0 is treated as unset.
        if (options.getResId() != 0) {
            requestBuilder.load(options.getResId());
        }

        // A zero thumbnail value means no thumbnail request.
        if (options.getThumbnil() != 0) {
            requestBuilder.thumbnail(options.getThumbnil());
        }

        // The transition is set on the builder, because it is not part of RequestOptions.
        setAnimation(options, requestBuilder);
        return requestBuilder;
    }

    /**
     * 设置动画
     */
    private void setAnimation(LoaderOptions options, RequestBuilder requestBuilder) {
        // Every check compares the same value, so at most one transition is set. Any other type,
        // such as 0, keeps Glide's default.
        if (options.getAnimationType() == AnimationMode.ANIMATIONID) {
            requestBuilder.transition(GenericTransitionOptions.with(options.getAnimationId()));
        }
        if (options.getAnimationType() == AnimationMode.ANIMATOR) {
            requestBuilder.transition(GenericTransitionOptions.with(options.getAnimator()));
        }
        if (options.getAnimationType() == AnimationMode.ANIMATION) {
            requestBuilder.transition(GenericTransitionOptions.with(new ViewAnimationFactory(options.getAnimation())));
        }
    }

    /**
     * 配置RequestOptions
     */
    private RequestOptions getRequestOptions(LoaderOptions options) {
        RequestOptions requestOptions = new RequestOptions();

        //缓存策略
        if (options.getDiskCache() != null) {
            // A null strategy leaves Glide's default disk caching, and a zero placeholder or error
            // resource id means no drawable is set.
            requestOptions = requestOptions.diskCacheStrategy(options.getDiskCache());
        }

        //占位
        if (options.getPlaceHolderRes() != 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceHolderRes());
        }

        //错误
        if (options.getErrorRes() != 0) {
            requestOptions = requestOptions.error(options.getErrorRes());
        }


        //伸缩类型
        switch (options.getScaleMode()) {
            case ScaleMode.CENTER_CROP:
                requestOptions.centerCrop();
                break;
            case ScaleMode.FIT_CENTER:
                requestOptions.fitCenter();
                break;
            // Any value other than the two ScaleMode codes, including an unset 0, falls back to
            // centerInside.
            default:
                requestOptions.centerInside();
        }


        //尺寸
        if (options.getOverrideWidth() != 0 && options.getOverrideHeight() != 0) {
            // The size is overridden only when both sides are non-zero, so 300 by 0 keeps the
            // natural size.
            requestOptions.override(options.getOverrideWidth(), options.getOverrideHeight());
        }

        //优先级
        setPriority(options, requestOptions);

        //形状
        setShapeMode(options, requestOptions);

        //变换
        setTransformation(options, requestOptions);

        return requestOptions;
    }

    /**
     * 设置优先级
     */
    private void setPriority(LoaderOptions options, RequestOptions requestOptions) {
        // An unset priority of 0 maps to IMMEDIATE through the default branch, so requests start
        // at the highest priority rather than NORMAL.
        switch (options.getPriority()) {
            case PriorityMode.PRIORITY_LOW:
                requestOptions.priority(Priority.LOW);
                break;
            case PriorityMode.PRIORITY_NORMAL:
                requestOptions.priority(Priority.NORMAL);
                break;
            case PriorityMode.PRIORITY_HIGH:
                requestOptions.priority(Priority.HIGH);
                break;
            case PriorityMode.PRIORITY_IMMEDIATE:
                requestOptions.priority(Priority.IMMEDIATE);
                break;
            default:
                requestOptions.priority(Priority.IMMEDIATE);
        }
    }

    /**
     * 设置变换
     */
    private void setTransformation(LoaderOptions options, RequestOptions requestOptions) {
    }

    /**
     * 设置形状
     */
    private void setShapeMode(LoaderOptions options, RequestOptions requestOptions) {

        // Only OVAL changes the output, through circleCrop, while RECT, RECT_ROUND and SQUARE
        // change nothing here.
        if (options.getShapMode() == ShapeMode.OVAL) {
            requestOptions.circleCrop();
        }
        
    }

    /**
     * Pause and resume act recursively on this context's request manager and its child managers.
     */
    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequestsRecursive();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequestsRecursive();
    }

    @Override
    public void clearDiskCache(Context context) {
        // Glide's clearDiskCache must not run on the main thread. A call from the main thread
        // therefore starts a new thread and returns before clearing finishes, while calls from
        // other threads clear synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }

    }

    /**
     * Cancels any load on the view and releases its resources through the view's request manager.
     */
    @Override
    public void clearMemoryCache(View view) {
        Glide.with(view).clear(view);
    }

    @Override
    public void clearMemory(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so a call from another thread does
            // nothing. Any exception is printed and swallowed.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
