/*
 * Static facade over a single ILoader. The facade creates a GlideLoader the first time getLoader
 * is called, and the init and cache-clearing methods delegate to it. with starts a fresh
 * LoaderOptions.OptionsBuilder for each request and does not touch the loader.
 */
package com.velsatro.driver.ui.imageloader;

import android.content.Context;
import android.view.View;

import com.velsatro.driver.ui.imageloader.loader.GlideLoader;
import com.velsatro.driver.ui.imageloader.loader.ILoader;
import com.velsatro.driver.ui.imageloader.loader.LoaderOptions;

public class ImageLoader {

    private static ILoader loader;

    public static void init(Context context) {
        getLoader().init(context);
    }


    /**
     * Lazily creates the loader, so any static call, including init or a cache clear, creates the
     * GlideLoader when none exists yet.
     */
    public static ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();

        }
        return loader;
    }


    public static LoaderOptions.OptionsBuilder with(Context context) {
        return new LoaderOptions.OptionsBuilder(context);
    }

    public static void clearDiskCache(Context context) {
        getLoader().clearDiskCache(context);
    }

    public static void clearMemoryCache(Context context) {
        getLoader().clearMemory(context);
    }

    public static void clearMemoryCache(View view) {
        getLoader().clearMemoryCache(view);
    }
}
