/*
 * Defines the image-loading operations that ImageLoader delegates to, with GlideLoader as the
 * implementation it creates: setup, issuing a request from LoaderOptions, pausing and resuming
 * requests, and clearing the disk and memory caches.
 */
package com.velsatro.driver.ui.imageloader.loader;

import android.content.Context;
import android.view.View;

public interface ILoader {
    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 发起请求
     */
    void request(LoaderOptions options);

    /**
     * 暂停请求
     */
    void pause(Context context);

    /**
     * 恢复请求
     */
    void resume(Context context);

    /**
     * 清除磁盘
     */
    void clearDiskCache(Context context);

    /**
     * 清除内存
     */

    void clearMemory(Context context);

    void clearMemoryCache(View imageView);
}
