/*
 * Glide app module that replaces the loader Glide uses for GlideUrl models. The new loader is
 * backed by OkHttp, so image URLs are fetched through an OkHttpClient built from the builder that
 * RetrofitHelper provides.
 */
package com.velsatro.driver.ui.imageloader.modelloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.velsatro.driver.network.RetrofitHelper;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        OkHttpClient client = RetrofitHelper.getOkHttpClientBuilder().build();
        registry.replace(GlideUrl.class, InputStream.class,new OkHttpUrlLoader.Factory(client));

    }
}
