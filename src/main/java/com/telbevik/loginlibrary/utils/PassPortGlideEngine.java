/*
 * Loads an image URL into an ImageView with Glide. createGlideEngine returns one shared instance,
 * which holds no state.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片选择器的 Glide 加载引擎
 */
public class PassPortGlideEngine {
    private static final PassPortGlideEngine INSTANCE = new PassPortGlideEngine();

    public static PassPortGlideEngine createGlideEngine() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
